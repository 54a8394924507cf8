// Stand-in for emoji2's font buffer helpers (an AAR not served here; its package "fonts" in the code would hide Robolectric's fonts folder): maps a font file into memory
// and reads its metadata, here the font's size in bytes.
package androidx.emoji2.text

import android.content.Context
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer

object FontBuffers {
    fun mapFont(context: Context, uri: Uri): ByteBuffer? =
        uri.path?.let { File(it) }?.takeIf { it.canRead() }?.let { ByteBuffer.wrap(it.readBytes()) }

    fun readMetadata(buffer: ByteBuffer): Int = buffer.remaining()
}
