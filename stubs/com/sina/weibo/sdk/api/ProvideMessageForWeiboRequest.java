// Stand-in for the Sina Weibo share SDK (old obfuscated build): request Weibo started; a is its transaction.
package com.sina.weibo.sdk.api;

import android.os.Bundle;

public class ProvideMessageForWeiboRequest {
    public String a;

    public ProvideMessageForWeiboRequest(Bundle bundle) {
        if (bundle != null) {
            a = bundle.getString("_weibo_transaction");
        }
    }
}
