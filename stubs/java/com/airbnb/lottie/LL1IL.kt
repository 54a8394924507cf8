// Stand-in for Lottie's LottieTask (Lottie is not served here): a result, and the listeners told of
// its value or its failure.
package com.airbnb.lottie

class LL1IL<T> {
    @JvmField var I丨L: Result<T>? = null
    @JvmField val IL1Iii = LinkedHashSet<u4e28lu4e28_2<T>>()
    val failures = ArrayList<Throwable>()

    class Result<T>(@JvmField val IL1Iii: T?, @JvmField val ILil: Throwable?)

    fun I1I(error: Throwable?) {
        error?.let { failures.add(it) }
    }
}

fun interface u4e28lu4e28_2<T> {
    fun Ilil(value: T)
}
