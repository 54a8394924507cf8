// Stand-in for kotlin's lazy-value provider and property reference under the names the app's code uses.
package providers

fun interface ValueSource<T> : () -> T
