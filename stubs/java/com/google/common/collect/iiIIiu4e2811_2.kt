// Stand-in for a merged static helper (not served here): a crypto pattern that encrypts no block.
package com.google.common.collect

import android.media.MediaCodec

object iiIIiu4e2811_2 {
    @JvmStatic
    fun I丨L() = MediaCodec.CryptoInfo.Pattern(0, 0)
}
