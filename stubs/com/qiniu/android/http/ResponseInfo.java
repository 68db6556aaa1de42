// Stand-in for the Qiniu upload SDK: result of an upload. c() is the obfuscated name of isOK().
package com.qiniu.android.http;

import org.json.JSONObject;

public class ResponseInfo {
    public static final int NetworkError = -1;

    public final int statusCode;
    public final String error;
    public final JSONObject response;

    public ResponseInfo(int statusCode, String error, JSONObject response) {
        this.statusCode = statusCode;
        this.error = error;
        this.response = response;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null && response != null;
    }

    public boolean c() {
        return isOK();
    }

    @Override
    public String toString() {
        return "{ResponseInfo: statusCode:" + statusCode + ", error:" + error + "}";
    }
}
