/*
 * Plays several roles, each chosen by the constructor and each reusing the same two fields, bits
 * and payload. As a bit set, an instance holds 64 bits in bits and chains a further kind-3
 * instance in payload for higher indices, so index 70 is bit 6 of the next segment. As an input or
 * index adaptor, payload is a ChunkInput or ChunkIndex and bits is an offset. As a header reader,
 * payload is a BufferedSource and bits is a byte budget. In ensureNext, payload is a pending
 * exception and bits a deadline. Most methods cast payload to the type their role needs, so
 * calling a method of another role throws ClassCastException.
 */
package app.io.extractor

import android.os.SystemClock
import androidx.compose.foundation.gestures.Orientation
import androidx.media3.common.C
import app.codec.ChunkIndex
import app.codec.ChunkInput
import app.codec.DataInput
import app.codec.ExtractorOutput
import app.codec.OutputSink
import app.codec.SeekPoints
import headers.Headers
import headers.HeadersBuilder
import okio.BufferedSource
import seek.SeekPointPair
import source.ChunkSource
import util.Assertions
import util.BinarySearch

/**
 * Only toString reads kind. For the other methods, which role an instance plays depends only on
 * what payload holds.
 */
class BitSetReader(
    val kind: Int,
    var bits: Long,
    var payload: Any?,
) : DataInput, ExtractorOutput, ChunkSource {

    override fun seekMap(seekMap: SeekPoints) {
        val wrapper = ForwardingSeekMap(this, seekMap, seekMap)
        (payload as ExtractorOutput).seekMap(wrapper)
    }

    override fun skipFully(length: Int) {
        (payload as ChunkInput).skipFully(length, false)
    }

    override fun readFullyOptional(
        target: ByteArray,
        targetOffset: Int,
        length: Int,
        allowEndOfInput: Boolean
    ): Boolean {
        return (payload as ChunkInput).readFullyOptional(target, targetOffset, length, allowEndOfInput)
    }

    override fun offset(index: Long): Long {
        // The stored offset is shifted back by bits. With offsets[2] = 5000 and bits = 1000, this
        // returns 4000. indexOf undoes the shift by adding bits.
        return (payload as ChunkIndex).offsets[index.toInt()] - bits
    }

    override fun peekPosition(): Long {
        // Positions are reported relative to the start offset given to the constructor. An input
        // at peek position 1000 with bits = 400 reports 600.
        return (payload as ChunkInput).peekPosition() - bits
    }

    override fun position(): Long {
        return (payload as ChunkInput).position - bits
    }

    override fun resetPeekPosition() {
        (payload as ChunkInput).peekOffset = 0
    }

    fun isSet(index: Int): Boolean {
        // Reading an index of 64 or above creates the next segment when none exists, so a query
        // past the end allocates an empty, all-zero segment.
        if (index >= 64) {
            ensureCapacity()
            return (payload as BitSetReader).isSet(index - 64)
        }
        return (bits and (1L shl index)) != 0L
    }

    /** 超出 64 位时，按需创建下一段位图 */
    fun ensureCapacity() {
        if ((payload as BitSetReader?) == null) {
            payload = BitSetReader(3)
        }
    }

    override fun firstIndex(durationUs: Long, nowUs: Long): Long {
        return 0L
    }

    override fun peekFully(buffer: ByteArray, offset: Int, length: Int) {
        (payload as ChunkInput).peekFullyOptional(buffer, offset, length, false)
    }

    override fun peekFullyOptional(
        buffer: ByteArray,
        offset: Int,
        length: Int,
        allowEndOfInput: Boolean
    ): Boolean {
        return (payload as ChunkInput).peekFullyOptional(buffer, offset, length, allowEndOfInput)
    }

    fun setBit(index: Int) {
        if (index >= 64) {
            ensureCapacity()
            (payload as BitSetReader).setBit(index - 64)
        } else {
            bits = bits or (1L shl index)
        }
    }

    override fun sizeAt(index: Long, durationUs: Long): Long {
        return (payload as ChunkIndex).sizes[index.toInt()]
    }

    fun clearBit(index: Int) {
        // Unlike setBit, this never allocates: clearing an index past the last segment does
        // nothing, because that bit is already zero.
        if (index >= 64) {
            val next = payload as BitSetReader?
            next?.clearBit(index - 64)
        } else {
            bits = bits and (1L shl index).inv()
        }
    }

    override fun isSeekable(): Boolean {
        return true
    }

    override fun baseIndex(): Long {
        return 0L
    }

    override fun endTracks() {
        (payload as ExtractorOutput).endTracks()
    }

    fun clearAll() {
        bits = 0L
        val next = payload as BitSetReader?
        next?.clearAll()
    }

    /** 统计 index 之前被置位的 bit 数 */
    fun countBitsBefore(index: Int): Int {
        val next = payload as BitSetReader?
        if (next == null) {
            // Kotlin's shl uses only the low six bits of the shift count, so 1L shl 64 equals 1.
            // This branch counts the whole word instead of building a mask for index 64 or above.
            if (index >= 64) {
                return bits.countOneBits()
            }
            // The mask keeps the bits below index. For bits = 0b1011 and index 2, the mask is 0b11
            // and the result is 2.
            return (bits and ((1L shl index) - 1L)).countOneBits()
        }
        if (index < 64) {
            return (bits and ((1L shl index) - 1L)).countOneBits()
        }
        val count = next.countBitsBefore(index - 64)
        return bits.countOneBits() + count
    }

    override fun rangeAt(index: Long): SeekPointPair {
        val i = index.toInt()
        val chunkIndex = payload as ChunkIndex
        return SeekPointPair(chunkIndex.rangeStarts[i], null, chunkIndex.rangeLengths[i])
    }

    /** 删除指定位，其后的高位整体右移一位，返回该位原来的值 */
    fun removeBit(index: Int): Boolean {
        if (index >= 64) {
            ensureCapacity()
            return (payload as BitSetReader).removeBit(index - 64)
        }
        // Worked example: bits = 0b1011 and index 1 give mask 0b10 and wasSet true. The low part
        // is 0b1 and the high part 0b1000 becomes 0b100, so bits becomes 0b101.
        val mask = 1L shl index
        val before = bits
        val wasSet = (before and mask) != 0L
        val cleared = before and mask.inv()
        bits = cleared
        val lowMask = mask - 1L
        // The bit at index was just cleared, so the lowest bit of the high part is zero before the
        // rotation. Rotating right by one therefore acts as a shift, and bit 63 ends up clear.
        bits = (cleared and lowMask) or java.lang.Long.rotateRight(lowMask.inv() and cleared, 1)
        val next = payload as BitSetReader?
        if (next != null) {
            // Bit 0 of the next segment moves down into bit 63 of this one. The next segment then
            // loses its bit 0 recursively, so the whole chain shifts by one.
            if (next.isSet(0)) {
                setBit(63)
            }
            (payload as BitSetReader).removeBit(0)
        }
        return wasSet
    }

    override fun track(id: Int, type: Int): OutputSink {
        return (payload as ExtractorOutput).track(id, type)
    }

    override fun availableEndUs(durationUs: Long, nowUs: Long): Long {
        return C.TIME_UNSET
    }

    override fun indexOf(timeUs: Long, durationUs: Long): Long {
        // Adds bits back to convert the query into the index's own coordinates, then searches
        // offsets with BinarySearch.floorIndex.
        val target = timeUs + bits
        return BinarySearch.floorIndex((payload as ChunkIndex).offsets, target, true).toLong()
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        return (payload as ChunkInput).read(buffer, offset, length)
    }

    override fun readFully(buffer: ByteArray, offset: Int, length: Int) {
        (payload as ChunkInput).readFullyOptional(buffer, offset, length, false)
    }

    override fun toString(): String {
        return when (kind) {
            3 -> {
                if ((payload as BitSetReader?) == null) {
                    java.lang.Long.toBinaryString(bits)
                } else {
                    (payload as BitSetReader).toString() + "xx" + java.lang.Long.toBinaryString(bits)
                }
            }
            else -> super.toString()
        }
    }

    /** 记录首个异常，100 毫秒后合并之后的异常一并抛出 */
    fun ensureNext(timeout: Exception) {
        // Worked example: a first call at 5000 ms stores the exception with deadline 5100. Calls
        // before 5100 return. The call at 5100 or later throws the first exception.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        if ((payload as Exception?) == null) {
            payload = timeout
            bits = 100L + elapsedRealtime
        }
        // Only the exception passed to the call that reaches the deadline is attached as
        // suppressed. Exceptions passed by calls in between are not kept.
        if (elapsedRealtime >= bits) {
            val first = payload as Exception
            if (first !== timeout) {
                first.addSuppressed(timeout)
            }
            val error = payload as Exception
            // Clearing payload makes the next call open a new window with a new deadline.
            payload = null
            throw error
        }
    }

    override fun advancePeekPosition(length: Int) {
        (payload as ChunkInput).advancePeekPosition(length)
    }

    override fun length(): Long {
        return (payload as ChunkInput).length - bits
    }

    override fun getDurationUs(periodDurationUs: Long): Long {
        return (payload as ChunkIndex).durationUs
    }

    /** 逐行读取头部，遇到空行结束 */
    fun readHeaders(): Headers {
        val builder = HeadersBuilder(0, false)
        while (true) {
            // bits is the remaining budget passed to readUtf8LineStrict as its limit. Each line's
            // length is subtracted from it, so the headers read together draw on one shared
            // budget.
            val line = (payload as BufferedSource).readUtf8LineStrict(bits)
            bits -= line.length.toLong()
            if (line.length == 0) {
                return builder.build()
            }
            // The search starts at position 1, so a leading colon is not taken as the separator.
            // ":a:b" gives name ":a" and value "b". ":abc" falls through to the next branch.
            val index = line.indexOf(':', 1)
            if (index != -1) {
                val name = line.substring(0, index)
                val value = line.substring(index + 1)
                builder.add(name, value)
                continue
            }
            if (line[0] == ':') {
                val value = line.substring(1)
                builder.add("", value)
                continue
            }
            builder.add("", line)
        }
    }

    /** 在指定位置插入一位，其后的高位整体左移一位 */
    fun insertBit(index: Int, bit: Boolean) {
        if (index >= 64) {
            ensureCapacity()
            (payload as BitSetReader).insertBit(index - 64, bit)
        } else {
            val current = bits
            val oldHighest = (current and (1L shl 63)) != 0L
            val shiftMask = (1L shl index) - 1L
            // Worked example: bits = 0b101, index 1 gives shiftMask 0b1. The high part 0b100
            // becomes 0b1000, giving 0b1001. Setting bit 1 then gives 0b1011.
            bits = ((current and shiftMask.inv()) shl 1) or (current and shiftMask)

            if (bit) {
                setBit(index)
            } else {
                clearBit(index)
            }

            // The old bit 63 is carried into the next segment at position 0. When a next segment
            // exists, an insert happens even when that carried bit is zero, so the higher bits
            // still shift by one.
            if (oldHighest || (payload as BitSetReader?) != null) {
                ensureCapacity()
                (payload as BitSetReader).insertBit(0, oldHighest)
            }
        }
    }

    override fun availableDurationUs(periodDurationUs: Long, nowUs: Long): Long {
        return (payload as ChunkIndex).durationUs
    }

    constructor(source: BufferedSource) : this(6, 262144L, source)

    constructor(input: ChunkInput, startOffset: Long) : this(1, startOffset, input) {
        // A start offset larger than the input's length is rejected, so the relative length
        // reported by length() is never negative.
        Assertions.checkArgument(input.length >= startOffset)
    }

    constructor(chunkIndex: ChunkIndex, offsetUs: Long) : this(4, offsetUs, chunkIndex)

    constructor(kind: Int) : this(kind, 0L, null)

    constructor(orientation: Orientation) : this(7, 0L, orientation)
}
