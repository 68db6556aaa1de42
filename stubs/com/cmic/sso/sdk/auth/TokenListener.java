// Stand-in for the China Mobile one-key login SDK: result of a number prefetch or a login.
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
    void onGetTokenComplete(int requestCode, JSONObject result);
}
