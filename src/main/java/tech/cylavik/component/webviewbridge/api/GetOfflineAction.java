/*
 * Reports which offline package serves a url and that package's current version. checkParams
 * stores the requested url. asyncExecute answers at once on the calling thread, asking the cache
 * proxy registered with the bridge helper for the package name and then its version.
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.IWVCacheProxy;
import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.WebViewBridgeHelper;

public class GetOfflineAction extends AsyncBaseJsAction {

    private String mUrl;

    @Override
    public boolean checkParams(Object object) {
        JSONObject jo = (JSONObject) object;
        mUrl = jo.optString("url");
        return !TextUtils.isEmpty(mUrl);
    }

    @Override
    public void asyncExecute(final Activity activity,
                             final WVJBWebViewClient.WVJBResponseCallback responseCallback) {
        JSONObject object = null;
        // checkParams already rejects an empty url, so a null reply comes only from a direct call
        // with no url set.
        if (!TextUtils.isEmpty(mUrl)) {
            object = getNameAndVersion(mUrl);
        }
        // Replies right away on the calling thread even though the class extends the async base.
        responseCallback.callback(object);
    }

    /**
     * @return {"change-car-city":"1.1.154"}
     */
    private JSONObject getNameAndVersion(String url) {
        // The result has the shape {packageName: version}; it stays empty when no proxy is
        // registered, the url maps to no package or the package has no version, so the page sees
        // {} instead of an error.
        JSONObject jo = new JSONObject();
        IWVCacheProxy proxy = WebViewBridgeHelper.getsInstance().getWvCacheProxy();
        if (proxy == null) {
            return jo;
        }
        try {
            String packageName = proxy.getCurrentPackageName(url);
            if (!TextUtils.isEmpty(packageName)) {
                String version = proxy.getCurrentVersion(packageName);
                if (!TextUtils.isEmpty(version)) {
                    jo.put(packageName, version);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo;
    }

    @Override
    public String getActionName() {
        return "getOfflineInfo";
    }

}
