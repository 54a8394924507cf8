/*
 * Collects header entries in one flat list that callers can also reach through the public field
 * and parts, so changes show up everywhere without copying. Names and values sit as alternating
 * entries, the layout removeAll walks in pairs, and build copies the list into Headers.
 */
package headers

import body.MultiBody
import body.RequestBody
import body.SingleBody
import multipart.MultipartBuilder
import part.Part
import util.CollectionUtils
import java.util.ArrayList
import java.util.Collections

public class HeadersBuilder(public val namesAndValues: ArrayList<Any?>) :
        MultipartBuilder {

    public constructor(initialCapacity: Int) : this(ArrayList<Any?>(initialCapacity))

    /** Picks the starting capacity by [kind]; [flag] is not read. */
    public constructor(kind: Int, flag: Boolean) : this(
        when (kind) {
            1 -> ArrayList<Any?>()
            4 -> ArrayList<Any?>()
            else -> ArrayList<Any?>(20)
        }
    )

    /**
     * The first entry picks the body: a Part marked as a header part gives a SingleBody, anything
     * else a MultiBody, so that entry must exist and be a Part.
     */
    override val body: RequestBody
        get() = if ((namesAndValues[0] as Part).isHeaderPart)
            SingleBody(1, namesAndValues)
        else
            MultiBody(namesAndValues)

    /** Add a header with the specified name and value. */
    public fun addUnsafeNonAscii(name: String, value: String) {
        CollectionUtils.addLenient(this, name, value)
    }

    public fun appendRaw(s: Any?) {
        namesAndValues += s
    }

    /** Add a header with the specified name and value. */
    public fun add(name: String, value: String) {
        // Both checks run before the shared add path; addWithNameCheck checks only the name.
        CollectionUtils.checkName(name)
        CollectionUtils.checkValue(value, name)
        CollectionUtils.addLenient(this, name, value)
    }

    public fun addWithNameCheck(name: String, value: String) {
        CollectionUtils.checkName(name)
        addUnsafeNonAscii(name, value)
    }

    public fun addAll(anything: Any?) {
        // Null adds nothing; arrays reserve room first, collections add in bulk, iterables and
        // iterators add one by one, and any other type throws.
        when (anything) {
            null -> {
            }
            is Array<*> -> if (anything.isNotEmpty()) {
                namesAndValues.ensureCapacity(namesAndValues.size + anything.size)
                Collections.addAll(namesAndValues, *anything)
            }
            is Collection<*> -> namesAndValues.addAll(anything)
            is Iterable<*> -> for (old in anything) {
                namesAndValues.add(old)
            }
            is Iterator<*> -> while (anything.hasNext()) {
                namesAndValues += anything.next()
            }
            else -> throw UnsupportedOperationException("Don't know how to spread ${anything::class.java}")
        }
    }

    override val parts: List<Any?>
        get() {
            return namesAndValues
        }

    /** True when the only entry is a header part. */
    override val isEmpty: Boolean
        get() {
            return namesAndValues.size == 1 && (namesAndValues[0] as Part).isHeaderPart
        }

    public fun removeAll(name: String) {
        var i = 0
        while (i < namesAndValues.size) {
            if (name.equals(namesAndValues[i] as String?, ignoreCase = true)) {
                namesAndValues.removeAt(i) // name
                namesAndValues.removeAt(i) // value
                // Stepping back two cancels the step below so the pair that slid into i is
                // checked; removing a from [a, 1, b, 2] leaves [b, 2] with b checked at index 0.
                i -= 2
            }
            i += 2
        }
    }

    public fun build(): Headers {
        // Every entry must be a String, since the copy goes into a String array.
        return Headers(namesAndValues.toArray(emptyArray<String>()))
    }
}
