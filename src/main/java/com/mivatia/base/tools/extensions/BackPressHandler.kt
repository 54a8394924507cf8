package com.mivatia.base.tools.extensions

import backpress.BackPressEvent

/** A screen that leaves the app on a second back press and shows a message on the first. */
interface BackPressHandler {
    fun exitApp()
    fun showExitMessage(item: BackPressEvent)
}

/** A back press on a top screen: one within two seconds of the [last] leaves the app, another says how. */
fun runWithEvent(last: java.util.concurrent.atomic.AtomicLong, handler: BackPressHandler) {
    val now = android.os.SystemClock.uptimeMillis()
    val before = last.getAndSet(now)
    if (before != 0L && now - before < 2000) handler.exitApp() else handler.showExitMessage(BackPressEvent(now))
}
