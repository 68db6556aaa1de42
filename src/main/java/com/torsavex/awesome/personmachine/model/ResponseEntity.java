/*
 * Parses the common response envelope of code, message and data; data is turned back into JSON
 * text and parsed again as dataClass, so a JSON true becomes Boolean.TRUE.
 */
package com.torsavex.awesome.personmachine.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * Tips: 默认解析类
 */
public class ResponseEntity<T> implements Serializable {

    public int code;
    public String message;
    public T data;

    public ResponseEntity parseData(String source, Class<T> dataClass) {
        JSONObject jsonObject = JSON.parseObject(source);
        if (jsonObject == null)
            return null;
        this.code = jsonObject.getInteger("code");
        this.message = jsonObject.getString("message");
        Object dataObj = jsonObject.get("data");
        // Without a data key, data keeps its earlier value, null on a new entity.
        if (dataObj != null) {
            this.data = JSON.parseObject(dataObj.toString(), dataClass);
        }
        return this;
    }

}
