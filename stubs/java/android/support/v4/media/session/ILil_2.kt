// Stand-in for a class of merged static helpers (a library class not served here): a progress's text.
package android.support.v4.media.session

object ILil_2 {
    /** A progress in percent as text; below 0 (not started) it is empty. */
    @JvmStatic
    fun 丨lL(progress: Int): String = if (progress < 0) "" else "$progress%"
}
