/*
 * Receives Weibo share results. onCreate builds the SDK object with an app key, calls a() on it,
 * passes the launching intent with this activity as the response callback, and then finishes.
 * onNewIntent passes later intents the same way. onResponse maps the SDK response field b to the
 * app's result code and reports it through ShareManager's listener, if one is set.
 */
package com.oblalor.android.comp.socialize;

import android.content.Intent;
import android.os.Bundle;

import com.oblalor.android.main.MainActivity;
import com.sina.weibo.sdk.api.f;

public class BaseWBShareActivity extends MainActivity implements f.a_2  {
    /** 微博微博分享接口实例 */
    public static com.sina.weibo.sdk.api.d mWeiboAPI;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWeiboAPI = com.sina.weibo.sdk.a_2.a(this, "YOUR_WEIBO_APP_KEY");
        mWeiboAPI.a();
        mWeiboAPI.a(getIntent(), this);
        // Finishes right after passing the intent on, so the activity shows no screen of its own.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mWeiboAPI.a(intent, BaseWBShareActivity.this);
    }

    @Override
    public void onResponse(com.sina.weibo.sdk.api.c_2 baseResp) {
        // 1:成功 2:取消 3:失败
        int resultCode = 3;
        // Value 0 becomes 1 and value 1 becomes 2; any other value keeps 3.
        switch (baseResp.b) {
            case 0:
                resultCode = 1;
                break;
            case 1:
                resultCode = 2;
                break;
            default:
                break;
        }
        if(ShareManager.getShareListener() != null) {
            ShareManager.getShareListener().onShareResult(resultCode, "微博分享");
        }

        // Finishes whether or not a listener was registered.
        finish();
    }
}
