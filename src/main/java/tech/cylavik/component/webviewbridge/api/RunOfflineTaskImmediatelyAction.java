/*
 * Calls startByJsBridge(true) on the registered offline cache proxy, but only when both an
 * activity and a proxy are present, and replies null either way; any parameters are accepted.
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;

import tech.cylavik.component.webviewbridge.WebViewBridgeHelper;

public class RunOfflineTaskImmediatelyAction extends BaseJsAction {
    @Override
    public Object execute(Activity activity) {

        if (activity != null && WebViewBridgeHelper.getsInstance().getWvCacheProxy() != null) {
            WebViewBridgeHelper.getsInstance().getWvCacheProxy().startByJsBridge(true);
        }
        return null;
    }

    @Override
    public boolean checkParams(Object object) {
        return true;
    }

    @Override
    public String getActionName() {
        return "runOfflineTaskImmediately";
    }

}
