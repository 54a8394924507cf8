package bravoLix;

import app.codec.OutputSink;

/**
 * Extends OutputSink, so implementers also provide that interface's members.
 */
public interface SeekMap extends OutputSink {

    /**
     * Returns the bitrate of the media.
     */
    int getBitrate();

    /**
     * Returns the time that corresponds to a byte position in the media.
     */
    long getPosition(long timeUs);

    /**
     * Returns the offset beyond which there is no data to be read, if known.
     */
    long getEndPosition();

}
