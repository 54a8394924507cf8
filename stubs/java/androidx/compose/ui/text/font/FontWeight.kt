// Stand-in for Jetpack Compose UI's FontWeight (not served here).
package androidx.compose.ui.text.font

class FontWeight(val weight: Int) {
    companion object {
        val Normal = FontWeight(400)
        val SemiBold = FontWeight(600)
    }
}
