// Stand-in for Compose's DrawTransform scope (Compose for Android is not served here): a marker for
// what draws through a transform.
package transforms

interface TransformScope
