// Stand-in for media3's MediaItem (an AAR not served here): what a player plays, by its address.
package androidx.media3.common

class MediaItem private constructor(val uri: String) {
    companion object {
        @JvmStatic
        fun fromUri(uri: String) = MediaItem(uri)
    }
}
