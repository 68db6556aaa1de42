// Stand-in for the in-app one-key login SDK (jianyan): posts a request's parameters to the SDK's server, written from its callers
// (JianYanOneKeyLoginManager, JianYanOneKeyLoginActivity, JianYanPreCodeActivity). No request leaves the app here: each
// post fails at once.
package com.ralvevan.jianyansdk.net;

import java.util.Map;

public class HttpPoster {
    private final String url;

    public HttpPoster(String url) {
        this.url = url;
    }

    public void post(Map params, ApiCallback callback) {
        if (callback != null) {
            callback.onFailure("the one-key login SDK's server is not available: " + url);
        }
    }
}
