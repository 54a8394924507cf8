// Stand-in for media3's Timeline (an AAR not served here).
package androidx.media3.common

open class Lu4e281l_2
