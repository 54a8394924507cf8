package app.animation.gesture

import androidx.compose.runtime.lIiu4e28I_2
import androidx.compose.ui.input.pointer.ILu4e28u4e28l_2
import androidx.compose.ui.input.pointer.Llu4e281_2
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.iIu4e28LLL1_2
import androidx.compose.ui.input.pointer.u4e28u4e28u4e281u4e28_2

@JvmField
val defaultHandler = androidx.paging.iIlLiL_2(3, null, 3)

/**
 * Consumes every change of each event until no pointer is pressed any more.
 */
suspend fun consumeUntilAllUp(scope: u4e28u4e28u4e281u4e28_2) {
  // do-while reads at least one event, even if no pointer is pressed on entry.
  do {
    val event = lIiu4e28I_2.L丨1丨1丨I(scope) as iIu4e28LLL1_2
    val changes = event.IL1Iii as List<*>
    for (index in changes.indices) {
      (changes[index] as ILu4e28u4e28l_2).IL1Iii()
    }
  } while ((event.IL1Iii as List<*>).any { (it as ILu4e28u4e28l_2).I丨L })
}

/**
 * Waits for an event in which every change is a down and returns its first change.
 */
suspend fun awaitDown(
  scope: u4e28u4e28u4e281u4e28_2,
  requireUnconsumed: Boolean = true,
  pass: PointerEventPass = PointerEventPass.Main,
): Any? {
  var event: iIu4e28LLL1_2
  do {
    event = scope.IL1Iii(pass) as iIu4e28LLL1_2
    val allDown = (event.IL1Iii as List<*>).all {
      val change = it as ILu4e28u4e28l_2
      // requireUnconsumed picks which check each change must pass. Every change in the event must
      // pass it.
      if (requireUnconsumed) {
        !(change.ILil() || change.I丨iL || !change.I丨L)
      } else {
        Llu4e281_2.IL1Iii(change)
      }
    }
  } while (!allDown)
  // all() is true for an empty list, so an event with no changes passes the check and fails on
  // index 0.
  return (event.IL1Iii as List<*>)[0]
}

/**
 * Waits until every pointer is up and returns the first change, or returns null
 * when a change is consumed or leaves the bounds.
 */
suspend fun awaitUpOrCancel(scope: u4e28u4e28u4e281u4e28_2, pass: PointerEventPass): Any? {
  while (true) {
    val event = scope.IL1Iii(pass) as iIu4e28LLL1_2
    val changes = event.IL1Iii as List<*>
    // Here too, all() is true for an empty list, and changes[0] then has no element.
    if (changes.all { Llu4e281_2.ILil(it as ILu4e28u4e28l_2) }) {
      return changes[0]
    }
    if (changes.any {
          val change = it as ILu4e28u4e28l_2
          change.ILil() || Llu4e281_2.iI丨LLL1(change, scope.丨l丨.LlIl丨, scope.ILil())
        }) {
      return null
    }
    // A consumption in the final pass also cancels.
    val finalEvent = scope.IL1Iii(PointerEventPass.Final) as iIu4e28LLL1_2
    if ((finalEvent.IL1Iii as List<*>).any { (it as ILu4e28u4e28l_2).ILil() }) {
      return null
    }
  }
}
