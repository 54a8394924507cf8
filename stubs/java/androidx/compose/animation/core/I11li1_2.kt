// Stand-in for Compose animation's decay animation spec (Compose for Android is not served here).
package androidx.compose.animation.core

class I11li1_2(val frictionMultiplier: Float)
