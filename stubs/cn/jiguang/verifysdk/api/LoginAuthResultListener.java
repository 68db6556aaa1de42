// Stand-in for the JiGuang verification (one-key login) SDK: the 4-value result of a one-key login, written from
// the Kotlin login classes (uc/login/impl/jiguang/custom, uc/login/impl/multiple/custom), which pass
// JVerificationInterface.loginAuth(context, timeout) a lambda (code, content, operator, operatorReturn).
// The callers never name this type; the name is this stand-in's own.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface LoginAuthResultListener {
    void onResult(int code, String content, String operator, JSONObject operatorReturn);
}
