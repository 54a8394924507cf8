// Stand-in for AndroidX paging callback types (an AAR not served): the members their implementers override.
package androidx.paging

/** A paging event. */
open class il_2

interface LlIlu4e28_2 {
    fun onEvent(event: il_2)

    fun onDetach()

    fun onStart()

    fun reset()
}

/** Iterates timed items: next() moves on, the times are those of the current item. */
interface LIIIiI_2 {
    fun next(): Boolean

    fun currentTime(): Long

    fun elapsedTime(): Long
}
