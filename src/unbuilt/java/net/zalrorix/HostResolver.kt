/*
 * Combines three roles around one optional string, text: a host lookup returning InetAddress
 * results, a joiner that puts text between the string forms of iterated items, and a matcher that
 * compares a slice of its input with text and updates the match state's flags. mode is fixed by
 * the constructor and affects only toString, which wraps text in angle brackets when mode is 2.
 * The lookup reads neither field.
 */
package net.zalrorix

import android.text.TextUtils
import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Objects
import wrapper.Unwrappable

public open class HostResolver : LookupMatcher, Unwrappable {
    /**
     * Set once by the constructors: 1 for the no-argument form, 4 for the single-string and copy
     * forms, or the caller's count. Only the value 2 changes behaviour.
     */
    val mode: Int
    public var text: String? = null
    
    public constructor() {
        mode = 1
    }
    
    public constructor(index: String) {
        mode = 4
        text = index
    }
    
    public constructor(number: String, count: Int) {
        mode = count
        text = number
    }
    
    /**
     * Copies only text. The source's mode is not carried over, and the copy always gets 4.
     */
    public constructor(parser: HostResolver) {
        mode = 4
        text = parser.text
    }
    
    /**
     * Both branches resolve hostname with InetAddress.getAllByName. Only the calls inside try turn
     * a NullPointerException into an UnknownHostException whose cause is the original error, and
     * other lookup failures propagate unchanged.
     */
    override public open fun lookup(hostname: String): List<InetAddress> {
        if (TextUtils.isEmpty(hostname)) {
            return try {
                InetAddress.getAllByName(hostname).toList()
            } catch (error: NullPointerException) {
                val exception: UnknownHostException = UnknownHostException("Broken system behaviour for dns lookup of " + hostname)
                exception.initCause(error)
                throw exception
            }
        } else {
            // Keeps every resolved address; text, the join separator and match string, stays.
            val sequence = InetAddress.getAllByName(hostname)
            // An empty result falls back to resolving hostname itself.
            if (sequence.isNotEmpty()) {
                return listOf(*sequence)
            }
            return try {
                val resultTR = InetAddress.getAllByName(hostname)
                resultTR.toList()
            } catch (error: NullPointerException) {
                val exception: UnknownHostException = UnknownHostException("Broken system behaviour for dns lookup of " + hostname)
                exception.initCause(error)
                throw exception
            }
        }
    }
    
    /**
     * Example: with text ", " and items [1, "a"], the result is "1, a". An empty iterable gives
     * "", and a null text is appended as the characters null.
     */
    public fun join(iterable: Iterable<*>): String {
        val joiner = iterable.iterator()
        return StringBuilder().apply { appendJoined(this, joiner) }.toString()
    }
    
    override public open fun unwrap(): Any {
        return this
    }
    
    public fun appendJoined(builder: StringBuilder, iterator: Iterator<*>) {
        try {
            if (iterator.hasNext()) {
                // The first item is written without a separator, so separators appear only between
                // items.
                builder.append(toCharSequence(iterator.next()))
                while (iterator.hasNext()) {
                    builder.append(text)
                    builder.append(toCharSequence(iterator.next()))
                }
            }
        } catch (error: IOException) {
            throw AssertionError(error)
        }
    }
    
    public fun toCharSequence(o: Any?): CharSequence {
        // Null items fail here with a NullPointerException. CharSequence items are returned as
        // they are, and anything else through toString().
        Objects.requireNonNull(o)
        return if (o is CharSequence) o else o.toString()
    }
    
    override public open fun processMatch(
        s: CharSequence,
        start: Int,
        end: Int,
        state: MatchState
    ): Boolean {
        val input = s.subSequence(start, end)
        val substring = text
        // Compares the characters of s from start up to, but not including, end with text by
        // content.
        if (TextUtils.equals(input, substring)) {
            var result = state.flags
            // On a match, flags keeps only its low two bits and gains bit 4. For example, flags 11
            // (0b1011) becomes 3, then 7 (0b0111).
            result = result and 3
            result = result or 4
            state.flags = result
            // A match returns false, while a mismatch returns true and leaves flags untouched.
            return false
        } else {
            return true
        }
    }
    
    override public open fun toString(): String {
        return when (mode) {
            2 -> "<" + text + '>'
            else -> super.toString()
        }
    }
}
