package unnamed;

/**
 * Thrown when barcode contents cannot be encoded.
 */
public final class EncodeException extends Exception {

    public EncodeException() {
        super();
    }

    public EncodeException(String message) {
        super(message);
    }

    public EncodeException(Throwable cause) {
        super(cause);
    }
}
