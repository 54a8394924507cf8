// Stand-in for a library's value listener (not served here): told a value.
package listener

fun interface IntListener {
    fun onValue(value: Int)
}
