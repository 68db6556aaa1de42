// Stand-in for the JiGuang verification (one-key login) SDK: result of init and of closing the login page.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T content);
}
