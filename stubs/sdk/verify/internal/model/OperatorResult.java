// Stand-in for the one-key login and verify SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package sdk.verify.internal.model;

/**
 * Result of an operator pre-verify: its code and message, the operator's payload and the time (ms)
 * until which the result may be reused (0: not to be reused).
 */
public abstract class OperatorResult {
    protected int code;
    protected String message;
    protected Object data;
    protected long expireTime;

    public abstract boolean isSuccessful();

    /**
     * A result can be handed on only when it succeeded.
     */
    public boolean isValid() {
        return isSuccessful();
    }

    public Object getData() {
        return data;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getErrorMessage() {
        return "code: " + code + ", message: " + message;
    }
}
