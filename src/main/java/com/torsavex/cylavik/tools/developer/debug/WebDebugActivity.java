/*
 * Hosts a WebDebugFragment as the main fragment of an activity that can be opened from any
 * Context.
 */
package com.torsavex.cylavik.tools.developer.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torsavex.cylavik.bls.common.GZBaseActivity;
import com.torsavex.cylavik.tools.developer.R;

/**
 * Web调试
 *
 */
public class WebDebugActivity extends GZBaseActivity {

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, since Android refuses
     * startActivity from such a context without it.
     */
    public static void startWebDebugActivity(Context context) {
        Intent intent = new Intent(context, WebDebugActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getMainContainerId() {
        return R.id.main_container;
    }

    @Override
    protected int getSubContainerId() {
        return R.id.sub_container;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Called after setContentView, so the main_container view that getMainContainerId names
        // already exists.
        showMainFragment(new WebDebugFragment());
    }

}
