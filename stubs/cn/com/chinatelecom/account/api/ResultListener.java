// Stand-in for the China Telecom one-key login SDK: result of a request, as a JSON string.
package cn.com.chinatelecom.account.api;

public interface ResultListener {
    void onResult(String result);
}
