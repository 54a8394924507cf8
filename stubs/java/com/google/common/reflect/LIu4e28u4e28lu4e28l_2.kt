// Stand-in for a library's toggle task kept under a Guava package name (not served here): records the
// state it is set to.
package com.google.common.reflect

class LIu4e28u4e28lu4e28l_2 {
    var enabled = false

    /** Its other role, Compose's pointer input dispatcher: the hit path it tracks. */
    val 丨lL = androidx.appcompat.widget.Lli_2()

    /** Adds the nodes [hits] found to the path of pointer [id]; with none laid out, there are none. */
    fun I11L(id: Long, hits: nodes.HitResults, down: Boolean) {}

    /** Hands the [batch] on along the hit path; with no nodes, nothing takes it. */
    fun 丨丨LLlI1(batch: androidx.compose.ui.input.pointer.PointerBatch, callback: Boolean) = false

    fun LlLiL丨L丨(value: Boolean) {
        enabled = value
    }
}
