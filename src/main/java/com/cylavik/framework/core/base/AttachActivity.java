/*
 * On each resume, runs a Consumer that the launching intent carries in its extras under ACTION,
 * passing it the whole extras bundle, at most once per activity instance.
 */
package com.cylavik.framework.core.base;

import android.os.Bundle;

import com.torsavex.galaxy.common.base.function.Consumer;

public class AttachActivity extends com.torsavex.galaxy.common.mvvm.view.BaseActivity {
    public static final String ACTION = "action";
    private boolean mIsExecuted = false;

    @Override
    protected void onResume() {
        super.onResume();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && !mIsExecuted) {
            Object action = bundle.get(ACTION);
            // Missing or non-Consumer values are skipped without setting the flag, so the check
            // repeats on every later resume.
            if (action instanceof Consumer) {
                ((Consumer) action).accept(bundle);
                mIsExecuted = true;
            }
        }
    }
}
