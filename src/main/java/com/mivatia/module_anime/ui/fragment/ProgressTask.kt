package com.mivatia.module_anime.ui.fragment

/** Told how far the download of an address has come. */
interface ProgressTask {
    fun onProgress(url: String, finished: Boolean, percent: Int, bytesRead: Long, contentLength: Long)
}
