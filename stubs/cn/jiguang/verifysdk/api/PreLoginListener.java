// Stand-in for the JiGuang verification (one-key login) SDK: result of prefetching the phone number.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
