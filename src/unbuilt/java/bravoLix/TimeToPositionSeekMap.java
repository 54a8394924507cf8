/*
 * Seek map backed by two parallel arrays, pairing each time in timesUs with the byte position at
 * the same index in positions. Both arrays need to be sorted and of equal length for the binary
 * searches to pair entries up. getPosition searches positions and returns the matching time, while
 * getSeekPoints searches timesUs and returns the matching entry, plus the next one when the target
 * lies beyond it. The map always reports itself seekable.
 */
package bravoLix;

import common.BinarySearch;
import app.codec.SeekPoint;
import app.codec.SeekPoints;

public final class TimeToPositionSeekMap implements SeekMap {

    public final long[] timesUs;
    public final long[] positions;
    public final long durationUs;
    public final long endPosition;
    public final int bitrate;

    public TimeToPositionSeekMap(long[] timesUs2, long[] positions2, long durationUs2, long endPosition2, int bitrate2) {
        this.timesUs = timesUs2;
        this.positions = positions2;
        this.durationUs = durationUs2;
        this.endPosition = endPosition2;
        this.bitrate = bitrate2;
    }


    @Override
    public final int getBitrate() {
        return bitrate;
    }

    @Override
    public final long getPosition(long position) {
        return timesUs[BinarySearch.search(this.positions, position, true)];
    }

    @Override
    public final long getEndPosition() {
        return endPosition;
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        SeekPoints seekPoints;
        int targetTimeIdx = BinarySearch.search(this.timesUs, timeUs, true);
        SeekPoint seekPoint = new SeekPoint(timesUs[targetTimeIdx], positions[targetTimeIdx]);
        // One point is enough when the found entry already reaches the target or is the last one;
        // otherwise the following entry is added so the pair brackets the target time.
        if (timesUs[targetTimeIdx] >= timeUs || targetTimeIdx == this.timesUs.length - 1) {
            seekPoints = new SeekPoints(seekPoint, seekPoint);
        } else {
            seekPoints = new SeekPoints(seekPoint, new SeekPoint(timesUs[targetTimeIdx + 1], positions[targetTimeIdx + 1]));
        }
        return seekPoints;
    }

}
