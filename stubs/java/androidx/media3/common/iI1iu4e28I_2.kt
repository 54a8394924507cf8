// Stand-in for media3's MediaMetadata (media3 is not served here).
package androidx.media3.common

class iI1iu4e28I_2(val title: CharSequence? = null)
