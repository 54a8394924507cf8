package com.mivatia.mangax.tools.extensions

import java.util.concurrent.atomic.AtomicLong

/** When the app last saw a back press on a top screen, in uptime milliseconds (0: none yet). */
val appEvent = AtomicLong()
