/*
 * Base for fluent pre-login builders. Debug, timeout and cache setters push their values straight
 * into SdkConfig, while carrier opt-outs are written to the "YJYZ_SP" preferences for subclasses
 * to read back. getToken wraps an optional ResultCallback in a CallBackWrapper and delegates to
 * the subclass's doGetToken, routing any YJYZException thrown synchronously to that same error
 * handler.
 */
package com.veldevia.proxy.yjyz.prelogin;

import com.veldevia.proxy.yjyz.callback.ResultCallback;
import com.veldevia.proxy.yjyz.callback.resultcallback.CallBackWrapper;
import com.veldevia.proxy.yjyz.callback.resultcallback.Callback;
import com.veldevia.proxy.yjyz.exception.YJYZException;

import sdk.auth.base.ContextHolder;
import sdk.auth.onekey.SdkConfig;
import app.bitmap.SharedPrefs;

/**
 * PV is the concrete subclass type, letting every setter return it for chaining.
 */
public abstract class PreLogin<PV extends PreLogin<PV>> {
    private PV self;
    protected SharedPrefs sp = new SharedPrefs(ContextHolder.getContext());

    protected PreLogin() {
        // Unchecked cast, correct only when a subclass names itself as PV.
        self = (PV) this;
        sp.init("YJYZ_SP", 1);
    }

    /**
     * 设置调试模式
     */
    public PV setDebug(boolean debug) {
        SdkConfig.setDebug(debug);
        return self;
    }

    /**
     * 设置预登录超时时间
     */
    public PV setTimeOut(int timeOut) {
        SdkConfig.setTimeout(timeOut);
        return self;
    }

    /**
     * 是否禁止缓存取号
     */
    public PV closeCache(boolean close) {
        // The flag is inverted: passing true turns caching off.
        SdkConfig.setCacheEnabled(!close);
        return self;
    }

    /**
     * 禁止通过获取token的运营商
     */
    public PV disableOperator(boolean cmccDisable, boolean cuccDisable, boolean ctccDisable) {
        sp.put("disable_ctcc", ctccDisable);
        sp.put("disable_cmcc", cmccDisable);
        sp.put("disable_cucc", cuccDisable);
        return self;
    }

    /**
     * 起调预登录（无回调）
     */
    public final void getToken() {
        getToken(null);
    }

    /**
     * 起调预登录（带回调）
     */
    public final void getToken(ResultCallback<Void> resultCallback) {
        // A Callback is created even without a ResultCallback, so the wrapper always exists; its
        // handlers may still be null and are checked before each use.
        Callback callback = new Callback();
        if (resultCallback != null) {
            resultCallback.register(callback);
        }
        CallBackWrapper callBackWrapper = new CallBackWrapper(callback);
        try {
            doGetToken(callBackWrapper);
        } catch (YJYZException e1) {
            if (callBackWrapper.onError != null) {
                callBackWrapper.onError.handle(e1);
            }
        }
    }

    protected abstract void doGetToken(CallBackWrapper wrapper) throws YJYZException;
}
