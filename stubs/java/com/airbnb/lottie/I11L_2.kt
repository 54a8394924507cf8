// Stand-in for Lottie's font/asset loading task (Lottie is not served here): hands its loaded value to
// its listener while holding the permit.
package com.airbnb.lottie

import java.util.concurrent.Semaphore
import java.util.function.Consumer

class I11L_2(@JvmField val I11li1: Loader, @JvmField val l1IIi1丨: Consumer<Any?>?) {
    @JvmField val iI = Semaphore(1)

    fun interface Loader {
        fun IL1Iii(): Any?
    }
}
