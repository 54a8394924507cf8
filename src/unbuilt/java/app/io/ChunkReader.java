/*
 * Holds the state of a chunked read as a player command: chunk size and count, a header buffer, a
 * four-byte trailer buffer, and finished and closed flags.
 */
package app.io;

import app.buffer.ChunkBuffer;

import app.codec.SeekPoints;

import app.playback.BasePlayerCommand;

import app.layout.BufferSizes;

public final class ChunkReader extends BasePlayerCommand {

    public int chunkSize;

    public int chunkCount;

    public final ChunkBuffer headerBuffer = new ChunkBuffer(BufferSizes.HEADER_SIZE);

    /**
     * Fixed at four, unlike the header buffer, whose size comes from BufferSizes.
     */
    public final ChunkBuffer trailerBuffer = new ChunkBuffer(4);

    public boolean finished;

    public boolean closed;

    public ChunkReader(final SeekPoints next) {
        super(next, 1);
    }

}
