package com.mivatia.base.tools.extensions

import android.widget.Toast
import app.context.AppContext

object ToastUtils {
    /** Shows text briefly; the mask is the caller's default-argument mask. */
    fun toast(mask: Int, text: String) {
        Toast.makeText(AppContext.application, text, Toast.LENGTH_SHORT).show()
    }
}
