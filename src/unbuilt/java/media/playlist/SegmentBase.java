/*
 * Holds the fields shared by playlist segments and parts: timing relative to the playlist,
 * discontinuity number, DRM and encryption data, byte range and gap flag, all set once in the
 * constructor. compareTo orders a segment against a time value rather than against another
 * segment.
 */
package media.playlist;

import androidx.media3.common.DrmInitData;

public abstract class SegmentBase implements Comparable {
    public final String id;
    public final Segment initializationSegment;
    public final long durationUs;
    public final int relativeDiscontinuitySequence;
    public final long relativeStartTimeUs;
    public final DrmInitData drmInitData;
    public final String encryptionKeyUri;
    public final String encryptionIv;
    public final long byteRangeOffset;
    public final long byteRangeLength;
    public final boolean hasGapTag;

    public SegmentBase(String id, Segment initializationSegment, long durationUs, int relativeDiscontinuitySequence, long relativeStartTimeUs, DrmInitData drmInitData, String encryptionKeyUri, String encryptionIv, long byteRangeOffset, long byteRangeLength, boolean hasGapTag) {
        this.id = id;
        this.initializationSegment = initializationSegment;
        this.durationUs = durationUs;
        this.relativeDiscontinuitySequence = relativeDiscontinuitySequence;
        this.relativeStartTimeUs = relativeStartTimeUs;
        this.drmInitData = drmInitData;
        this.encryptionKeyUri = encryptionKeyUri;
        this.encryptionIv = encryptionIv;
        this.byteRangeOffset = byteRangeOffset;
        this.byteRangeLength = byteRangeLength;
        this.hasGapTag = hasGapTag;
    }

    @Override
    public final int compareTo(Object obj) {
        Long l = (Long) obj;
        long longValue = l;
        long startTime = this.relativeStartTimeUs;
        return startTime > longValue ? 1 : startTime < l.longValue() ? -1 : 0;
    }
}
