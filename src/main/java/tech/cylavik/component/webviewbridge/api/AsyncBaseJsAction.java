/*
 * Base for bridge actions that answer the page later instead of returning a value. request
 * validates the raw parameters with the subclass's checkParams, then hands the callback to
 * asyncExecute, which becomes responsible for the reply. A failed check is answered at once with
 * the helper's parameter-error object. execute is final and returns null, so async subclasses
 * cannot use the synchronous path.
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;

import com.torsavex.awesome.network.MonitorRequest;

import tech.cylavik.component.webviewbridge.IJsToNativeAction;
import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.WebViewBridgeHelper;

/**
 * 结果不由execute返回，而是在asyncExecute中通过回调返回给前端
 */
public abstract class AsyncBaseJsAction implements IJsToNativeAction {
    @Override
    public void request(Activity activity, Object rawParams, WVJBWebViewClient.WVJBResponseCallback responseCallback) {
        // 检测当前是否初始化了，以便于提前检测报错
        if (!WebViewBridgeHelper.getsInstance().isInit()) {
            // Answers with the helper's not-initialized object when the bridge helper has not been
            // set up.
            doCallback(responseCallback, WebViewBridgeHelper.getsInstance().notInitObject());
        }

        if (checkParams(rawParams)) {
            asyncExecute(activity, responseCallback);
            // The report is sent as soon as asyncExecute returns, so it carries only the
            // parameters, not the later result.
            MonitorRequest.getInstance().report("Native API invoke", getActionName(),
                    rawParams == null ? "" : rawParams.toString());
        } else {
            doCallback(responseCallback, WebViewBridgeHelper.getsInstance().paramsErrorObject());
        }
    }

    public abstract void asyncExecute(Activity activity, final WVJBWebViewClient.WVJBResponseCallback responseCallback);

    // 异步Action不使用execute，子类需实现asyncExecute
    @Override
    public final Object execute(Activity activity) {
        return null;
    }

    /**
     * A null callback means the page expects no reply, so nothing is sent.
     */
    private void doCallback(WVJBWebViewClient.WVJBResponseCallback responseCallback, Object result) {
        if (responseCallback == null) {
            return;
        }
        responseCallback.callback(result);
    }
}
