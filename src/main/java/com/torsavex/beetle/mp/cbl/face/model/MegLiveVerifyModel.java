/*
 * Holds the result and message of the backend verify response. runVerify treats only
 * VERIFY_RESULT_PASS as success and reports other results through toString.
 */
package com.torsavex.beetle.mp.cbl.face.model;

import com.alibaba.fastjson.annotation.JSONField;

import org.json.JSONObject;

/**
 * {@link com.torsavex.beetle.mp.cbl.face.meglive.MegLiveManager#runVerify(String, String, String, String, String, com.torsavex.beetle.mp.bsal.api.IMegLiveService.MegLiveCallback)}
 */
public class MegLiveVerifyModel {

    public static final String VERIFY_RESULT_PASS = "1";
    public static final String VERIFY_RESULT_FAIL = "2";

    @JSONField(name = "result")
    public String result;

    @JSONField(name = "message")
    public String message;

    /**
     * optString turns missing keys into empty strings, so a response without "result" counts as
     * not passed, without throwing.
     */
    public void parseFromJsonObject(JSONObject o) {
        this.result = o.optString("result");
        this.message = o.optString("message");
    }

    @Override
    public String toString() {
        return "{" +
                "result='" + result + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
