// Stand-in for the CUCC one-key login SDK's auth page, written from its caller UiOauthManager (started with the
// "resultMode" and "uiConfig" extras). No operator page ships with this app, so it closes at once.
package com.sdk.mobile.ui;

import android.app.Activity;
import android.os.Bundle;

public class OauthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
