// Kotlin's lazy under the name the code gives it.
package lazyinit

object LazyFactory {
    @JvmStatic
    fun create(initializer: () -> Any?): Lazy<Any?> = lazy(initializer)
}
