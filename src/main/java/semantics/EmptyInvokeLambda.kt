/*
 * A shared no-argument function object whose every call returns null.
 */
package semantics

object EmptyInvokeLambda : () -> Any? {
    override fun invoke(): Any? = null
}
