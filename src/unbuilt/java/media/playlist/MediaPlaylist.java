/*
 * Holds an immutable media playlist: sequence numbers, target durations, segments, trailing parts,
 * DRM data, server control and variables. The constructor copies the lists and map. It then takes
 * the total duration from the last trailing part or segment and uses it to resolve the requested
 * start offset into startOffsetTimeUs. filter ignores the stream keys and returns the same
 * instance.
 */
package media.playlist;

import androidx.media3.common.C;
import androidx.media3.common.DrmInitData;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.LiL1_2;

import java.util.List;
import java.util.Map;

public final class MediaPlaylist extends BasePlaylist {
    public final int mediaSequence;
    public final long targetDurationUs;
    public final boolean hasIndependentSegments;
    public final boolean hasEndTag;
    public final int playlistType;
    public final long durationUs;
    public final long startOffsetTimeUs;
    public final boolean isStartOffsetPrecise;
    /**
     * startOffsetUs is stored as passed. The clamped value derived from requestedStartOffsetUs is
     * kept in startOffsetTimeUs.
     */
    public final long startOffsetUs;
    public final int discontinuitySequence;
    public final long partTargetDurationUs;
    public final long serverControlDurationUs;
    public final boolean hasEndList;
    public final boolean isLive;
    public final DrmInitData drmInitData;
    public final ImmutableList segments;
    public final ImmutableList trailingParts;
    public final MaskedValue serverControl;
    public final ImmutableMap variables;

    public MediaPlaylist(int mediaSequence, String baseUri, List tags, long requestedStartOffsetUs, boolean hasIndependentSegments, long targetDurationUs, boolean hasEndTag, int playlistType, long startOffsetUs, int discontinuitySequence, long partTargetDurationUs, long serverControlDurationUs, boolean isClosed, boolean isLive, boolean hasEndList, DrmInitData drmInitData, List segments, List trailingParts, MaskedValue serverControl, Map variables) {
        super(baseUri, tags, isClosed);
        long startOffsetTime;
        this.mediaSequence = mediaSequence;
        this.targetDurationUs = targetDurationUs;
        this.hasIndependentSegments = hasIndependentSegments;
        this.hasEndTag = hasEndTag;
        this.playlistType = playlistType;
        this.startOffsetUs = startOffsetUs;
        this.discontinuitySequence = discontinuitySequence;
        this.partTargetDurationUs = partTargetDurationUs;
        this.serverControlDurationUs = serverControlDurationUs;
        this.isLive = isLive;
        this.hasEndList = hasEndList;
        this.drmInitData = drmInitData;
        // ImmutableList.copyOf and ImmutableMap.copyOf take copies, unlike the tags view in
        // BasePlaylist, so later changes to the passed collections do not reach these fields.
        this.segments = ImmutableList.copyOf(segments);
        this.trailingParts = ImmutableList.copyOf(trailingParts);
        this.variables = ImmutableMap.copyOf(variables);
        // Total duration ends where the last part (or else the last segment) ends
        if (!trailingParts.isEmpty()) {
            // Start times are relative to the playlist, so the final element's start plus its
            // duration gives the playlist length. For example, a last part starting at 58_000_000
            // us and lasting 2_000_000 gives 60_000_000. When both lists have entries, trailing
            // parts take precedence.
            SegmentBase lastPart = (Part) LiL1_2.L丨lLLL(trailingParts);
            this.durationUs = lastPart.relativeStartTimeUs + lastPart.durationUs;
        } else if (!segments.isEmpty()) {
            SegmentBase lastSegment = (Segment) LiL1_2.L丨lLLL(segments);
            this.durationUs = lastSegment.relativeStartTimeUs + lastSegment.durationUs;
        } else {
            this.durationUs = 0;
        }
        // Negative offsets count back from the end; the result is clamped to the playlist duration
        if (requestedStartOffsetUs != C.TIME_UNSET) {
            // With durationUs at 60_000_000, a request of 70_000_000 clamps to 60_000_000, a
            // request of -10_000_000 gives 50_000_000, and a request of -90_000_000 stops at 0.
            startOffsetTime = requestedStartOffsetUs >= 0 ? Math.min(this.durationUs, requestedStartOffsetUs) : Math.max(0, this.durationUs + requestedStartOffsetUs);
        } else {
            startOffsetTime = C.TIME_UNSET;
        }
        this.startOffsetTimeUs = startOffsetTime;
        // Only non-negative requests count as precise. Negative ones, including
        // C.TIME_UNSET, do not.
        this.isStartOffsetPrecise = requestedStartOffsetUs >= 0;
        this.serverControl = serverControl;
    }

    @Override
    public final Object filter(List streamKeys) {
        // Returns this instance whatever stream keys are passed, so no segment is dropped.
        return this;
    }
}
