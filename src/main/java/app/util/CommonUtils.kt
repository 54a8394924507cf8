/*
 * Inflates the notice layout and binds its root and nine child views into a ProfileBinding.
 */
package app.util

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.ProfileBinding
import com.mivatia.pastemanga.R

object CommonUtils {
    /** Inflates the notice layout, not yet attached, and binds its views. */
    @JvmStatic
    fun inflateNoticeBinding(inflater: LayoutInflater): ProfileBinding {
        // No parent is passed, so the root is detached until the caller adds it. The cast throws
        // if the layout's root is not a ConstraintLayout.
        val root = inflater.inflate(R.layout.main_notice, null, false) as ConstraintLayout
        return ProfileBinding(
            root, root.findViewById(R.id.nameView), root.findViewById(R.id.followButton), root.findViewById(R.id.bioView),
            root.findViewById(R.id.avatarView), root.findViewById(R.id.loadingIndicator), root.findViewById(R.id.messageButton),
            root.findViewById(R.id.blockButton), root.findViewById(R.id.contentScroll), root.findViewById(R.id.countView)
        )
    }
}
