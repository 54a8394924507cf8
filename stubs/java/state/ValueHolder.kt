// Stand-ins for media3's ParsingLoadable.Parser and Guava's Function (not served here as such).
package state

import android.net.Uri
import java.io.IOException
import stream.SourceInputStream

/** Parses what was loaded from a URI. */
interface ValueHolder {
    @Throws(IOException::class)
    fun loadFrom(uri: Uri?, stream: SourceInputStream?): Any?
}

/** Maps one value to another. */
interface ValueSink {
    fun apply(value: Any?): Any
}
