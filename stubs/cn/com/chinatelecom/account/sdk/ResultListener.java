// Stand-in for the China Telecom one-key login SDK (UI build): result of a request, as a JSON string.
package cn.com.chinatelecom.account.sdk;

public interface ResultListener {
    void onResult(String result);
}
