// Stand-in for a library's handler of keyed values (not served here): the owner takes each value under its key.
package sparse

import android.util.LongSparseArray

class SparseArrayOwner {
    val values = HashMap<Long, Any>()
}

object SparseArrayHandler {
    fun handle(owner: SparseArrayOwner, array: LongSparseArray<Any>) {
        for (i in 0 until array.size()) owner.values[array.keyAt(i)] = array.valueAt(i)
    }
}
