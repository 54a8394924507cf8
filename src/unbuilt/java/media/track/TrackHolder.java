/*
 * Groups a StreamInfo with its TrackData and SeekPoints; trueHdState is null unless format.lIi丨I
 * matches. Calling equals on the constant tolerates a null lIi丨I. index is the only mutable field.
 */
package media.track;

import app.codec.SeekPoints;
import app.codec.TrueHdState;

public final class TrackHolder {
   public final SeekPoints seekPoints;
   public final TrueHdState trueHdState;
   public final TrackData listener;
   public final StreamInfo format;
   public int index;

   public TrackHolder(StreamInfo streamInfoX, TrackData trackDataX, SeekPoints seekPointsX) {
      super();
      this.format = streamInfoX;
      this.listener = trackDataX;
      this.seekPoints = seekPointsX;
      // only TrueHD audio gets the extra state
      this.trueHdState = "audio/true-hd".equals(streamInfoX.format.lIi丨I) ? new TrueHdState() : null;
   }
}
