package com.mivatia.base.tools.extensions

/** Now, in milliseconds since the epoch. */
fun currentTimestamp(): Long = System.currentTimeMillis()
