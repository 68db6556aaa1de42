// Stand-in for the in-app one-key login SDK (jianyan): the outcome of a report posted to its server, written from its callers
// (JianYanOneKeyLoginManager, JianYanOneKeyLoginActivity, JianYanPreCodeActivity): the response text, or the failure.
package com.ralvevan.jianyansdk.net;

public interface ApiCallback {
    void onSuccess(String response);

    void onFailure(String message);
}
