// Stand-in for Compose's LayoutDirection (Compose for Android is not served).
package androidx.compose.ui.unit

enum class LayoutDirection { Ltr, Rtl }
