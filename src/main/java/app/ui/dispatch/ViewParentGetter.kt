/*
 * Maps a view parent to its own parent, one step up the hierarchy.
 */
package app.ui.dispatch

import android.view.ViewParent

object ViewParentGetter : (ViewParent) -> ViewParent? {
    override fun invoke(viewParent: ViewParent) = viewParent.parent
}
