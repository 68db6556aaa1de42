/*
 * Handles the page's "closeCurrentWebView" request by finishing the hosting activity.
 */
package com.oblalor.android.haoche_c.ui.html5.action;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

/**
 * 关闭当前WebView
 */
public class CloseWebviewAction extends BaseJsAction {

    @Override
    public String getActionName() {
        return "closeCurrentWebView";
    }

    @Override
    public Object execute(Activity context) {
        // A null or already finishing activity is left alone, so finish is not called twice. On
        // API 27 and later the orientation is also set to portrait. The page always gets null
        // back.
        if (null != context && !context.isFinishing()) {
            context.finish();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        return null;
    }

    @Override
    public boolean checkParams(Object data) {
        return true;
    }
}
