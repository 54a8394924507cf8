// Stand-in for the platform's font-building helper that emoji2 uses: builds a typeface from the first
// fetched font file.
package typeface

import android.content.Context
import android.graphics.Typeface
import net.zalrorix.BitmapTask

class TypefaceBuilder {
    fun fromFonts(context: Context, fonts: Array<BitmapTask.FontFetch>, style: Int): Typeface? =
        fonts.firstOrNull()?.uri?.path?.let { Typeface.create(Typeface.createFromFile(it), style) }

    companion object {
        @JvmField
        val instance = TypefaceBuilder()
    }
}
