package sdk.verify.core.error;

/**
 * A failed verify step with its error code (the codes of ErrorCodes / YJYZErr).
 */
public class VerifyException extends Exception {
    private final int code;

    public VerifyException(int code, String message) {
        super(message);
        this.code = code;
    }

    public VerifyException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
