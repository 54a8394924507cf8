package app.json;

/**
 * Thrown when reading data that is nested too deeply.
 */
public final class JsonDepthException extends RuntimeException {
    public JsonDepthException(String message) {
        super(message);
    }
}
