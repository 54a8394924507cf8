// Stand-in for a Material 3 flow collector under the name the app's code calls: kind 17 writes
// each value it receives into the state.
package androidx.compose.material3

import androidx.compose.runtime.i1_2
import kotlinx.coroutines.flow.FlowCollector

class I1I_2(private val state: i1_2<Boolean>, private val kind: Int) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        state.value = value
    }
}
