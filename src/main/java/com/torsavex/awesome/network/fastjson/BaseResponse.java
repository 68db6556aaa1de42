/*
 * Generic envelope for the server's JSON replies, with a status code, a message and a typed
 * payload read from "data"; toString writes it back as JSON.
 */
package com.torsavex.awesome.network.fastjson;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * 服务器返回的数据都可以解析成此类，例如：
 * {
 * "code": 0,
 * "message": "SUCCESS",
 * "data": {
 * ...
 * }
 * }
 */
public class BaseResponse<T> {
    public int code;
    public String message;
    @JSONField(name = "data")
    public T data;

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
