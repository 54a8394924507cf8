/*
 * Converts between playback time and byte offsets using a 100-entry seek table, where entry i
 * gives the scaled byte offset reached at i percent of durationUs. getPosition maps a byte
 * position to a time and getSeekPoints maps a time to a byte position; each interpolates linearly
 * between neighbouring entries and uses 256 as the edge after index 99. Without a table,
 * getPosition yields 0 and a seek lands just past the header.
 */
package bravoLix;

import common.Assertions;
import common.BinarySearch;
import app.codec.SeekPoint;
import app.codec.SeekPoints;

public final class IndexedSeekMap implements SeekMap {
    public final long startOffset;
    public final int headerSize;
    public final long durationUs;
    public final int bitrate;
    public final long dataSize;
    // 100 entries, each a byte offset in the data scaled to 0..256; null if not seekable
    public final long[] seekTable;
    public final long endPosition;

    public IndexedSeekMap(long startOffset, int headerSize, long durationUs, int bitrate, long dataSize, long[] seekTable) {
        this.startOffset = startOffset;
        this.headerSize = headerSize;
        this.durationUs = durationUs;
        this.bitrate = bitrate;
        this.dataSize = dataSize;
        this.seekTable = seekTable;
        // A dataSize of -1 means the length is unknown, so the end position then stays -1 instead
        // of becoming startOffset - 1.
        this.endPosition = dataSize != -1L ? this.startOffset + dataSize : -1L;
    }

    @Override
    public final int getBitrate() {
        return this.bitrate;
    }

    @Override
    public final long getPosition(long position) {
        long positionOffset = position - this.startOffset;
        if (isSeekable() && positionOffset > (long) this.headerSize) {
            long[] seekTable = this.seekTable;
            Assertions.checkNotNull(seekTable);
            // Offset 500 of dataSize 1000 scales to 128; if the search then gives index 50 and
            // durationUs is 10_000_000, this segment starts at 5_000_000 and the next at
            // 5_100_000.
            double scaledPosition = ((double) positionOffset * 256.0d) / ((double) this.dataSize);
            int index = BinarySearch.search(seekTable, (long) scaledPosition, true);
            long thisSegmentTimeUs = (((long) index) * this.durationUs) / (long) 100;
            long thisSegmentByteOffset = seekTable[index];
            long nextSegmentTimeUs = (((long) (index + 1)) * this.durationUs) / (long) 100;
            long nextSegmentByteOffset = index == 99 ? 256 : seekTable[index + 1];
            // With entries 120 and 136 and a scaled value of 128 the fraction is 0.5, giving
            // 5_050_000; equal neighbouring entries give fraction 0 instead of dividing by zero.
            return Math.round((thisSegmentByteOffset == nextSegmentByteOffset ? 0.0d : (scaledPosition - thisSegmentByteOffset) / ((double) (nextSegmentByteOffset - thisSegmentByteOffset))) * ((double) (nextSegmentTimeUs - thisSegmentTimeUs))) + thisSegmentTimeUs;
        }
        return 0;
    }

    @Override
    public final long getEndPosition() {
        return this.endPosition;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return this.seekTable != null;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        SeekPoints seekPoints;
        if (!isSeekable()) {
            SeekPoint startSeekPoint = new SeekPoint(0, this.startOffset + ((long) this.headerSize));
            return new SeekPoints(startSeekPoint, startSeekPoint);
        }
        long timeUs2 = BinarySearch.clamp(timeUs, 0, this.durationUs);
        double percent = (((double) timeUs2) * 100.0d) / ((double) this.durationUs);
        double offsetPercent = 0.0d;
        if (percent <= 0.0d) {
            offsetPercent = 0.0d;
        } else if (percent >= 100.0d) {
            offsetPercent = 256.0d;
        } else {

            int lowIndex = (int) percent;
            long[] seekTable2 = this.seekTable;
            Assertions.checkNotNull(seekTable2);
            double leftSeg = (double) seekTable2[lowIndex];

            double rightSeg = lowIndex == 99 ? 256.0 : seekTable2[lowIndex + 1];
            // The same interpolation in reverse: time 2_550_000 of 10_000_000 is 25.5 percent, so
            // with entries 60 and 68 the scaled offset is 60 + 0.5 * 8 = 64.
            offsetPercent = leftSeg + ((percent - ((double) lowIndex)) * (rightSeg - leftSeg));
        }

        // Scaled offset 64 of dataSize 1000 becomes byte 250, which is bounded to
        // headerSize..dataSize-1 so the seek lands neither in the header nor past the data.
        SeekPoint source = new SeekPoint(timeUs2, this.startOffset + (BinarySearch.clamp(Math.round((offsetPercent / 256.0d) * ((double) this.dataSize)), (long) this.headerSize, this.dataSize - 1)));
        seekPoints = new SeekPoints(source, source);
        return seekPoints;
    }
}
