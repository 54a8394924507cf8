// Stand-in for media3's Format (media3 is not served here): the track fields a track name is built from.
package androidx.media3.common

class Lil_2(
    @JvmField val I丨L: String? = null,
    @JvmField val ILil: String = "",
    @JvmField val l丨Li1LL: Int = 0,
    @JvmField val L丨1丨1丨I: Int = -1,
    @JvmField val 丨il: String? = null,
    @JvmField val lIi丨I: String? = null,
    @JvmField val iIi1: Int = -1,
    @JvmField val iIlLiL: Int = -1,
    @JvmField val L丨lLLL: Int = -1,
    @JvmField val lI丨II: Int = -1,
)
