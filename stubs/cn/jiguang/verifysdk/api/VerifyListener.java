// Stand-in for the JiGuang verification (one-key login) SDK: result of a one-key login.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
