// Kotlin's CoroutineContext under the name the code gives it.
package context

typealias ExecutionContext = kotlin.coroutines.CoroutineContext
