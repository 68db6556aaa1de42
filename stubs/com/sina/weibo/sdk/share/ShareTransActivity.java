// Stand-in for the Sina Weibo share SDK: the SDK's transit activity; here it only closes itself.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.os.Bundle;

public class ShareTransActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
