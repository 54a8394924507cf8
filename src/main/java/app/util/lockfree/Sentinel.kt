package app.util.lockfree

/** The value a closed node holds in next, so that getNext reports no successor. */
object Sentinel {
    @JvmField
    val marker = Any()
}
