/*
 * Runs phone-number login as a single shared object. attach opens the login UI, and that UI
 * reports back through handleEvent. A "guard" event starts a risk check; its result either submits
 * the captcha check at once or opens an H5 page. A "captcha_tencent" event carries the captcha
 * widget result, and "captcha_sms" carries the phone and SMS code for the final login. Each
 * Retrofit response or failure goes through Utils.dispatchResult to an observer that continues the
 * flow. guardToken, captchaType and captcha are set by earlier steps and read by submitCaptcha, so
 * the guard step must succeed first.
 */
package com.torsavex.awesome.uc;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * 正常登录
 */
class LoginImplNormal extends Login {
    /**
     * Created lazily by getInstance; volatile so the double-checked lock publishes a fully built
     * object.
     */
    private static volatile LoginImplNormal instance;
    /**
     * Copied from a successful guard response and sent unchanged with the captcha check.
     */
    String guardToken, captchaType;
    /**
     * Either an empty object (guard status 0) or the parsed widget result; its appid, ticket and
     * randstr go to the captcha check.
     */
    ModelCaptchaTencent captcha;

    private LoginImplNormal() {
    }

    public static LoginImplNormal getInstance() {
        if (instance == null) {
            synchronized (LoginImplNormal.class) {
                // Second null test inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new LoginImplNormal();
                }
            }
        }
        return instance;
    }

    @Override
    public void attach(Activity activity, Request request, Observer<Response> response) {
        super.attach(activity, request, response);
        // After the base class takes activity, request and response, the configured UI component
        // opens the login screen, which later answers through handleEvent.
        UserCenter.getInstance().config.uiComponent.launchLogin(activity, request);
    }

    @Override
    <T> void handleEvent(String event, T data) {
        // Unknown events are ignored; the known ones other than cancel cast data to String, so
        // callers must pass a String for them.
        switch (event) {
            case "cancel":
                UserCenter.getInstance().track(21001);
                postError(10001);
                break;
            case "guard":
                requestGuard((String) data);
                break;
            case "captcha_tencent":
                verifyCaptcha((String) data);
                break;
            case "captcha_sms":
                loginWithVCode((String) data);
                break;
            default:
                break;
        }
    }

    Observer<HttpResult<ModelGuard>> guardObserver = result -> onGuardResult(result);
    Observer<HttpResult<String>> tokenObserver = result -> onTokenResult(result);

    void requestGuard(String data) {
        // The string sent with the guard event is kept in token and logged under the phone key;
        // submitCaptcha later sends it too.
        token = data;

        UserCenter.getInstance().track(21100, "phone", token);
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

    /**
     * 看护校验结果
     */
    private void onGuardResult(HttpResult<ModelGuard> result) {
        if (result.code == 0) { // 成功
            UserCenter.getInstance().track(21101, "phone", token, "status", result.data.status);
            guardToken = result.data.token;
            captchaType = result.data.captchaType;
            postError(21101);

            // Status 0 skips the widget and submits an empty captcha at once; status 1 opens the
            // H5 page at toUrl; any other status stops after the 21101 report.
            if (result.data.status == 0) {
                captcha = new ModelCaptchaTencent();
                submitCaptcha();
            } else if (result.data.status == 1) {
                UserCenter.getInstance().track(21200, "phone", token, "status", result.data.status);
                postError(21200);
                UserCenter.getInstance().config.uiComponent.launchWebViewWithCode(UserCenter.getInstance().activity, result.data.toUrl, 2);
            }
        } else {
            UserCenter.getInstance().track(21102, "phone", token, "code", result.code, "message", result.message);
            // Failure ends the flow with postResult, tagging the extra with the server code, e.g.
            // code 5 gives "guard5".
            postResult(21102, new Response.Extra("guard" + result.code, result.message));
        }
    }

    /**
     * 验证腾讯验证码
     */
    void verifyCaptcha(String data) {
        LogHelper.info(data);

        int show = 1;
        try {
            JSONObject object = new JSONObject(data);
            // A missing show key counts as 1, so the widget result is checked; 0 and -1 end with
            // their own codes.
            show = object.optInt("show", 1);

            if (show == 0) {
                UserCenter.getInstance().track(21201);
                postError(21201);
                return;
            } else if (show == -1) {
                UserCenter.getInstance().track(21202);
                postError(21202);
                return;
            }

            // ret 0 submits at once and ret 2 reports 21203; any other ret or any exception while
            // parsing falls through to the 21204 report.
            captcha = JSON.parseObject(object.optString("captchaData"), ModelCaptchaTencent.class);
            if (captcha.ret == 0) {
                submitCaptcha();
                UserCenter.getInstance().track(21205);
                postError(21205);
                return;
            } else if (captcha.ret == 2) {
                UserCenter.getInstance().track(21203);
                postError(21203);
                return;
            }
        } catch (Exception exception) {
            // ignore..
        }

        postError(21204);
    }

    void submitCaptcha() {
        UserCenter.getInstance().track(21300, "phone", token);
        postError(21300);

        Network.getInstance().checkCaptchaAndSendLoginCode(guardToken, token, captchaType, captcha.appid, captcha.ticket, captcha.randstr)
                .enqueue(new Callback<HttpResult<String>>() {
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

    /**
     * 校验验证码，成功后进入短信验证码登录，否则直接报错
     */
    private void onTokenResult(HttpResult<String> result) {
        if (result.code == 0) {
            UserCenter.getInstance().track(21301, "phone", token);
            postError(21301);
            // On success the UI component opens a web view with token; failure tags the extra as
            // "check" plus the server code.
            UserCenter.getInstance().config.uiComponent.launchWebView(UserCenter.getInstance().activity, token);
        } else {
            UserCenter.getInstance().track(21302, "phone", token, "code", result.code, "message", result.message);
            postResult(21302, new Response.Extra("check" + result.code, result.message));
        }
    }

    /**
     * 验证验证码后，再提交服务端，获取登录权限
     *
     * @param data [0]:phone [1]:vCode
     */
    private void loginWithVCode(String data) {
        // data must look like "p,1234", giving tmp[0]="p" and tmp[1]="1234"; with no comma, tmp[1]
        // throws.
        final String[] tmp = data.split(",");

        UserCenter.getInstance().track(21400, "phone", tmp[0], "vCode", tmp[1]);
        postError(21400);

        // The lambda captures tmp so a failed login can log the phone and code that were sent.
        Observer<HttpResult<UserCenter.UserInfo>> callback = result -> onLoginResult(tmp, result);
        Network.getInstance().login(tmp[0], tmp[1],
                UserCenter.getInstance().config.clientId, 1, null, 0, null, null, null, null)
                .enqueue(new Callback<HttpResult<UserCenter.UserInfo>>() {
            @Override
            public void onResponse(Call<HttpResult<UserCenter.UserInfo>> call,
                    retrofit2.Response<HttpResult<UserCenter.UserInfo>> response) {
                Utils.dispatchResult(response, null, callback);
            }

            @Override
            public void onFailure(Call<HttpResult<UserCenter.UserInfo>> call, Throwable t) {
                Utils.dispatchResult(null, t, callback);
            }
        });
    }

    private void onLoginResult(String[] tmp, HttpResult<UserCenter.UserInfo> result) {
        LogHelper.info("login get token result, code=" + result.code);
        if (result.code == 0) { // success
            UserCenter.getInstance().track(21401, "phone", token);

            // 更新登录信息，并延迟 100 ms 结束
            UserCenter.getInstance().updateUserInfo(result.data);
            setError(10000);

            // The user info is stored and code 10000 set first; clearing then waits 100 ms on the
            // main thread.
            Utils.postToMainDelayed(this::finish, 100);
        } else {
            UserCenter.getInstance().track(21402, "phone", tmp[0], "vCode", tmp[1], "code", result.code, "message", result.message);
            postResult(21402, new Response.Extra("login" + result.code, result.message));
        }
    }

    /**
     * Wraps clear so it can be passed as a method reference to the delayed post.
     */
    private void finish() {
        clear();
    }
}
