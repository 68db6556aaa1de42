// Stand-in for the one-key login and verify SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package sdk.verify.internal.model;

import org.json.JSONObject;

/**
 * Pre-verify result of the CMCC operator SDK, read from the code and JSON it reports; the JSON is
 * the payload.
 */
public class PreGetTokenResult extends OperatorResult {
    /** The operator's success code. */
    private static final String SUCCESS = "103000";
    private final String resultCode;

    public PreGetTokenResult(int code, JSONObject json) {
        this.code = code;
        this.data = json;
        this.resultCode = json == null ? null : json.optString("resultCode");
        this.message = json == null ? null : json.optString("desc");
    }

    @Override
    public boolean isSuccessful() {
        return json() != null && SUCCESS.equals(resultCode);
    }

    private JSONObject json() {
        return (JSONObject) data;
    }

    @Override
    public String getErrorMessage() {
        return "code: " + code + ", resultCode: " + resultCode + ", message: " + message;
    }
}
