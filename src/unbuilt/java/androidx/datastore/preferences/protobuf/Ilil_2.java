/*
 * At class initialization, loads the FileOutputStream class and tries to find the offset of its
 * channel field. It looks up the field only when the Li1l_2.Ilil flag is set, and uses Li1l_2.I1I
 * to get the offset. It also exposes a ThreadLocal that all threads share as one holder, with a
 * separate value per thread.
 */
package androidx.datastore.preferences.protobuf;

import java.lang.reflect.Field;

public abstract class Ilil_2 {

    public static final ThreadLocal IL1Iii = new ThreadLocal<>();

    /**
     * This is null when java.io.FileOutputStream cannot be loaded, and the offset then falls back
     * to -1.
     */
    public static final Class fileOutputStreamClass;

    public static final long channelFieldOffset;

    // Field offset of FileOutputStream.channel, or -1 when it cannot be determined.
    static {
        Class fileOutputStream = null;
        try {
            fileOutputStream = Class.forName("java.io.FileOutputStream");
        } catch (ClassNotFoundException e) {
        }

        fileOutputStreamClass = fileOutputStream;

        long offset;
        if (fileOutputStreamClass != null) {
            try {
                if (Li1l_2.Ilil) {
                    Field field = fileOutputStreamClass.getDeclaredField("channel");
                    offset = Li1l_2.I1I.lIi丨I(field);
                } else {
                    offset = -1;
                }
            } catch (Throwable e) {
                offset = -1;
            }
        } else {
            offset = -1;
        }

        channelFieldOffset = offset;
    }

}
