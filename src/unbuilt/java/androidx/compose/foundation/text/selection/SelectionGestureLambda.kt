/*
 * Collects pointer events on the receiver through a SelectionTouchLambda built from the selection
 * state, the handler and a PlatformWrapper around the scope owner's platform.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.animation.core.LI11_2
import androidx.compose.ui.input.pointer.LL1IL
import gesture.PointerGestures
import handler.SelectionHandler
import input.PointerScopes
import app.task.PlatformWrapper

internal suspend fun LL1IL.selectionGesture(selectionState: LI11_2, onSelection: SelectionHandler){
  val platform = PointerScopes.scopeOwner(this).platform
  val platformWrapper = PlatformWrapper(platform)
  // This call suspends the gesture until collectPointerEvents returns.
  PointerGestures.collectPointerEvents(this, SelectionTouchLambda(selectionState, platformWrapper, onSelection))
}
