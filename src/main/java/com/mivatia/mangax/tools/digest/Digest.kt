package com.mivatia.mangax.tools.digest

/** Runs a check of the app's bundled data and tells whether it holds. */
object Digest {
    fun isDigest(check: () -> Boolean): Boolean = check()
}
