// Stand-in for Jetpack Compose runtime's remember and @Composable (not served here): composables
// written in source form are plain calls that find the composer of the running pass.
package androidx.compose.runtime

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

@Suppress("UNCHECKED_CAST")
fun <T> rememberKeyed(keys: Array<out Any?>, calculation: () -> T): T {
    val composer = currentComposer!!
    var changed = false
    for (key in keys) changed = composer.changed(key) or changed
    var value = composer.rememberedValue()
    if (changed || value === ILL_2.Empty) {
        value = calculation()
        composer.updateRememberedValue(value)
    }
    return value as T
}

fun <T> remember(calculation: () -> T): T = rememberKeyed(emptyArray(), calculation)

fun <T> remember(key1: Any?, calculation: () -> T): T = rememberKeyed(arrayOf(key1), calculation)

fun <T> remember(key1: Any?, key2: Any?, key3: Any?, calculation: () -> T): T =
    rememberKeyed(arrayOf(key1, key2, key3), calculation)

/** Emits a node with [modifier] and [policy] under the current one and composes [content] in it. */
fun emitNode(modifier: Modifier, policy: Any?, setup: (LayoutNode) -> Unit = {}, content: () -> Unit = {}) {
    val composer = currentComposer!!
    composer.startReusableNode()
    composer.startNode(LayoutNode().also {
        it.modifier = modifier
        it.policy = policy
        setup(it)
    })
    content()
    composer.endNode()
}
