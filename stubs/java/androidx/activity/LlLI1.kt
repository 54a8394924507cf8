// Stand-in for AndroidX activity's fully-drawn reporter (an AAR not served here): reporting runs its
// callbacks once.
package androidx.activity

class LlLI1 {
    val callbacks = ArrayList<Runnable>()

    companion object {
        @JvmStatic
        fun IL1Iii(reporter: LlLI1) {
            val pending = ArrayList(reporter.callbacks)
            reporter.callbacks.clear()
            pending.forEach { it.run() }
        }
    }
}
