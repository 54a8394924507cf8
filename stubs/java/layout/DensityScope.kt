// Stand-in for Compose's Density (Compose for Android is not served).
package layout

interface DensityScope {
    val density: Float
}
