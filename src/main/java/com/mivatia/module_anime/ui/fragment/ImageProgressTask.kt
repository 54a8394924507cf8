package com.mivatia.module_anime.ui.fragment

import com.mivatia.module_main.ui.fragment.ImageFragment

/** Shows how far a screen's download has come (kind 3: the image screen's progress text). */
class ImageProgressTask(val target: Any?, val kind: Int) : ProgressTask {
    override fun onProgress(url: String, finished: Boolean, percent: Int, bytesRead: Long, contentLength: Long) {
        (target as ImageFragment).mBinding?.messageView?.text = "$percent%"
    }
}
