package com.mivatia.base.tools.extensions

import android.view.View

object ExceptionLogger {
    @JvmStatic
    fun doOnClick(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)
}
