/*
 * Bundles mutable codec state in public fields that start at zero or false, except the Decoder,
 * which each instance creates for itself; callers read and change the fields directly.
 */
package util.codec;

import media.util.Decoder;

/**
 * 编解码运行时状态。
 * <p>
 * 持有若干计数字段、一张 256 项的表和一个 {@link Decoder}；非线程安全。
 */
public final class CodecState {
    public int lookahead;
    public int shiftBits;
    public int markOffset;
    public int writeOffset;
    public int bitCount;
    
    public int stateCount;
    
    public final int[] table = new int[256];
    
    public boolean eofReached;
    public final Decoder decoder;
    
    public CodecState() {
        this.decoder = new Decoder();
    }
}
