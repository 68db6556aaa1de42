// Stand-in for the JiGuang verification (one-key login) SDK: the 5-value result of prefetching the phone number,
// written from the Kotlin login classes (uc/login/impl/jiguang/custom, uc/login/impl/multiple/custom), which pass
// JVerificationInterface.preLogin(context, timeout) a lambda (code, content, operator, securityNum, operatorReturn).
// The callers never name this type; the name is this stand-in's own.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface PreLoginResultListener {
    void onResult(int code, String content, String operator, String securityNum, JSONObject operatorReturn);
}
