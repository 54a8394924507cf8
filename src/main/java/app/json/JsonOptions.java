/*
 * Prepares JSON names for matching against encoded input. Each factory writes every string in
 * escaped, quoted JSON form into one reused okio Buffer, drops the opening quote and keeps the
 * rest as a ByteString. The byte strings become an okio Options, stored with a copy of the source
 * strings so that an index chosen from the options maps back to its name.
 */
package app.json;

import java.io.IOException;

import jsonwriter.JsonStringWriter;
import okio.Buffer;
import okio.ByteString;
import okio.Options;

public final class JsonOptions {

    public final String[] strings;
    public final Options options;

    public JsonOptions(String[] strings, Options options) {
        this.strings = strings;
        this.options = options;
    }

    /**
     * Escaping is delegated to JsonStringWriter.writeQuoted, and any IOException is rethrown as an
     * AssertionError so that callers need not handle it.
     */
    public static JsonOptions ofEscaped(String... strings) {
        try {
            ByteString[] result = new ByteString[strings.length];
            Buffer buffer = new Buffer();
            for (int i = 0; i < strings.length; i++) {
                JsonStringWriter.writeQuoted(buffer, strings[i]);
                buffer.readByte(); // Skip the leading double quote.
                result[i] = buffer.readByteString();
            }
            return new JsonOptions(strings.clone(), Options.of(result));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Escapes inline using the JsonReader.escapes table. Example: for a, newline, b, the buffer
     * holds quote, a, backslash, n, b, quote, and the stored entry keeps everything after the
     * first quote.
     */
    public static JsonOptions ofQuoted(String... strings) throws IOException {
        ByteString[] result = new ByteString[strings.length];
        Buffer buffer = new Buffer();
        for (int i = 0; i < strings.length; i++) {
            String data = strings[i];
            String[] replacements = JsonReader.escapes;
            buffer.writeByte('"');
            int length = data.length();
            int last = 0;
            for (int j = 0; j < length; j++) {
                char c = data.charAt(j);
                String replacement;
                // ASCII characters use the escapes table, where null means the character is copied
                // as is; of all other characters, only U+2028 and U+2029 are escaped.
                if (c < 128) {
                    replacement = replacements[c];
                    if (replacement == null) {
                        continue;
                    }
                } else if (c == '\u2028') {
                    replacement = "\\u2028";
                } else {
                    if (c != '\u2029') {
                        continue;
                    }
                    replacement = "\\u2029";
                }
                // Unescaped characters are copied as a single run, from last up to j, before the
                // replacement is written.
                if (last < j) {
                    buffer.writeUtf8(data, last, j);
                }
                buffer.writeUtf8(replacement);
                last = j + 1;
            }
            if (last < length) {
                buffer.writeUtf8(data, last, length);
            }
            buffer.writeByte('"');
            buffer.readByte(); // Skip the leading double quote.
            result[i] = buffer.readByteString();
        }
        return new JsonOptions(strings.clone(), Options.of(result));
    }
}
