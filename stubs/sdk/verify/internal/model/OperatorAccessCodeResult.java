// Stand-in for the one-key login and verify SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package sdk.verify.internal.model;

/**
 * Pre-verify result of the CUCC operator SDK: code 0 is success; data is the operator's payload
 * (null on failure) and extra the operator's trace value.
 */
public class OperatorAccessCodeResult extends OperatorResult {
    private final int carrierType;
    private final String extra;

    public OperatorAccessCodeResult(int code, String message, int carrierType, Object data, String extra) {
        this.code = code;
        this.message = message;
        this.carrierType = carrierType;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public boolean isSuccessful() {
        return code == 0;
    }

    @Override
    public String getErrorMessage() {
        return "code: " + code + ", message: " + message + ", carrierType: " + carrierType + ", extra: " + extra;
    }
}
