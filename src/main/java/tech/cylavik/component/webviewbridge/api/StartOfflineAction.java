/*
 * Calls startByJsBridge(false) on the registered offline cache proxy when both an activity and a
 * proxy are present, and replies null either way; any parameters are accepted.
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;

import tech.cylavik.component.webviewbridge.WebViewBridgeHelper;

public class StartOfflineAction extends BaseJsAction {
    @Override
    public Object execute(Activity activity) {

        //调用真实start方法，如果需要前后调用函数标记，在这里动手打印或者监听即可
        if (activity != null && WebViewBridgeHelper.getsInstance().getWvCacheProxy() != null) {
            // Passes false, whereas runOfflineTaskImmediately passes true to the same method.
            WebViewBridgeHelper.getsInstance().getWvCacheProxy().startByJsBridge(false);
        }
        return null;
    }

    @Override
    public boolean checkParams(Object object) {
        return true;
    }

    @Override
    public String getActionName() {
        return "offlineStart";
    }

}
