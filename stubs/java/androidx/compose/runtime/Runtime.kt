// Stand-in for Jetpack Compose runtime's states, composition locals and effects (not served here):
// writing a state recomposes every live composition on the next main-looper turn.
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope

/** State and MutableState under the names the app's code calls. */
interface u4e28iliu4e28_2<T> {
    val value: T
}

interface i1_2<T> : u4e28iliu4e28_2<T> {
    override var value: T
}

open class ParcelableSnapshotMutableState<T>(initial: T) : i1_2<T> {
    override var value: T = initial
        set(v) {
            if (field != v) {
                field = v
                Invalidations.invalidateAll()
            }
        }
}

class ParcelableSnapshotMutableFloatState(initial: Float) : ParcelableSnapshotMutableState<Float>(initial) {
    val floatValue: Float get() = value
}

/** The compositions that a state write recomposes. */
object Invalidations {
    val listeners = LinkedHashSet<() -> Unit>()

    fun invalidateAll() {
        for (listener in listeners.toList()) listener()
    }
}

/** The structural equality policy. */
object iI1iu4e28I_2 {
    @JvmField val 丨l丨: Any = Any()
}

/** A composition local (ProvidableCompositionLocal) under the name the app's code calls. */
open class u4e28lu4e28_2<T>(private val default: () -> T) {
    fun defaultValue(): T = default()

    infix fun provides(value: T): L1iI1_2 = L1iI1_2(this, value)
}

class Li1u4e28IL1_2<T>(default: () -> T) : u4e28lu4e28_2<T>(default)

/** A value provided for a composition local. */
class L1iI1_2(val local: u4e28lu4e28_2<*>, val value: Any?)

fun updateChangedFlags(flags: Int): Int = flags

/** Runtime helpers, gathered in one class under the names the app's code calls. */
object llu4e28L1ii_2 {
    @JvmStatic
    fun <T> mutableStateOf(value: T, policy: Any?): i1_2<T> = ParcelableSnapshotMutableState(value)

    @JvmStatic
    fun LaunchedEffect(block: Function2<*, *, *>, composer: Llu4e281_2, key: Any?) {
        @Suppress("UNCHECKED_CAST")
        (composer as LlLI1).launchedEffect(key, block as suspend CoroutineScope.() -> Unit)
    }

    /** Updater.set: applies [setter] to the node being composed. */
    @JvmStatic
    fun set(setter: Function2<*, *, *>, composer: Llu4e281_2, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (setter as Function2<Any?, Any?, Any?>).invoke((composer as LlLI1).currentNode, value)
    }

    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    @JvmStatic
    fun CompositionLocalProvider(values: Array<L1iI1_2>, content: Function2<*, *, *>, composer: Llu4e281_2, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (composer as LlLI1).provide(values) { (content as Function2<Any?, Any?, Any?>).invoke(composer, 1) }
    }
}
