// Stand-in for the plugin's QR/bar code scanner screen (zxing capture activity, not in the tree): there is
// no camera scanner here, so it closes at once with RESULT_CANCELED and no "CAPTURERESULT".
package com.google.zxing.client.activity;

import android.app.Activity;
import android.os.Bundle;

public class MipcaActivityCapture extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
