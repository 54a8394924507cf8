// Stand-in for Compose's semantics property keys (Compose for Android is not served here).
package nodes

object SemanticsKeys {
    @JvmField
    val trackedKey: Any = "Text"
}
