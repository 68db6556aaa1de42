// Stand-in for the one-key login and verify SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package sdk.verify.internal.model;

import org.json.JSONObject;

/**
 * Token result of the CTCC operator SDK, read from the JSON text it reports: result 0 is success,
 * msg the message and data.accessCode the token. Text that is not JSON is a failure.
 */
public class StringAccessTokenResult extends AccessTokenResult {

    public StringAccessTokenResult(String result) {
        this.code = -1;
        this.message = result;
        try {
            JSONObject json = new JSONObject(result);
            this.code = json.optInt("result", -1);
            this.message = json.optString("msg");
            JSONObject data = json.optJSONObject("data");
            this.token = data == null ? null : data.optString("accessCode");
        } catch (Exception e) {
            // Not JSON: kept as a failure with the text as its message.
        }
    }

    @Override
    public boolean isSuccess() {
        return code == 0;
    }
}
