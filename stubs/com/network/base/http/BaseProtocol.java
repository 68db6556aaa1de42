// Stand-in for the com.network.base HTTP library: the parsed answer of one request.
package com.network.base.http;

import android.text.TextUtils;

public abstract class BaseProtocol {
    public static final int SUCCESS = 0;
    public static final int ERROR_NETWORK = 1;
    public static final int ERROR_JSON = 2;

    public int status;
    protected String errMessage;

    /**
     * Reads the answer's data part; true when it could be read.
     */
    public abstract boolean parseFromJSONProtocol(String content);

    public String getErrorMessage() {
        return TextUtils.isEmpty(errMessage) ? "" : errMessage;
    }
}
