// Stand-in for media3's MimeTypes (media3 is not served here): the track type of a MIME type, and the
// video or audio MIME type named by a codecs string.
package androidx.media3.common

object Lu4e28lLLL_2 {
    @JvmStatic
    fun I丨iL(mimeType: String?): Int = when (mimeType?.substringBefore('/')) {
        "audio" -> 1
        "video" -> 2
        "text" -> 3
        null -> -1
        else -> -1
    }

    private fun mimeOf(codecs: String?, kind: String): String? = codecs?.split(',')?.map { it.trim() }?.firstNotNullOfOrNull {
        when {
            it.startsWith("avc") || it.startsWith("hev") || it.startsWith("vp") -> "video/" + it.substringBefore('.')
            it.startsWith("mp4a") || it.startsWith("opus") || it.startsWith("ac-3") -> "audio/" + it.substringBefore('.')
            else -> null
        }?.takeIf { mime -> mime.startsWith(kind) }
    }

    @JvmStatic
    fun L丨1丨1丨I(codecs: String?): String? = mimeOf(codecs, "video")

    @JvmStatic
    fun IL1Iii(codecs: String?): String? = mimeOf(codecs, "audio")
}
