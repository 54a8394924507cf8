/*
 * Binds one comment row inside a constraint layout: the comment body, its time, an avatar image
 * and the commenter's name. inflate builds the row from its layout without attaching it to the
 * parent and looks the four children up in order. It fails with an exception on the first one
 * absent, so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import views.ViewLookup;

import com.mivatia.pastemanga.R;

public final class CommentItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView commentText;
    public final TextView timeText;
    /**
     * Filled from the view with id com.yalantis.ucrop.R.id.icon, not an id from the app's own R
     * class.
     */
    public final ImageFilterView avatarImage;
    public final TextView nameText;

    public CommentItemBinding(ConstraintLayout rootView,
                           TextView comment, TextView commentTime,
                           ImageFilterView icon, TextView name) {
        this.rootLayout = rootView;
        this.commentText = comment;
        this.timeText = commentTime;
        this.avatarImage = icon;
        this.nameText = name;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Lookup order is comment, comment_time, icon, name; each null result records that id and
     * breaks out of the labeled block to the throw below.
     */
    public static CommentItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        final var root = inflater.inflate(R.layout.book_comic_comment_rv, parent, false);
        int id;
        missingId: {
            final var comment = ViewLookup.findChildViewById(R.id.comment, root);
            if (comment == null) {
                id = R.id.comment;
                break missingId;
            }

            final var commentTime = ViewLookup.findChildViewById(R.id.comment_time, root);
            if (commentTime == null) {
                id = R.id.comment_time;
                break missingId;
            }

            final var icon = ViewLookup.findChildViewById(com.yalantis.ucrop.R.id.icon, root);
            if (icon == null) {
                id = com.yalantis.ucrop.R.id.icon;
                break missingId;
            }

            final var name = ViewLookup.findChildViewById(R.id.name, root);
            if (name == null) {
                id = R.id.name;
                break missingId;
            }

            return new CommentItemBinding((ConstraintLayout) root,
                    (TextView) comment,
                    (TextView) commentTime,
                    (ImageFilterView) icon,
                    (TextView) name);
        }

        // getResourceName turns the stored numeric id into its full resource name, so the message
        // says which view was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
