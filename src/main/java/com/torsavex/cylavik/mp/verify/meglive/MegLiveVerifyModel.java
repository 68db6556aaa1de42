/*
 * Holds the parsed verify response. result is compared with VERIFY_RESULT_PASS to decide success,
 * and message is shown to the user on failure.
 */
package com.torsavex.cylavik.mp.verify.meglive;

import com.alibaba.fastjson.annotation.JSONField;

public class MegLiveVerifyModel {
    @JSONField(name = "message")
    public String message;
    @JSONField(name = "result")
    public String result;
    public static final String VERIFY_RESULT_PASS = "1";
    public static final String VERIFY_RESULT_FAIL = "2";
}
