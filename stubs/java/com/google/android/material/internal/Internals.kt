// Stand-in for Material's internal helpers (an AAR not served here): the insets listener, the relative
// padding it is given, the layout-direction check, and the text-appearance font callback.
package com.google.android.material.internal

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import windowinsets.WindowInsetsWrapper

/** Applies window insets to a view with its initial padding. */
interface u4e28u4e28_2 {
    fun I丨L(view: View, initialState: WindowInsetsWrapper, padding: llI_2): WindowInsetsWrapper
}

/** A view's relative padding (start, top, end, bottom), which insets are added to. */
class llI_2(@JvmField var IL1Iii: Int, @JvmField var ILil: Int, @JvmField var I1I: Int, @JvmField var I丨L: Int) {
    val start get() = IL1Iii
    val top get() = ILil
    val end get() = I1I
    val bottom get() = I丨L
}

object LL1IL {
    /** Whether the view lays out right to left. */
    @JvmStatic
    fun IL丨丨l(view: View) = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
}

/** Told when a font has been fetched. */
interface lu4e28Li1LL_2 {
    fun L11丨丨丨1(typeface: Typeface)
}

/** Keeps a text view's typeface: applies a fetched one and then refreshes the view. */
class I1I_2(private val view: TextView) {
    fun Lil(typeface: Typeface): Boolean {
        if (view.typeface == typeface) return false
        view.typeface = typeface
        return true
    }

    fun L丨1丨1丨I(measure: Boolean) {
        view.requestLayout()
    }
}
