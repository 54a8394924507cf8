// Stand-in for the JSON writer's quoted-string helper; hands on to Moshi's JsonWriter.
package jsonwriter;

import com.squareup.moshi.JsonWriter;
import java.io.IOException;
import okio.BufferedSink;

public final class JsonStringWriter {
    public static void writeQuoted(BufferedSink sink, String value) throws IOException {
        JsonWriter writer = JsonWriter.of(sink);
        writer.value(value);
        writer.flush();
    }
}
