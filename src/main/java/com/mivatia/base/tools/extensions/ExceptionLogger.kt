package com.mivatia.base.tools.extensions

import android.util.Log
import android.view.View
import android.widget.Toast
import app.context.AppContext

object ExceptionLogger {
    @JvmStatic
    fun doOnClick(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)

    /** Logs [message] at [priority] (a [Log] level) and shows it to the user. */
    @JvmStatic
    fun logMessage(priority: Int, message: String) {
        Log.println(priority, "PasteManga", message)
        Toast.makeText(AppContext.application, message, Toast.LENGTH_SHORT).show()
    }
}
