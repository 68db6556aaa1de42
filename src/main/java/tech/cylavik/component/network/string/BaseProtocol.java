package tech.cylavik.component.network.string;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseProtocol {

    public int code;
    public String message;
    public JSONObject json;

    public String getMessage() {
        return message;
    }

    /**
     * Returns true only for code 0; parseData runs only when "data" is a JSON object.
     */
    public boolean parseResponse(String body) {
        try {
            json = new JSONObject(body);
            // A missing "code" reads as 0 and so counts as success.
            code = json.optInt("code");
            message = json.optString("message");
            if (code == 0) {
                JSONObject data = json.optJSONObject("data");
                if (data != null) {
                    parseData(data);
                }
                return true;
            } else {
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // On bad JSON, code is -2 and json is empty rather than null.
            code = -2;
            message = e.getMessage();
            json = new JSONObject();
            return false;
        }
    }

    public abstract void parseData(JSONObject data);

}
