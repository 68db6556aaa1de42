// Stand-in for the China Mobile one-key login SDK: its login page; never opened here, it only closes itself.
package com.cmic.sso.sdk.activity;

import android.app.Activity;
import android.os.Bundle;

public class LoginAuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
