// Stands in for the media library's failure to parse malformed data.
package parsing;

public final class MalformedDataException extends x1.e0_2 {
    private MalformedDataException(String message) {
        super(message);
    }

    public static MalformedDataException malformed(String message, Throwable cause) {
        MalformedDataException error = new MalformedDataException(message);
        error.initCause(cause);
        return error;
    }
}
