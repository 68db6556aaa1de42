/*
 * Runs WeChat login as a single shared object. attach builds the WeChat API and sends an auth
 * request; the answer returns through WXEntryActivity to the callback registered in the
 * constructor. The auth code is exchanged with the server, and if the account has no phone the UI
 * is asked to collect one, which comes back as a "wx_bind_phone" event. Guard and captcha events
 * repeat the phone flow's first steps without its tracking. Unbind and bind-info queries are
 * static helpers that report to the observer they are given rather than to instance state. appId
 * is cached statically by loadAppId and reused by every server call.
 */
package com.torsavex.awesome.uc;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.wxcallback.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * 微信登录
 */
class LoginImplWeixin extends Login {
    /**
     * Static cache filled once from manifest meta-data; shared by the login, bind, unbind and
     * query requests.
     */
    private static String appId;
    private static volatile LoginImplWeixin instance;
    String guardToken, captchaType;
    ModelCaptchaTencent captcha;
    /**
     * Set by a successful OAuth exchange; bindPhone reads its userId and onBindResult its token
     * and expiry, so a bind needs this to be non-null.
     */
    ModelWxOauth wxOauth;

    private LoginImplWeixin() {
        // Runs once, since instances are only made inside getInstance; field initializers run
        // before this body, so wxCallback is already set.
        WXEntryActivity.addCallBack(wxCallback);
    }

    private Observer<BaseResp> wxCallback = resp -> onWxResponse(resp);
    private void onWxResponse(BaseResp resp) {
        // Denial and user cancel share one outcome: cancel code and cleared state, checked before
        // the second switch.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                setError(Response.WEIXIN_AUTH_CANCEL);
                clear();
                return;
        }

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Only a login-type answer starts the server exchange; an OK answer of another
                // type returns without any report.
                if (resp.getType() == RETURN_MSG_TYPE_LOGIN) {
                    postError(Response.WEIXIN_AUTH_SUCCESS);
                    // 用户点击授权，下面开始拉取登录
                    String code = ((SendAuth.Resp) resp).code;
                    postError(Response.WEIXIN_LOGIN_START);
                    requestWxLogin(code);
                }
                return;
            default:
                // Every other error code ends the attempt and clears state.
                setError(Response.WEIXIN_AUTH_FAILED);
                clear();
                return;
        }
    }

    private Observer<HttpResult<ModelWxOauth>> oauthObserver = result -> onOauthResult(result);
    private void onOauthResult(HttpResult<ModelWxOauth> result) {
        if (result.code == 0) {
            postError(Response.WEIXIN_LOGIN_SUCCESS);
            wxOauth = result.data;
            // An empty phone leaves wxOauth in place and opens the bind page; otherwise the OAuth
            // data is copied into a UserInfo and login finishes at once.
            if (TextUtils.isEmpty(wxOauth.phone)) {
                UserCenter.getInstance().config.uiComponent.launchPage(UserCenter.getInstance().activity);
            } else {
                UserCenter.UserInfo userInfo = new UserCenter.UserInfo();
                userInfo.userId = wxOauth.userId;
                userInfo.phoneEncrypt = wxOauth.phone;
                userInfo.phone_x = wxOauth.phoneWithMask;
                userInfo.token = wxOauth.token;
                userInfo.expiresInterval = wxOauth.expiresIn;
                UserCenter.getInstance().updateUserInfo(userInfo);
                setError(10000);
                clear();
            }
        } else {
            // Failure only posts a code; state is not cleared here.
            postError(Response.WEIXIN_LOGIN_FAILED);
        }
    }

    Observer<HttpResult<ModelGuard>> guardObserver = result -> onGuardResult(result);
    private void onGuardResult(HttpResult<ModelGuard> result) {
        if (result.code == 0) { // 成功
            guardToken = result.data.token;
            captchaType = result.data.captchaType;
            postError(21101);
            if (result.data.status == 0) {
                captcha = new ModelCaptchaTencent();
                submitCaptcha();
            } else if (result.data.status == 1) {
                // Same as the phone flow, but passes 3 instead of 2 to the web view launcher.
                UserCenter.getInstance().config.uiComponent.launchWebViewWithCode(UserCenter.getInstance().activity, result.data.toUrl, 3);
            }
        } else {
            postError(21102);
        }
    }

    Observer<HttpResult<String>> tokenObserver = result -> onTokenResult(result);
    private void onTokenResult(HttpResult<String> result) {
        // Only reports the outcome; unlike the phone flow, no web view is opened.
        if (result.code == 0) {
            postError(21301);
        } else {
            postError(21302);
        }
    }

    private static final int RETURN_MSG_TYPE_LOGIN = 1;

    public static final LoginImplWeixin getInstance() {
        if (instance == null) {
            synchronized (LoginImplWeixin.class) {
                if (instance == null) {
                    instance = new LoginImplWeixin();
                }
            }
        }
        return instance;
    }

    public boolean loadAppId(Context context) {
        // Once appId is cached, later calls skip the package lookup.
        if (!TextUtils.isEmpty(appId)) return true;
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (appInfo != null && appInfo.metaData != null) {
            Object value = appInfo.metaData.get("WEIXIN_APP_ID");
            // String.valueOf keeps non-string meta-data usable, e.g. a numeric value becomes its
            // decimal text.
            appId = value == null ? null : String.valueOf(value);
            if (!TextUtils.isEmpty(appId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when the activity is null, no app id is found, WeChat is not installed or
     * registration fails; attach treats each as auth failure.
     */
    private IWXAPI createApi(Activity activity) {
        if (activity == null) {
            return null;
        }

        if (!loadAppId(activity)) {
            return null;
        }

        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, true);
        if (!api.isWXAppInstalled()) { // 是否安装
            return null;
        }

        if (!api.registerApp(appId)) { // 注册到微信
            return null;
        }

        return api;
    }

    @Override
    public void attach(Activity activity, Request request, Observer<Response> response) {
        super.attach(activity, request, response);
        IWXAPI api = createApi(activity);
        if (api == null) {
            postError(Response.WEIXIN_AUTH_FAILED);
            return;
        } else {
            postError(Response.WEIXIN_AUTH_START);
        }
        // The state value is the prefix plus the current time in milliseconds, so each request
        // carries a different state.
        SendAuth.Req mReq = new SendAuth.Req();
        mReq.scope = "snsapi_userinfo";
        mReq.state = "applogin" + System.currentTimeMillis();
        api.sendReq(mReq);
    }

    @Override
    <T> void handleEvent(String event, T data) {
        // The base class sees the event first, then the cases below.
        super.handleEvent(event, data);
        switch (event) {
            case "guard":
                requestGuard((String) data);
                break;
            case "captcha_tencent":
                try {
                    // Only ret 0 submits the captcha, reporting 21205 first; any other ret or any
                    // parse exception reports 21204.
                    captcha = JSON.parseObject(new JSONObject((String) data).optString("captchaData"), ModelCaptchaTencent.class);
                    if (captcha.ret == 0) {
                        postError(21205);
                        submitCaptcha();
                        return;
                    }
                } catch (Exception e) {
                    // ignore..
                }
                postError(21204);
                break;
            case "wx_bind_phone":
                bindPhone((String) data);
                break;
            case "wx_bind_phone_cancel":
                clear();
                break;
            case "wx_unbind_phone":
                // data must be an Observer of Response; the cast is unchecked.
                unbindWeixin((Observer) data);
                break;
            case "wx_query_bind_info":
                queryBindInfo((Observer) data);
                break;
            default:
                break;
        }
    }

    void requestGuard(String data) {
        // Stores the guard string in token, which submitCaptcha sends with the captcha check.
        token = data;
        postError(21100);
        Network.getInstance().guardCaptcha(token).enqueue(new Callback<HttpResult<ModelGuard>>() {
            @Override
            public void onResponse(Call<HttpResult<ModelGuard>> call,
                    retrofit2.Response<HttpResult<ModelGuard>> response) {
                Utils.dispatchResult(response, null, guardObserver);
            }

            @Override
            public void onFailure(Call<HttpResult<ModelGuard>> call, Throwable t) {
                Utils.dispatchResult(null, t, guardObserver);
            }
        });
    }

    public void submitCaptcha() {
        postError(21300);
        // guardToken and captchaType must already be set by onGuardResult.
        Network.getInstance().checkCaptchaAndSendLoginCode(guardToken, token, captchaType,
                captcha.appid,
                captcha.ticket,
                captcha.randstr).enqueue(new Callback<HttpResult<String>>() {
            @Override
            public void onResponse(Call<HttpResult<String>> call, retrofit2.Response<HttpResult<String>> response) {
                Utils.dispatchResult(response, null, tokenObserver);
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                Utils.dispatchResult(null, t, tokenObserver);
            }
        });
    }

    private void requestWxLogin(String code) {
        // Sends the cached appId with the one-time auth code; the result goes to onOauthResult.
        Network.getInstance().wxAuthLogin(appId, code).enqueue(new Callback<HttpResult<ModelWxOauth>>() {
            @Override
            public void onResponse(Call<HttpResult<ModelWxOauth>> call,
                    retrofit2.Response<HttpResult<ModelWxOauth>> response) {
                Utils.dispatchResult(response, null, oauthObserver);
            }

            @Override
            public void onFailure(Call<HttpResult<ModelWxOauth>> call, Throwable t) {
                Utils.dispatchResult(null, t, oauthObserver);
            }
        });
    }

    private void bindPhone(String data) {
        // data must be "phone,vCode"; e.g. "p,1234" gives phone "p" and vCode "1234".
        final String[] tmp = data.split(",");
        String phone = tmp[0], vCode = tmp[1];

        postError(Response.WEIXIN_BIND_PHONE_START);
        Network.getInstance().bindUserPhone(phone, vCode, wxOauth.userId, appId).enqueue(new Callback<HttpResult<ModelBindPhone>>() {
            @Override
            public void onResponse(Call<HttpResult<ModelBindPhone>> call,
                    retrofit2.Response<HttpResult<ModelBindPhone>> response) {
                Utils.dispatchResult(response, null, bindObserver);
            }

            @Override
            public void onFailure(Call<HttpResult<ModelBindPhone>> call, Throwable t) {
                Utils.dispatchResult(null, t, bindObserver);
            }
        });
    }

    private Observer<HttpResult<ModelBindPhone>> bindObserver = result -> onBindResult(result);
    private void onBindResult(HttpResult<ModelBindPhone> result) {
        if (result.code == 0) {
            UserCenter.UserInfo userInfo = new UserCenter.UserInfo();
            userInfo.userId = result.data.userId;
            userInfo.phone_x = result.data.phoneWithMask;
            // The bind response gives user id and masked phone, while token and expiry come from
            // the earlier OAuth result.
            userInfo.token = wxOauth.token;
            userInfo.expiresInterval = wxOauth.expiresIn;
            UserCenter.getInstance().updateUserInfo(userInfo);
            setError(10000);
            // finish clears wxOauth, so the UserInfo is built before the delayed call.
            Utils.postToMainDelayed(this::finish, 100);
        } else {
            postError(Response.WEIXIN_BIND_PHONE_FAILED);
        }
    }

    private void finish() {
        clear();
    }

    private static void unbindWeixin(final Observer<Response> observer) {
        final Response response = new Response();
        UserCenter.UserInfo userInfo = UserCenter.getInstance().getUserInfo();
        // Without a stored userId the observer gets FAILED at once and no request is made.
        if (userInfo == null || TextUtils.isEmpty(userInfo.userId)) {
            response.status = Response.WEIXIN_REQUEST_FAILED;
            if (observer != null) {
                observer.onChanged(response);
            }
            return;
        }
        // The same Response object is sent with START now and with the final status later.
        Observer<HttpResult<String>> callback = result -> onUnbindResult(response, observer, result);
        response.status = Response.WEIXIN_REQUEST_START;
        if (observer != null) {
            observer.onChanged(response);
        }

        Network.getInstance().unbindUserPhone(userInfo.userId, appId).enqueue(new Callback<HttpResult<String>>() {
            @Override
            public void onResponse(Call<HttpResult<String>> call, retrofit2.Response<HttpResult<String>> response) {
                Utils.dispatchResult(response, null, callback);
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                Utils.dispatchResult(null, t, callback);
            }
        });
    }

    /**
     * Any nonzero code counts as failure; the observer may be null.
     */
    private static void onUnbindResult(Response response, Observer observer, HttpResult<String> result) {
        if (result.code == 0) {
            response.status = Response.WEIXIN_REQUEST_SUCCESS;
            if (observer != null) {
                observer.onChanged(response);
            }
        } else {
            response.status = Response.WEIXIN_REQUEST_FAILED;
            if (observer != null) {
                observer.onChanged(response);
            }
        }
    }

    private static void queryBindInfo(Observer<Response> observer) {
        final Response response = new Response();
        UserCenter.UserInfo userInfo = UserCenter.getInstance().getUserInfo();
        // Same guard as unbindWeixin: no userId means immediate FAILED and no request.
        if (userInfo == null || TextUtils.isEmpty(userInfo.userId)) {
            response.status = Response.WEIXIN_REQUEST_FAILED;
            if (observer != null) {
                observer.onChanged(response);
            }
            return;
        }
        Observer<HttpResult<String>> callback = result -> onQueryResult(response, observer, result);
        response.status = Response.WEIXIN_REQUEST_START;
        if (observer != null) {
            observer.onChanged(response);
        }

        Network.getInstance().queryAllBindInfo(userInfo.userId, appId).enqueue(new Callback<HttpResult<String>>() {
            @Override
            public void onResponse(Call<HttpResult<String>> call, retrofit2.Response<HttpResult<String>> response) {
                Utils.dispatchResult(response, null, callback);
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                Utils.dispatchResult(null, t, callback);
            }
        });
    }

    private static void onQueryResult(Response response, Observer observer, HttpResult<String> result) {
        // Only status is set; the returned string is not passed to the observer.
        if (result.code == 0) {
            response.status = Response.WEIXIN_REQUEST_SUCCESS;
            if (observer != null) {
                observer.onChanged(response);
            }
        } else {
            response.status = Response.WEIXIN_REQUEST_FAILED;
            if (observer != null) {
                observer.onChanged(response);
            }
        }
    }

    @Override
    protected void clear() {
        // Base state is reset first, then every WeChat-specific field, so a new attempt starts
        // empty.
        super.clear();
        guardToken = null;
        captchaType = null;
        captcha = null;
        wxOauth = null;
    }
}
