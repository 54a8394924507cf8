// Stand-in for Material's DateFormatTextWatcher (an AAR not served here): the field it checks, its format
// and what an invalid date does.
package com.google.android.material.datepicker

import android.widget.TextView
import java.text.DateFormat

abstract class Lu4e281u4e281u4e28I_2(val iIlLiL: TextView, val 丨lL: DateFormat) {
    abstract fun IL1Iii()
}
