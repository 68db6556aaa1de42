/*
 * Base for bridge actions that compute their reply synchronously. request runs checkParams on the
 * raw parameters, then runs execute on the calling thread. It sends the returned object back
 * through the callback and reports the call. A failed check is answered with the helper's
 * parameter-error object, and execute does not run.
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;

import com.torsavex.awesome.network.MonitorRequest;

import tech.cylavik.component.webviewbridge.IJsToNativeAction;
import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.WebViewBridgeHelper;

public abstract class BaseJsAction implements IJsToNativeAction {

    public static final int ERROR_UNKNOW = 32000;

    @Override
    public void request(Activity activity, Object rawParams, WVJBWebViewClient.WVJBResponseCallback responseCallback) {

        // 检测当前是否初始化了，以便于提前检测报错
        if (!WebViewBridgeHelper.getsInstance().isInit()) {
            doCallback(responseCallback, WebViewBridgeHelper.getsInstance().notInitObject());
        }

        if (checkParams(rawParams)) {
            Object result = execute(activity);
            doCallback(responseCallback, result);
            // The reported detail is the parameters and the result joined by ####, with empty text
            // in place of null; for example, params {"a":1} and a null result give {"a":1}####.
            MonitorRequest.getInstance().report("Native API invoke", getActionName(), (rawParams == null ? "" : rawParams.toString()) + "####" +
                    (result != null ? result.toString() : ""));
        } else {
            doCallback(responseCallback, WebViewBridgeHelper.getsInstance().paramsErrorObject());
        }
    }

    /**
     * With a null callback the reply is dropped.
     */
    private void doCallback(WVJBWebViewClient.WVJBResponseCallback responseCallback, Object result) {
        if (responseCallback == null) {
            return;
        }
        responseCallback.callback(result);
    }

}
