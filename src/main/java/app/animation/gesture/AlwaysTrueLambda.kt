/*
 * A singleton no-argument function that returns true on every call.
 */
package app.animation.gesture

/**
 * AlwaysTrueLambda - 始终返回 true
 */
object AlwaysTrueLambda : () -> Boolean {

    override operator fun invoke(): Boolean {

        return true
    }
}
