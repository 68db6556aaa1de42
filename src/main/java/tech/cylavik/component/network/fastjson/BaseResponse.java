package tech.cylavik.component.network.fastjson;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * Envelope of the JSON APIs parsed with fastjson: code 0 means success, message carries the
 * server's text and data the payload.
 */
public class BaseResponse<T> implements Serializable {

    public int code;

    public String message;

    public T data;

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
