// Stand-in for a LongSparseArray of Compose's pointer changes (not served here), under the name the
// app's code uses.
package sparse

class LongKeyedArray : android.util.LongSparseArray<Any?>()
