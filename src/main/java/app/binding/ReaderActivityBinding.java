/*
 * Holds the views of the reader screen, rooted at a drawer layout: top, bottom and side toolbars,
 * an info card and a fragment container. It also holds page and brightness sliders, a thumbnail
 * list, several buttons, a note field, a refresh wrapper, a progress indicator, a view stub, an
 * overlay, and custom gesture-tip and info-bar views. There is no inflate factory, so the caller
 * must find every view and pass all twenty-two to the constructor; the binding only keeps them as
 * final fields.
 */
package app.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mivatia.module_book.ui.view.comic.reader.ReaderGestureTipsView;
import com.mivatia.module_book.ui.view.comic.reader.ReaderInfoBarView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;

public final class ReaderActivityBinding implements androidx.viewbinding.ViewBinding {
    public final DrawerLayout drawerLayout;
    public final LinearLayout contentLayout;
    public final MaterialToolbar topToolbar;
    public final MaterialCardView infoCard;
    public final FragmentContainerView fragmentContainer;
    public final ConstraintLayout bottomLayout;
    public final MaterialButton prevButton;
    public final TextInputEditText noteInput;
    public final RecyclerView thumbList;
    public final MaterialButton menuButton;
    public final MaterialToolbar bottomToolbar;
    /**
     * Keeps the stub reference as passed; nothing here replaces it with any view the stub may
     * later inflate.
     */
    public final ViewStub stubView;
    /**
     * Typed as a plain View, so callers get only View methods on it unless they cast.
     */
    public final View overlay;
    public final ReaderGestureTipsView gestureTips;
    public final ReaderInfoBarView infoBar;
    public final MaterialButton fontButton;
    public final CircularProgressIndicator progress;
    public final SwipeRefreshLayout refreshLayout;
    public final MaterialButton pageButton;
    public final Slider brightnessSlider;
    public final Slider pageSlider;
    public final MaterialToolbar sideToolbar;

    /**
     * Arguments follow field order one to one. Several share a type: three MaterialToolbars, four
     * MaterialButtons and two Sliders. Swapping, say, pageSlider and brightnessSlider still
     * compiles and silently wires the wrong view.
     */
    public ReaderActivityBinding(DrawerLayout drawerLayout, LinearLayout contentLayout, MaterialToolbar topToolbar, MaterialCardView infoCard,
                                   FragmentContainerView fragmentContainer, ConstraintLayout bottomLayout, MaterialButton prevButton,
                                   TextInputEditText noteInput, RecyclerView thumbList, MaterialButton menuButton, MaterialToolbar bottomToolbar,
                                   ViewStub stubView, View overlay, ReaderGestureTipsView gestureTips, ReaderInfoBarView infoBar,
                                   MaterialButton fontButton, CircularProgressIndicator progress,
                                   SwipeRefreshLayout refreshLayout, MaterialButton pageButton,
                                   Slider brightnessSlider, Slider pageSlider,
                                   MaterialToolbar sideToolbar) {
        this.drawerLayout = drawerLayout;
        this.contentLayout = contentLayout;
        this.topToolbar = topToolbar;
        this.infoCard = infoCard;
        this.fragmentContainer = fragmentContainer;
        this.bottomLayout = bottomLayout;
        this.prevButton = prevButton;
        this.noteInput = noteInput;
        this.thumbList = thumbList;
        this.menuButton = menuButton;
        this.bottomToolbar = bottomToolbar;
        this.stubView = stubView;
        this.overlay = overlay;
        this.gestureTips = gestureTips;
        this.infoBar = infoBar;
        this.fontButton = fontButton;
        this.progress = progress;
        this.refreshLayout = refreshLayout;
        this.pageButton = pageButton;
        this.brightnessSlider = brightnessSlider;
        this.pageSlider = pageSlider;
        this.sideToolbar = sideToolbar;
    }

    /**
     * The root is the drawer layout, the first constructor argument, not contentLayout.
     */
    @Override
    public final View getRoot() {
        return drawerLayout;
    }
}
