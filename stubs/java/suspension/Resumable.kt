// Kotlin's Continuation under the name the code gives it.
package suspension

typealias Resumable = kotlin.coroutines.Continuation<Any?>
