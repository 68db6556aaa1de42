/*
 * Shows a screen built only from the activity_wv_cache_debug layout, with no logic of its own.
 */
package com.torsavex.awesome.rncache;

import android.app.Activity;
import android.os.Bundle;

import com.torsavex.awesome.rnoffline.R;

public class WVCacheDebugActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wv_cache_debug);
    }

}
