/*
 * Shows the wvcache_debug_layout screen and does nothing else when created.
 */
package com.torsavex.awesome.wvcache;

import android.app.Activity;
import android.os.Bundle;

public class WVCacheDebugActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wvcache_debug_layout);
    }
}
