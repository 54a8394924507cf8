package com.mivatia.mangax.tools.extensions

import app.context.AppContext

/** The size of a cover in the app's lists, in pixels. */
object ImageSize {
    @JvmStatic
    val imageHeight get() = (128 * AppContext.application.resources.displayMetrics.density).toInt()
}
