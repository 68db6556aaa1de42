// Stand-in for the one-key login and verify SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package sdk.verify.internal.model;

import org.json.JSONObject;

/**
 * Token result of the CMCC operator SDK, read from the JSON it reports (the code given with it is
 * used when the JSON carries none).
 */
public class AccessTokenResultImpl extends AccessTokenResult {
    /** The operator's success code. */
    private static final int SUCCESS = 103000;

    public AccessTokenResultImpl(int code, JSONObject json) {
        this.code = json == null ? code : json.optInt("resultCode", code);
        this.message = json == null ? null : json.optString("desc");
        this.token = json == null ? null : json.optString("token");
    }

    @Override
    public boolean isSuccess() {
        return code == SUCCESS && token != null && token.length() > 0;
    }
}
