/*
 * Immutable record of one stream: its id, group count, duration, start and end values, format,
 * selected index, segment array, flags, and offset and size arrays. The constructor stores each
 * argument as given, so the arrays are shared with the caller, not copied.
 */
package media.track;

public final class StreamInfo {
   public final TrackSegment[] tracks;
   public final long durationUs;
   public final int flags;
   public final long startUs;
   public final androidx.media3.common.Lil_2 format;
   public final int trackId;
   public final int selectedIndex;
   public final long endUs;
   public final int groupCount;
   public final long[] offsets;
   public final long[] sizes;

   public StreamInfo(int trackIdX, int groupCountX, long durationUsX, long startUsX, long endUsX, androidx.media3.common.Lil_2 formatX, int selectedIndexX, TrackSegment[] tracksX, int flagsX, long[] offsetsX, long[] sizesX) {
      super();
      this.trackId = trackIdX;
      this.groupCount = groupCountX;
      this.durationUs = durationUsX;
      this.startUs = startUsX;
      this.endUs = endUsX;
      this.format = formatX;
      this.selectedIndex = selectedIndexX;
      this.tracks = tracksX;
      this.flags = flagsX;
      this.offsets = offsetsX;
      this.sizes = sizesX;
   }
}
