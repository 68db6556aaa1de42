// Stand-in for the CUCC one-key login SDK's auth page, written from its callers (OneKeyLoginService, ClipWindowHelper),
// which only test whether an activity is it. No operator page ships with this app, so it closes at once (as
// com.sdk.mobile.ui.OauthActivity does).
package com.sdk.mobile.manager.login.cucc;

import android.app.Activity;
import android.os.Bundle;

public class OauthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
