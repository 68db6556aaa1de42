package com.cylavik.im.httplib.response;

/**
 * Envelope of every IM http reply: {"code": 0, "message": "...", "data": {...}}. Code 0 is
 * success; any other code is a failure whose text is in message.
 */
public class RemoteResponse<T> {

    private int code;

    private String message;

    private T data;

    public boolean isOK() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
