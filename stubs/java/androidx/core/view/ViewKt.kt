// Stand-in for AndroidX core-ktx's View extensions (an AAR not served here).
@file:JvmName("ViewKt")

package androidx.core.view

import android.view.View

val View.isVisible: Boolean get() = visibility == View.VISIBLE

val View.isGone: Boolean get() = visibility == View.GONE
