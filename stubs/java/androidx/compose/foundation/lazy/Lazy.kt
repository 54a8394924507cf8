// Stand-in for Jetpack Compose foundation's LazyColumn (not served here): composes every item,
// in a column, through the item content the app's code gives.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** LazyItemScope. */
interface IL1Iii_2

class LazyListScope internal constructor() : IL1Iii_2 {
    internal val blocks = ArrayList<() -> Unit>()

    fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Function4<*, *, *, *, *>) {
        for (index in 0 until count) {
            blocks.add {
                val composer = currentComposer!!
                composer.startGroup(key?.invoke(index)?.hashCode() ?: index)
                androidx.compose.runtime.Calls.call(itemContent, this, index, composer, 0)
                composer.endGroup()
            }
        }
    }
}

fun LazyColumn(modifier: Modifier = Modifier, content: LazyListScope.() -> Unit) {
    val scope = LazyListScope().apply(content)
    Column(modifier) { for (block in scope.blocks) block() }
}
