// Stand-in for Material's UtcDates (an AAR not served here): today in UTC.
package com.google.android.material.datepicker

import java.util.Calendar
import java.util.TimeZone

object l1IIi1u4e28_2 {
    fun I丨iL(): Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
}
