/*
 * Base for response objects: parses an envelope with code, message and data fields and stores
 * status and message. The data string is handed to the subclass's parseFromJSONProtocol only when
 * the code equals SUCCESS. Any other code, or any exception while parsing, yields false.
 */
package com.mobile.base.http;

import android.text.TextUtils;

import org.apache.http.Header;
import org.json.JSONObject;

public abstract class BaseProtocol implements IParseFormJSON{
    public final static int SUCCESS = 0;
    public final static int ERROR_NETWORK = 1;
    public final static int ERROR_JSON = 2;
    public final static int ERROR_OTHER = -100;
    public int status;
    protected String data;
    private String errMessage;
    private Header[] header;

    public String getErrorMessage() {
        // Falls back to a fixed message asking the user to check the network when the server sent
        // no message or nothing was parsed.
        if(TextUtils.isEmpty(errMessage)){
            return  "获取数据失败，请检查网络";
        }
        return errMessage;
    }

    public boolean parseFromJSON(String jsonString){
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // A missing code becomes -1, which is not SUCCESS, so parsing fails.
            status = jsonObject.optInt("code",-1);
            errMessage = jsonObject.optString("message");
            // optString gives "" when absent and the JSON text when data is an object or array.
            data = jsonObject.optString("data");
            if(status != SUCCESS){
                return  false;
            }
            return parseFromJSONProtocol(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public abstract boolean parseFromJSONProtocol(String data);

}
