// Stand-in for Jetpack Compose's runtime Composer (not served here). Composable code runs as plain
// calls: every pass composes the whole tree again into fresh nodes, remembered values and effects
// stay in slots keyed by their group's position, and no group is ever skipped.
package androidx.compose.runtime

import android.os.Handler
import android.os.Looper
import androidx.compose.ui.node.LayoutNode
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** The Composer's type under the name the app's code calls. */
interface Llu4e281_2

interface Composer : Llu4e281_2 {
    val skipping: Boolean
    fun skipToGroupEnd()
    fun changed(value: Any?): Boolean
}

/** A recompose scope: the stand-in recomposes from the root, so the stored block is kept only. */
class lL {
    @JvmField var block: Any? = null
}

/** Composer.Empty, the value of a slot nothing was stored in. */
object ILL_2 {
    @JvmField val Empty = Any()
}

/** Runs coroutines of effects on the main looper, and their delays on its clock. */
@OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
object MainLooperDispatcher : CoroutineDispatcher(), Delay {
    private val handler = Handler(Looper.getMainLooper())
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val resume = Runnable { with(continuation) { resumeUndispatched(Unit) } }
        handler.postDelayed(resume, timeMillis)
        continuation.invokeOnCancellation { handler.removeCallbacks(resume) }
    }
}

private class EffectSlot(val key: Any?, val job: Job)

open class LlLI1(private val onInvalidate: () -> Unit) : Composer {
    private class Group(val path: String) {
        var slot = 0
        val children = HashMap<Int, Int>()
    }

    private val slots = HashMap<String, Any?>()
    private val visited = HashSet<String>()
    private val groups = ArrayList<Group>()
    private val nodes = ArrayList<LayoutNode>()
    private val locals = ArrayList<Map<Any, Any?>>()
    private var lastSlot: String? = null
    private val effectScope = CoroutineScope(SupervisorJob() + MainLooperDispatcher)

    /** Always inserting: nodes are made anew on every pass. */
    @JvmField var inserting = true

    /** The compound key hash; nodes keep none. */
    @JvmField var compoundKeyHash = 0

    /** Composes [content] into [root] with the given root locals; slots not reached are dropped. */
    fun compose(root: LayoutNode, rootLocals: Map<Any, Any?>, content: (Composer, Int) -> Unit) {
        groups.clear(); nodes.clear(); locals.clear(); visited.clear()
        root.children.clear()
        groups.add(Group(""))
        nodes.add(root)
        locals.add(rootLocals)
        val outer = currentComposer
        currentComposer = this
        try {
            content(this, 1)
        } finally {
            currentComposer = outer
        }
        val gone = slots.keys.filter { it !in visited }
        for (key in gone) {
            (slots.remove(key) as? EffectSlot)?.job?.cancel()
        }
    }

    fun dispose() {
        effectScope.cancel()
        slots.clear()
    }

    internal fun invalidate() = onInvalidate()

    private fun group() = groups[groups.size - 1]

    fun startGroup(key: Int) {
        val parent = group()
        val n = parent.children[key] ?: 0
        parent.children[key] = n + 1
        groups.add(Group(parent.path + "/" + key + "#" + n))
    }

    fun endGroup() {
        groups.removeAt(groups.size - 1)
    }

    private fun nextSlot(): String {
        val g = group()
        val key = g.path + "@" + g.slot++
        visited.add(key)
        lastSlot = key
        return key
    }

    fun startRestartGroup(key: Int): LlLI1 {
        startGroup(key)
        return this
    }

    fun endRestartGroup(): lL? {
        endGroup()
        return lL()
    }

    fun startReplaceableGroup(key: Int) = startGroup(key)

    fun end(isNode: Boolean) {
        if (isNode) endNode() else endGroup()
    }

    fun startDefaults() {}
    fun endDefaults() {}
    val defaultsInvalid: Boolean get() = false

    override val skipping: Boolean get() = false
    override fun skipToGroupEnd() {}

    fun rememberedValue(): Any? {
        val key = nextSlot()
        return if (slots.containsKey(key)) slots[key] else ILL_2.Empty
    }

    fun updateRememberedValue(value: Any?) {
        slots[lastSlot!!] = value
    }

    override fun changed(value: Any?): Boolean {
        val key = nextSlot()
        val same = slots.containsKey(key) && slots[key] == value
        slots[key] = value
        return !same
    }

    fun changedInstance(value: Any?) = changed(value)
    fun changed(value: Int) = changed(value as Any?)
    fun changed(value: Long) = changed(value as Any?)
    fun changed(value: Float) = changed(value as Any?)
    fun changed(value: Boolean) = changed(value as Any?)

    /** Runs [block] in a coroutine while [key] stays the same and this place stays composed. */
    fun launchedEffect(key: Any?, block: suspend CoroutineScope.() -> Unit) {
        val slotKey = nextSlot()
        val old = slots[slotKey] as EffectSlot?
        if (old != null && old.key == key) return
        old?.job?.cancel()
        slots[slotKey] = EffectSlot(key, effectScope.launch(block = block))
    }

    fun consume(local: u4e28lu4e28_2<*>): Any? {
        for (i in locals.indices.reversed()) {
            if (locals[i].containsKey(local)) return locals[i][local]
        }
        return local.defaultValue()
    }

    fun provide(values: Array<out L1iI1_2>, content: () -> Unit) {
        locals.add(values.associate { it.local to it.value })
        try {
            content()
        } finally {
            locals.removeAt(locals.size - 1)
        }
    }

    val currentCompositionLocalMap: Any? get() = null

    fun startReusableNode() {
        startGroup(-1)
    }

    fun createNode(factory: Function0<*>) {
        startNode(factory.invoke() as LayoutNode)
    }

    fun useNode() {}

    val currentNode: LayoutNode get() = nodes[nodes.size - 1]

    /** Adds [node] under the current node and makes it current; call [endNode] after its content. */
    fun startNode(node: LayoutNode) {
        currentNode.children.add(node)
        nodes.add(node)
    }

    fun endNode() {
        nodes.removeAt(nodes.size - 1)
        endGroup()
    }
}

/** The composer of the pass running now, for composables written in source form. */
var currentComposer: LlLI1? = null

class ComposerImpl(onInvalidate: () -> Unit) : LlLI1(onInvalidate)
