// Kotlin's KClass under the name the code gives it.
package classinfo

typealias TypeClass = kotlin.reflect.KClass<*>
