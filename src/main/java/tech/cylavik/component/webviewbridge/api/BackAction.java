/*
 * Answers the page's "back" action by finishing the given activity, and sends back no data.
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;

/**
 * h5 请求返回：关闭当前页面
 */
public class BackAction extends BaseJsAction {

    @Override
    public boolean checkParams(Object params) {
        return true;
    }

    @Override
    public Object execute(final Activity activity) {
        if (activity != null) {
            // finish runs at once on the UI thread or is posted to it; with a null activity
            // nothing happens.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            });
        }
        return null;
    }

    @Override
    public String getActionName() {
        return "back";
    }
}
