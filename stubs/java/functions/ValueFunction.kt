// Stand-in for Guava's Function as the project names it: maps one value to another.
package functions

fun interface ValueFunction {
    fun apply(input: Any?): Any?
}
