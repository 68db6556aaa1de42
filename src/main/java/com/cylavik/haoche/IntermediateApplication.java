/*
 * Records the base context with TraceActivity before passing it to the base application's
 * attachBaseContext.
 */
package com.cylavik.haoche;

import android.content.Context;

import com.torsavex.awesome.apmcapture.hook.TraceActivity;
import com.torsavex.galaxy.common.base.BaseApplication;

public abstract class IntermediateApplication extends BaseApplication {

    @Override
    protected void attachBaseContext(Context base) {
        TraceActivity.getInstance().recordContext(base);
        super.attachBaseContext(base);
    }

}
