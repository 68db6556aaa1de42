// Stand-in for the CUCC one-key login SDK's OauthResultMode, written from its callers UiOauthManager and
// JianYanOneKeyLoginManager: a result code, message and status, with the data and the seq of a success (a null seq
// marks a failure). Passed to the auth page as an Intent extra, hence Serializable.
package com.sdk.base.framework.bean;

import java.io.Serializable;

public class OauthResultMode implements Serializable {
    private final int code;
    private final String msg;
    private final int status;
    private final Object object;
    private final String seq;

    public OauthResultMode(int code, String msg, int status) {
        this(code, msg, status, null, null);
    }

    public OauthResultMode(int code, String msg, int status, Object object, String seq) {
        this.code = code;
        this.msg = msg;
        this.status = status;
        this.object = object;
        this.seq = seq;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public Object getObject() {
        return object;
    }

    public String getSeq() {
        return seq;
    }
}
