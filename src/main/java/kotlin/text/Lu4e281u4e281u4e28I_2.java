/*
 * Builds hexadecimal lookup tables once, when the class loads. The published table maps each byte
 * value from 0 to 255 to its two lower-case hex characters packed into one int, so a caller can
 * format a byte with a single array read.
 */
package kotlin.text;

import java.util.Arrays;

public abstract class Lu4e281u4e281u4e28I_2 {

    // Each entry holds the two lower-case hex digits of a byte: high digit in bits 8-15, low digit in bits 0-7.
    public static final int[] BYTE_TO_LOWER_CASE_HEX_DIGITS;

    static {
        String lowerHexChars = "0123456789abcdef";
        String upperHexChars = "0123456789ABCDEF";
        int[] lowerHex = new int[256];
        for (int i = 0; i < 256; i++) {
            // The high nibble selects the first character and the low nibble the second. Example:
            // 0xA5 gives 'a' (0x61) shifted left by 8, combined with '5' (0x35), so the entry is
            // 0x6135.
            lowerHex[i] = (lowerHexChars.charAt(i >> 4) << 8) | lowerHexChars.charAt(i & 0xF);
        }
        BYTE_TO_LOWER_CASE_HEX_DIGITS = lowerHex;
        int[] upperHex = new int[256];
        for (int i = 0; i < 256; i++) {
            upperHex[i] = (upperHexChars.charAt(i >> 4) << 8) | upperHexChars.charAt(i & 0xF);
        }
        int[] digits = new int[256];
        Arrays.fill(digits, -1);
        for (int i = 0, value = 0; i < lowerHexChars.length(); i++, value++) {
            digits[lowerHexChars.charAt(i)] = value;
        }
        for (int i = 0, value = 0; i < upperHexChars.length(); i++, value++) {
            digits[upperHexChars.charAt(i)] = value;
        }
        long[] digitsLong = new long[256];
        Arrays.fill(digitsLong, 0xffffffffffffffffL);
        for (int i = 0, value = 0; i < lowerHexChars.length(); i++, value++) {
            digitsLong[lowerHexChars.charAt(i)] = (long) value;
        }
        for (int i = 0, value = 0; i < upperHexChars.length(); i++, value++) {
            digitsLong[upperHexChars.charAt(i)] = (long) value;
        }
    }
}
