// Stand-in for the one-key login and verify SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package sdk.verify.internal.model;

/**
 * Result of an operator token request: its code and message and the access token it gave.
 */
public abstract class AccessTokenResult {
    protected int code;
    protected String message;
    protected String token;

    public abstract boolean isSuccess();

    public int getCode() {
        return code;
    }

    public int getErrorCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        return "code: " + code + ", message: " + message;
    }

    public String getToken() {
        return token;
    }

    public String getAccessToken() {
        return token;
    }
}
