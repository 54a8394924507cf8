// Stand-in for Jetpack Compose UI's Density and IntOffset (not served here); an IntOffset packs x
// in the high 32 bits and y in the low ones.
package unit

open class DensityScope(val density: Float)

class IntOffset(val packed: Long)
