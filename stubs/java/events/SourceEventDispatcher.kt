// Stand-in for media3's MediaSourceEventListener.EventDispatcher (an AAR not served here).
package events

import media.PeriodId

class SourceEventDispatcher(val windowIndex: Int, val periodId: PeriodId?)
