package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;

/**
 * h5 请求登录：打开登录页，登录结束后由页面调用 onSuccess 把结果回传给前端
 */
public abstract class BaseLoginAction extends AsyncBaseJsAction {

    private WVJBWebViewClient.WVJBResponseCallback mCallback;

    /**
     * Opens the app's login page.
     */
    public abstract void openLoginActivity(Activity activity);

    /**
     * The answer sent to the page after a successful login, e.g. the user's id and token.
     */
    public abstract JSONObject getSuccessCallBack();

    public abstract JSONObject getErrorCallBack();

    @Override
    public boolean checkParams(Object params) {
        return true;
    }

    @Override
    public String getActionName() {
        return "login";
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback responseCallback) {
        mCallback = responseCallback;
        openLoginActivity(activity);
    }

    /**
     * Answers the pending login call once; later calls without a new request do nothing.
     */
    public void onSuccess(boolean success) {
        WVJBWebViewClient.WVJBResponseCallback callback = mCallback;
        mCallback = null;
        if (callback != null) {
            callback.callback(success ? getSuccessCallBack() : getErrorCallBack());
        }
    }
}
