/*
 * Implements the "closeCurrentWebView" JS action. It finishes the hosting activity unless it is
 * already finishing. It returns null, so the page gets no data back.
 */
package com.cylavik.h5.action;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

public class CloseWebviewAction extends BaseJsAction {

    @Override
    public String getActionName() {
        return "closeCurrentWebView";
    }

    @Override
    public boolean checkParams(Object o) {
        return true;
    }

    @Override
    public Object execute(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
            // API 27 及以上关闭后设为竖屏
            if (Build.VERSION.SDK_INT >= 27) {
                // On API level 27 and above, portrait orientation is requested right after finish.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        return null;
    }
}
