// Stand-in for a Material widget's state listener (an AAR not served here).
package widgets

fun interface StateListener {
    fun onStateChanged(state: Int)
}
