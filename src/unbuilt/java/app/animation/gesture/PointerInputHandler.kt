/*
 * Waits in the Main pass until the pointer goes up or is cancelled. On an up, it calls IL1Iii on
 * the change, launches the gesture tracker's release and calls onUp with the up position. On a
 * cancel, it launches the tracker's cancel and calls onCancel with the press position. It returns
 * null only for a cancel with no onCancel, and Unit otherwise.
 */
package app.animation.gesture

import androidx.compose.ui.input.pointer.ILu4e28u4e28l_2
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.u4e28u4e28u4e281u4e28_2
import geometry.PointerOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * PointerInputHandler - 封装手势指针输入处理
 * 等待抬起或取消，处理手势
 */
internal suspend fun u4e28u4e28u4e281u4e28_2.PointerInputHandler(
    coroutineScope: CoroutineScope,
    onUp: (PointerOffset) -> Unit,
    onCancel: ((PointerOffset) -> Unit)?,
    pressPosition: Ref.ObjectRef<ILu4e28u4e28l_2>,
    gestureState: GestureTracker,
): Unit? {
    val up = awaitUpOrCancel(this, PointerEventPass.Main) as ILu4e28u4e28l_2?

    if (up != null) {
        up.IL1Iii()
        // The tracker update runs in its own coroutine, so this function does not wait on it.
        coroutineScope.launch {
            gestureState.release()
        }
        // 执行抬起时的回调
        onUp(PointerOffset(up.I1I))
    } else {
        coroutineScope.launch {
            gestureState.cancel()
        }
        // 取消时以按下的位置执行回调，没有回调时返回 null
        if (onCancel == null) return null
        // A cancel has no up event, so the stored press position is used.
        onCancel(PointerOffset(pressPosition.element.I1I))
    }
    return Unit
}
