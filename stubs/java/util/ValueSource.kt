// Stand-in for a library's value holder (not served here): the value it holds now.
package util

interface ValueSource {
    fun currentValue(): Int
}
