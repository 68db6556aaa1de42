/*
 * Common reply fields of the recording API, extended by each reply model. Gson fills code and
 * message, and ApiRequestCallback treats code 0 as success.
 */
package tech.cylavik.com.aqvideo2record.model;

import java.io.Serializable;

/**
 * description: 接口返回基础model（code/message）
 * <p>
 */

public class BaseApiModel implements Serializable {

    private int code;
    private String message;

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
}
