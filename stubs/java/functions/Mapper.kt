// Kotlin's one-argument function type under the name the code gives it.
package functions

typealias Mapper = (Any?) -> Any?
