/*
 * Abstract base for a streaming JSON reader that tracks its nesting as a stack kept in three
 * parallel arrays: scopes holds an int code for each level, and pathNames and pathIndices hold
 * that level's name or index. push adds a level and grows all three arrays together. getPath
 * renders the stack as a path string, which is used in the messages of the exceptions raised by
 * syntaxError and push.
 */
package app.json;

import com.squareup.moshi.JsonReader.Token;

import java.io.Closeable;
import java.util.Arrays;

public abstract class JsonReader implements Closeable {

    public int stackSize;
    public int[] scopes;
    public String[] pathNames;
    public int[] pathIndices;

    public JsonReader() {
        scopes = new int[32];
        pathNames = new String[32];
        pathIndices = new int[32];
    }

    public abstract boolean hasNext();

    public abstract Token peek();

    public abstract void beginArray();

    public abstract void endArray();

    public abstract void beginObject();

    public abstract void endObject();

    public abstract int selectName(JsonOptions options);

    public abstract void skipValue();

    public abstract String nextString();

    public abstract boolean nextBoolean();

    public abstract void nextNull();

    public abstract double nextDouble() throws JsonEncodingException;

    public abstract int nextInt();

    public final void syntaxError(String message) {
        // The checked exception is thrown without being declared.
        throw sneakyThrow(new JsonEncodingException(message + " at path " + getPath()));
    }

    /**
     * Codes 1 and 2 print as [index], codes 3 to 5 print as a dot followed by the name (the name
     * is left out when null), and any other code prints nothing. Example: scopes {1, 3},
     * pathIndices[0] 4 and pathNames[1] id give $[4].id.
     */
    public final String getPath() {
        StringBuilder result = new StringBuilder("$");
        for (int i = 0; i < stackSize; i++) {
            int scope = scopes[i];
            if (scope != 1 && scope != 2) {
                if (scope == 3 || scope == 4 || scope == 5) {
                    result.append('.');
                    String name = pathNames[i];
                    if (name != null) {
                        result.append(name);
                    }
                }
            } else {
                result.append('[');
                result.append(pathIndices[i]);
                result.append(']');
            }
        }
        return result.toString();
    }

    /**
     * Only scopes is written here; callers set pathNames and pathIndices themselves. Capacity
     * doubles from 32 to 64, 128 and 256, and a push when 256 levels are full throws
     * JsonDepthException.
     */
    public final void push(int newTop) {
        if (stackSize == scopes.length) {
            if (stackSize == 256) {
                throw new JsonDepthException("Nesting too deep at " + getPath());
            }
            scopes = Arrays.copyOf(scopes, scopes.length * 2);
            pathNames = Arrays.copyOf(pathNames, pathNames.length * 2);
            pathIndices = Arrays.copyOf(pathIndices, pathIndices.length * 2);
        }
        scopes[stackSize++] = newTop;
    }

    /**
     * Escape sequences for the ASCII characters that must be escaped in JSON strings; null for
     * all other ASCII characters.
     */
    public static final String[] escapes = new String[128];

    static {
        for (int i = 0; i <= 0x1f; i++) {
            escapes[i] = String.format("\\u%04x", (int) i);
        }
        escapes['"'] = "\\\"";
        escapes['\\'] = "\\\\";
        escapes['\t'] = "\\t";
        escapes['\b'] = "\\b";
        escapes['\n'] = "\\n";
        escapes['\r'] = "\\r";
        escapes['\f'] = "\\f";
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
