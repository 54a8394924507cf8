// Stand-in for Jetpack Compose UI's TextMeasurer (not served here): measures with android's Paint.
package androidx.compose.ui.text

class TextMeasurer
