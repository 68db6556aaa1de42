package com.torsavex.awesome.uc;

import java.io.Serializable;

/**
 * Body of a user center http response: a result code (0 is success), a message and the payload.
 * Utils.dispatchResult also builds one locally for failed calls (-1 no response, -2 non-2xx).
 */
public class HttpResult<T> implements Serializable {
    public int code;
    public String message;
    public T data;

    public HttpResult() {
    }

    public HttpResult(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }
}
