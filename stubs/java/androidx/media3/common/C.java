// Stand-in for media3's C (media3 is not served here): the unset time and index.
package androidx.media3.common;

public final class C {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public static final int INDEX_UNSET = -1;
}
