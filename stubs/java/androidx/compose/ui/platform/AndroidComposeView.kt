// Stand-in for Compose's AndroidComposeView and its helpers (Compose for Android is not served here):
// the fields and calls that SwitchRunnable's actions 7, 8 and 28 use.
package androidx.compose.ui.platform

import android.content.Context
import android.view.MotionEvent
import android.view.View

class AndroidComposeView(context: Context) : View(context) {
    var hoverExitReceived = false
    var previousMotionEvent: MotionEvent? = null
    val semanticsOwner = SemanticsOwner()
    var dispatched: MotionEvent? = null

    /** Dispatches the stored hover-exit event. */
    fun sendMotionEvent(event: MotionEvent) {
        dispatched = event
        previousMotionEvent = null
    }

    /** Measures and lays out pending nodes. */
    fun measureAndLayout(sendPointerUpdate: Boolean) = requestLayout()

    class SemanticsOwner {
        val root = SemanticsNode(0, mutableMapOf())

        fun IL1Iii() = root
    }
}

class SemanticsNode(val id: Int, val config: MutableMap<Any, Any?>)

/** A node of the current semantics map. */
class iI1L1u4e28Ll_2(@JvmField val IL1Iii: SemanticsNode?)

/** A snapshot of a semantics node: its configuration as it was. */
class lLIL1_2(node: SemanticsNode?, map: Any?) {
    @JvmField
    val IL1Iii: Map<Any, Any?> = HashMap(node?.config ?: emptyMap())
}

/** Compose's frame step: measure and lay out, then check semantics. */
class u4e28iIu4e28u4e28LLl_2(@JvmField val I丨L: AndroidComposeView) {
    var 丨iI丨丨LLl = true
    var semanticsChecks = 0

    fun IL丨丨l() {
        semanticsChecks++
    }
}
