package media.playlist;

import androidx.media3.common.C;
import androidx.media3.common.DrmInitData;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class Segment extends SegmentBase {
    public final String title;
    public final ImmutableList tags;

    /**
     * Builds a segment from an id and a byte range only. It has no initialization segment, an
     * empty title, zero duration, discontinuity -1, start time C.TIME_UNSET and no gap
     * tag.
     */
    public Segment(String id, long byteRangeOffset, long byteRangeLength, String encryptionKeyUri, String encryptionIv) {
        this(id, null, "", 0, -1, C.TIME_UNSET, null, encryptionKeyUri, encryptionIv, byteRangeOffset, byteRangeLength, false, ImmutableList.of());
    }

    public Segment(String id, Segment initializationSegment, String title, long durationUs, int relativeDiscontinuitySequence, long relativeStartTimeUs, DrmInitData drmInitData, String encryptionKeyUri, String encryptionIv, long byteRangeOffset, long byteRangeLength, boolean hasGapTag, List tags) {
        super(id, initializationSegment, durationUs, relativeDiscontinuitySequence, relativeStartTimeUs, drmInitData, encryptionKeyUri, encryptionIv, byteRangeOffset, byteRangeLength, hasGapTag);
        this.title = title;
        this.tags = ImmutableList.copyOf(tags);
    }
}
