// Kotlin's Lazy under the name the code gives it.
package app.textselection

typealias LazyValue = Lazy<Any?>
