/*
 * Parses a raw AMR stream: a magic header selects narrow or wide band, then each one-byte frame
 * header is peeked and mapped through that band's size table, and the frame's bytes go to the
 * single track as one sample stamped 20000 us after the previous one. read() does one step per
 * call. It checks the header at position zero, emits the format once, writes frame bytes, and
 * emits a seek map once. The state carried between calls covers a partly written frame, the
 * running timestamp, and the first frame's size and position.
 */
package extractor.amr;

import app.seekmap.UnseekableSeekMap;

import app.compose.modifier.CoroutineBuilders;

import app.codec.ChunkInput;
import app.codec.ConstantBitrateSeekMap;
import app.codec.DataInput;
import app.codec.Extractor;
import app.codec.ExtractorOutput;
import app.codec.OutputSink;
import app.codec.PositionHolder;
import app.codec.SeekPoints;

import app.core2.Encodings;

import media.util.Assertions;
import media.util.BinarySearch;

import androidx.media3.common.C;
import androidx.media3.common.ILu4e28u4e28l_2;
import androidx.media3.common.Lu4e28lLLL_2;
import androidx.media3.common.ParserException;

import com.google.common.collect.ImmutableList;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

/**
 * 窄带与宽带 AMR 容器的提取器。
 */
public final class AmrExtractor implements Extractor {

    /**
     * Frame sizes in bytes, indexed by the four-bit frame type taken from bits 3 to 6 of each
     * frame header.
     */
    public static final int[] NB_FRAME_SIZES = {13, 14, 16, 18, 20, 21, 27, 32, 6, 7, 6, 6, 1, 1, 1, 1};
    public static final int[] WB_FRAME_SIZES = {18, 24, 33, 37, 41, 47, 51, 59, 61, 6, 1, 1, 1, 1, 1, 1};

    static {
        // 读取静态字段，使 BinarySearch 先完成类初始化
        int threshold = BinarySearch.THRESHOLD;
    }

    public static final byte[] AMR_NB_HEADER = "#!AMR\n".getBytes(Encodings.CHARSET);
    public static final byte[] AMR_WB_HEADER = "#!AMR-WB\n".getBytes(Encodings.CHARSET);

    /**
     * The sample rate for narrow band AMR.
     */
    private static final int SAMPLE_RATE_NB = 8000;
    /**
     * Index 8 holds 61, the largest entry in either table, and it is used as the maximum sample
     * size for both bands.
     */
    public static final int WB_MAX_FRAME_SIZE = WB_FRAME_SIZES[8];
    /**
     * The sample rate for wide band AMR.
     */
    private static final int SAMPLE_RATE_WB = 16000;
    /**
     * The number of samples in a frame (20 ms at a sample rate of 8000 Hz).
     */
    private static final int NUM_SAMPLES_PER_FRAME = 160;
    /**
     * The duration of each frame in us.
     */
    private static final long FRAME_DURATION_US =
            1000000L * NUM_SAMPLES_PER_FRAME / SAMPLE_RATE_NB;

    private static final int FLAG_ENABLE_CONSTANT_BITRATE_SEEKING = 1;
    private static final int FLAG_ENABLE_CONSTANT_BITRATE_SEEKING_ALWAYS = 2;
    private static final int MIN_CONSECUTIVE_FRAMES_FOR_CONSTANT_BITRATE_SEEKING = 20;
    private static final int RESULT_CONTINUE = 0;
    private static final int RESULT_END_OF_INPUT = -1;

    public final int flags;
    // Extractor outputs.
    public ExtractorOutput output;
    public SeekPoints trackOutput;
    public final byte[] scratch;
    public OutputSink seekMap;

    /**
     * Holds the current frame's size in bytes as returned by readFrameType, not a type code, and
     * is passed on as the sample size.
     */
    public int currentFrameType;
    /**
     * Bytes of the current frame still to be written; 0 means the next read() starts a new frame
     * by reading its header.
     */
    public int remainingFrameBytes;
    /**
     * Time of the first frame read after a seek, derived from the byte position and added to
     * timestampUs for every sample.
     */
    public long timeOffsetUs;
    public long timestampUs;
    public boolean isWideband;
    public boolean headerWritten;
    public long firstSamplePosition;
    public int firstFrameType;
    /**
     * Counts each frame whose size equals the first frame's, not only an unbroken run, and nothing
     * shown resets it.
     */
    public int consecutiveFrames;

    public boolean seekMapWritten;

    /**
     * Creates a new extractor.
     */
    public AmrExtractor() {
        flags = 0;
        scratch = new byte[1];
        // -1 means no frame has been read yet, so readFrames records the first frame's position
        // and size on its first header.
        firstFrameType = -1;
    }

    @Override
    public Extractor getUnderlyingImplementation() {
        return this;
    }

    @Override
    public boolean sniff(DataInput input) throws IOException {
        return sniffInternal((ChunkInput) input);
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
        // Registers one track with arguments 0 and 1 and closes track registration; read() asserts
        // this track exists, so init must run first.
        trackOutput = output.track(0, 1);
        output.endTracks();
    }

    @Override
    public ImmutableList getSniffFailureDetails() {
        return ImmutableList.of();
    }

    @Override
    public void seek(long position, long timeUs) {
        // Clearing remainingFrameBytes drops any partly written frame, so the next read starts at
        // a frame header at the new position.
        timestampUs = 0;
        currentFrameType = 0;
        remainingFrameBytes = 0;
        if (position != 0 && seekMap instanceof ConstantBitrateSeekMap) {
            ConstantBitrateSeekMap cbrSeekMap = (ConstantBitrateSeekMap) seekMap;
            // Converts the byte distance past the first sample into microseconds: with bitrate
            // 5200, a position 1300 bytes past it gives 1300 * 8000000 / 5200 = 2000000 us, and
            // positions before the first sample clamp to 0.
            timeOffsetUs =
                    Math.max(0L, position - cbrSeekMap.firstSamplePosition) * 8000000L
                            / cbrSeekMap.bitrate;
        } else {
            timeOffsetUs = 0;
        }
    }

    @Override
    public void release() {
        // Do nothing.
    }

    @Override
    public int read(DataInput input, PositionHolder seekPosition) throws IOException {
        Assertions.checkStateNotNull(trackOutput);
        int threshold = BinarySearch.THRESHOLD;

        // The magic header is checked and skipped only at position zero; later calls continue
        // straight from frame data.
        if (((ChunkInput) input).position == 0 && !sniffInternal((ChunkInput) input)) {
            throw ParserException.createForMalformedContainer("Could not find AMR header.", null);
        }

        maybeOutputFormat();
        int numConsecutiveBytesRead = readFrames(input);
        ChunkInput chunkInput = (ChunkInput) input;

        maybeOutputSeekMap(chunkInput, numConsecutiveBytesRead);
        // Returns 0 to continue or -1 at end of input, the values of RESULT_CONTINUE and
        // RESULT_END_OF_INPUT.
        return numConsecutiveBytesRead;
    }

    /**
     * Peeks data from the beginning of the input to determine if the AMR header can be found.
     *
     * @param input The input.
     * @return Whether the input appears to be in the specified AMR format.
     * @throws IOException Thrown if there was an error reading from the input.
     */
    public boolean sniffInternal(ChunkInput input) throws IOException {
        // The peek position goes back to 0 before each try, so the wide band check reads the same
        // starting bytes as the narrow band check.
        input.peekPosition = 0;
        byte[] header = new byte[AMR_NB_HEADER.length];
        input.peekFully(header, 0, AMR_NB_HEADER.length, false);
        if (Arrays.equals(header, AMR_NB_HEADER)) {
            isWideband = false;
            // Only a match consumes the header, so a failed sniff leaves the read position where
            // it was.
            input.skipFully(AMR_NB_HEADER.length);
            return true;
        }

        input.peekPosition = 0;
        header = new byte[AMR_WB_HEADER.length];
        input.peekFully(header, 0, AMR_WB_HEADER.length, false);
        if (Arrays.equals(header, AMR_WB_HEADER)) {
            isWideband = true;
            input.skipFully(AMR_WB_HEADER.length);
            return true;
        }

        return false;
    }

    /**
     * Outputs the track's format if not already output.
     */
    private void maybeOutputFormat() {
        // headerWritten makes the format go out once; the band chosen by sniffInternal sets the
        // mime type and the sample rate, 16000 for wide band and 8000 otherwise.
        if (!headerWritten) {
            headerWritten = true;
            String sampleMimeType = isWideband ? "audio/amr-wb" : "audio/3gpp";
            int sampleRate = isWideband ? SAMPLE_RATE_WB : SAMPLE_RATE_NB;
            ILu4e28u4e28l_2 formatBuilder = new ILu4e28u4e28l_2();
            formatBuilder.Ll丨1 = Lu4e28lLLL_2.IL丨丨l(sampleMimeType);
            formatBuilder.lIi丨I = WB_MAX_FRAME_SIZE;
            formatBuilder.丨丨丨1丨 = 1;
            formatBuilder.L丨lLLL = sampleRate;
            CoroutineBuilders.outputFormat(formatBuilder, trackOutput);
        }
    }

    /**
     * Reads and outputs frames from the input.
     */
    private int readFrames(DataInput input) throws IOException {
        // A new header is read only after the previous frame is fully written, so a frame split
        // across calls keeps its size.
        if (remainingFrameBytes == 0) {
            try {
                currentFrameType = readFrameType((ChunkInput) input);
                remainingFrameBytes = currentFrameType;
                if (firstFrameType == -1) {
                    firstSamplePosition = ((ChunkInput) input).position;
                    firstFrameType = currentFrameType;
                }
                if (firstFrameType == currentFrameType) {
                    consecutiveFrames++;
                }
            } catch (EOFException e) {
                return RESULT_END_OF_INPUT;
            }
        }

        // Write a sample.
        int bytesWritten = trackOutput.sampleData(input, remainingFrameBytes, true);
        if (bytesWritten != RESULT_END_OF_INPUT) {
            // sampleData may write fewer bytes than asked for, and the rest is written on later
            // calls before the sample's metadata is emitted.
            remainingFrameBytes -= bytesWritten;
            if (remainingFrameBytes <= 0) {
                trackOutput
                        .sampleMetadata(
                                timeOffsetUs + timestampUs,
                                /* flags= */ 1,
                                currentFrameType,
                                /* offset= */ 0,
                                /* cryptoData= */ null);
                // Time advances only after a frame is complete, so partial writes do not shift
                // later timestamps.
                timestampUs += FRAME_DURATION_US;
            }
            return RESULT_CONTINUE;
        }

        return RESULT_END_OF_INPUT;
    }

    /**
     * Outputs a seek map if not already output.
     */
    private void maybeOutputSeekMap(
            ChunkInput input, int numConsecutiveBytesRead) {
        if (!seekMapWritten) {
            // A constant bitrate map needs the flag, a known input length and a current frame size
            // equal to the first one; otherwise an unseekable map is output at once.
            if ((flags & FLAG_ENABLE_CONSTANT_BITRATE_SEEKING) != 0
                    && input.length != -1L
                    && (firstFrameType == -1 || firstFrameType == currentFrameType)) {
                // Wait for enough frames of the same size, or the end of input, before
                // outputting a constant bitrate seek map.
                if (consecutiveFrames < MIN_CONSECUTIVE_FRAMES_FOR_CONSTANT_BITRATE_SEEKING
                        && numConsecutiveBytesRead != RESULT_END_OF_INPUT) {
                    // Returns without marking the map written, so the check runs again on the next
                    // read.
                    return;
                }
                boolean canUseConstantBitrateSeeking =
                        (flags & FLAG_ENABLE_CONSTANT_BITRATE_SEEKING_ALWAYS) != 0;
                // Bits per second from the first frame's size: a 13-byte frame every 20000 us
                // gives 13 * 8000000 / 20000 = 5200.
                int bitrate = (int) (firstFrameType * 8000000L / FRAME_DURATION_US);
                seekMap =
                        new ConstantBitrateSeekMap(
                                input.length,
                                firstSamplePosition,
                                bitrate,
                                firstFrameType,
                                canUseConstantBitrateSeeking);
                this.output.seekMap(seekMap);
                seekMapWritten = true;
            } else {
                seekMap = new UnseekableSeekMap(C.TIME_UNSET);
                this.output.seekMap(seekMap);
                seekMapWritten = true;
            }
        }
    }

    /**
     * Reads the next frame header and returns the size of that frame.
     *
     * @throws EOFException Thrown when there are not enough bytes left to read the next frame header.
     * @throws IOException  Thrown if there was an error reading from the input.
     */
    public int readFrameType(ChunkInput input)
            throws IOException {
        input.peekPosition = 0;
        input.peekFully(scratch, /* offset= */ 0, /* length= */ 1, false);
        int frameHeader = scratch[0];
        // Mask 0x83 tests bit 7 and bits 0 and 1, all of which must be clear; a byte read as
        // negative fails because its bit 7 is set.
        if ((frameHeader & 0x83) > 0) {
            throw ParserException.createForMalformedContainer(
                    "Invalid padding bits for frame header " + frameHeader, /* cause= */ null);
        }

        // For example, header 0x3C has no padding bits set and gives type 7, which is a 32-byte
        // narrow band frame.
        int frameType = (frameHeader >> 3) & 0x0F;

        if (!(frameType >= 0 && frameType <= 15) || (!isValidFrameType(frameType))) {
            throw ParserException.createForMalformedContainer(
                    "Illegal AMR " + (isWideband ? "WB" : "NB") + " frame type " + frameType,
                    /* cause= */ null);
        }
        int frameSize = isWideband ? WB_FRAME_SIZES[frameType] : NB_FRAME_SIZES[frameType];
        return frameSize;
    }

    private boolean isValidFrameType(int frameType) {
        // Wide band excludes frame types 10..13, narrow band excludes 12..14.
        return !isWideband ? frameType < 12 || frameType > 14 : (frameType < 10 || frameType > 13);
    }
}
