// Stand-in for media3's xs:dateTime parser (not served): a date-time text to epoch milliseconds.
package parsing

import java.time.OffsetDateTime

object BinarySearch {
    @JvmStatic
    fun parse(value: String?): Long = OffsetDateTime.parse(value!!.trim()).toInstant().toEpochMilli()
}
