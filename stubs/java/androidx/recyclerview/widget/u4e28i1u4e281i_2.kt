// Stand-in: AndroidX RecyclerView's Adapter (an AAR not served here) under the name the app's code uses.
package androidx.recyclerview.widget

typealias u4e28i1u4e281i_2 = RecyclerView.Adapter<*>
