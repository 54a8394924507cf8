// Stand-in for media3's MediaSourceEventListener and its EventDispatcher (an AAR not served here).
package media

/** Which media period of a window. */
class PeriodId(val uid: Any?, val windowSequenceNumber: Long, val adGroupIndex: Int = -1) {
    fun isAd() = adGroupIndex != -1
}

/** The data a load brought. */
class LoadData(val dataType: Int, val trackType: Int)

interface SourceEventListener {
    fun onMediaLoadData(windowIndex: Int, periodId: PeriodId?, loadData: LoadData?)
}
