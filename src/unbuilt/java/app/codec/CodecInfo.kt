/*
 * Reads packed profile and level bits from a ByteReader and builds a codec string. The string is
 * kept with a kind code that decides how the object prints.
 */
package app.codec

import parsing.ByteReader
import metadata.EntryBuilder
import metadata.CodecEntry

class CodecInfo(override val codecName: String, val kind: Int) : CodecEntry {

    constructor(query: String) : this(query, 2)

    override fun applyTo(builder: EntryBuilder) {}

    /**
     * Only kind 1 prints codecName; every other kind uses the default toString.
     */
    override fun toString(): String = when (kind) {
        1 -> codecName
        else -> super.toString()
    }

    companion object {
        /**
         * Reads the profile and level after two skipped bytes and builds a codec string,
         * or returns null for an unknown profile.
         */
        @JvmStatic
        fun parseCodec(input: ByteReader): CodecInfo? {
            input.skipBytes(2)
            val first = input.readUnsignedByte()
            val profile = first shr 1
            // Level takes bits 3–7 of the second byte as its low five bits and the first byte's
            // low bit as bit 5, so it spans 0–63. For example, bytes 0x0A and 0x30 give profile 5
            // and level 6.
            val level = ((input.readUnsignedByte() shr 3) and 0x1f) or ((first and 1) shl 5)
            val base = when (profile) {
                4, 5, 7 -> "dvhe"
                8       -> "hev1"
                9       -> "avc3"
                else    -> return null
            }
            // Accepted profiles are single digits, so both fields print as two digits, as in
            // "dvhe.05.06".
            val codec = base +
                ".0" + profile +
                (if (level >= 10) "." else ".0") + level
            return CodecInfo(codec, 0)
        }
    }
}
