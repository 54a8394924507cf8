// Stand-in for media3's analytics event of a decoder's counters (media3 is not served here).
package events

import androidx.media3.exoplayer.EventInfo
import androidx.media3.exoplayer.Ilil_2

class CountersEvent(val eventInfo: EventInfo, val counters: Ilil_2, val kind: Int)
