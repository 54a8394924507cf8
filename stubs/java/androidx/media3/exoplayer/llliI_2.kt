// Stand-in for media3's player component listener (media3 is not served here): forwards the surface and the
// renderers' events to its player.
package androidx.media3.exoplayer

class llliI_2(@JvmField val iIlLiL: Lu4e28lLLL_2)
