// Stand-in for Compose's geometry helpers (Compose for Android is not served): an offset or a size packs two
// floats into a Long, the first in the high 32 bits.
package geometry

import android.graphics.RectF

object CapturedUtils {
    @JvmStatic
    fun toRect(offset: Long, size: Long): RectF {
        val left = Float.fromBits((offset ushr 32).toInt())
        val top = Float.fromBits(offset.toInt())
        return RectF(left, top, left + Float.fromBits((size ushr 32).toInt()), top + Float.fromBits(size.toInt()))
    }
}
