package app.json;

import java.io.IOException;

/**
 * Thrown when reading data that is not in JSON format.
 */
public final class JsonEncodingException extends IOException {
    public JsonEncodingException(String message) {
        super(message);
    }
}
