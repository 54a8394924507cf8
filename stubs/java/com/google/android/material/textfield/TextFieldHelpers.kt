// Stand-in for Material's text-field end-icon delegates (an AAR not served here): the members
// SwitchRunnable actions 25 to 27 call.
package com.google.android.material.textfield

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout

/** The clear-text end icon: shown or hidden. */
class I1I_2(private val icon: View) {
    fun iIlLiL(visible: Boolean) {
        icon.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

/** The dropdown end icon: its checked state follows the popup. */
class Iu4e28iL(@JvmField val I丨iL: AutoCompleteTextView) {
    @JvmField var lIi丨I = false
    var iconChecked = false

    fun iIlLiL(checked: Boolean) {
        iconChecked = checked
    }
}

class TextInputLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    @JvmField val I11L: View = View(context)
}
