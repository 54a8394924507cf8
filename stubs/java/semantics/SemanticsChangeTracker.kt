// Stand-in for Compose's semantics change tracker (Compose for Android is not served here): holds the
// current semantics nodes in an open-addressed map, the snapshots of the last pass, and the text
// changes SwitchRunnable action 28 reports.
package semantics

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.iI1L1u4e28Ll_2
import androidx.compose.ui.platform.lLIL1_2

class SemanticsChangeTracker(val owner: AndroidComposeView, private val nodes: Map<Int, iI1L1u4e28Ll_2>) {
    var pendingChange = true
    var previous: lLIL1_2? = null
    val previousMap = HashMap<Int, lLIL1_2>()
    val entries = ArrayList<Pair<Int, String>>()

    fun shouldUpdate() = pendingChange

    fun processNode(node: Any, previous: lLIL1_2?) {}

    fun processChanges(node: Any, previous: lLIL1_2?) {}

    fun currentMap() = NodeMap(nodes)

    fun addEntry(id: Int, text: String) {
        entries.add(id to text)
    }

    /** Open addressing: eight slots a metadata word, a byte below 128 marks a full slot. */
    class NodeMap(source: Map<Int, Any>) {
        val metadata = LongArray(source.size / 8 + 2) { -9187201950435737472L }
        val keys = IntArray(8 * metadata.size)
        val values = arrayOfNulls<Any>(8 * metadata.size)

        init {
            source.entries.forEachIndexed { slot, entry ->
                keys[slot] = entry.key
                values[slot] = entry.value
                metadata[slot shr 3] = metadata[slot shr 3] and (0xFFL shl ((slot and 7) * 8)).inv()
            }
        }

        fun get(key: Int): Any? = keys.indices.firstOrNull { keys[it] == key && values[it] != null }?.let { values[it] }
    }
}
