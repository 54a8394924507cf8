// Stand-in for Jetpack Compose UI's Dp (not served here): a length in density-independent pixels.
package androidx.compose.ui.unit

data class Dp(val value: Float)

val Int.dp: Dp get() = Dp(this.toFloat())
val Float.dp: Dp get() = Dp(this)
