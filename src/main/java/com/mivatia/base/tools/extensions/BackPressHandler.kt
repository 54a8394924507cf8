package com.mivatia.base.tools.extensions

import backpress.BackPressEvent

/** A screen that leaves the app on a second back press and shows a message on the first. */
interface BackPressHandler {
    fun exitApp()
    fun showExitMessage(item: BackPressEvent)
}
