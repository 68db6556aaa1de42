/*
 * Receives the auth task's result and turns the server's AuthResponse code into an auth status on
 * MarsServiceProxy, an error message and flags. It then tells an optional IAuthLisenter
 * synchronously and posts the chosen onOK or onError runnable to the main thread. Set up the
 * chained onOK, onError and authListener before the task reports. This class only ever sets the
 * public flags to true, so one instance keeps them across responses.
 */
package com.cylavik.im.model.comm.longlink;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.chehaoduo.im.gate.protocol.protobuf.Auth;
import com.cylavik.im.model.comm.UploadLogUtils;
import com.cylavik.im.task.auth.AuthTask;
import com.cylavik.im.wrapper.listener.ITaskCallBack;
import com.cylavik.im.wrapper.service.MarsServiceProxy;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthTaskHelper implements ITaskCallBack<AuthTask> {

    public interface IAuthLisenter {
        void onSuccess(long serverTime);

        void onFail(int errorCode,String errorMsg);
    }

    private final static String TAG = AuthTaskHelper.class.getSimpleName();

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whatever thread delivers
     * the result.
     */
    protected Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds whichever of onOK or onError the last result chose. It stays null when that runnable
     * was never configured.
     */
    private Runnable callback = null;


    private Runnable onOK = null;
    private Runnable onError = null;
    public String errorMsg = "";
    public boolean shouldKickout = false;
    public boolean shouldReAuth = false;
    public boolean shouldReAuthTimes = false;
    private IAuthLisenter mAuthLisenter;

    @Override
    public void onSuccess(AuthTask authTask) {
        // Code 0 sets status 0, clears errorMsg and passes the server timestamp to the listener.
        // Every other code sets status -1 and passes the code and a message. 2010004, 2010006 and
        // 2010007 also raise shouldKickout, shouldReAuth and shouldReAuthTimes. 2010005 and
        // 2010003 use fixed local text instead of the server's message.
        Auth.AuthResponse response = authTask.getResponse();
        switch (response.getCode()) {
            case 0:
                callback = onOK;
                errorMsg = "";
                MarsServiceProxy.getInstance().setAuthStatus(0);
                if (mAuthLisenter != null) {
                    mAuthLisenter.onSuccess(response.getTimestamp());
                }
                break;
            case 2010004:
                callback = onError;
                errorMsg = response.getMsg();
                shouldKickout = true;
                MarsServiceProxy.getInstance().setAuthStatus(-1);
                if (mAuthLisenter != null) {
                    mAuthLisenter.onFail(response.getCode(), errorMsg);
                }
                break;
            case 2010006:
                callback = onError;
                errorMsg = response.getMsg();
                shouldReAuth = true;
                MarsServiceProxy.getInstance().setAuthStatus(-1);
                if (mAuthLisenter != null) {
                    mAuthLisenter.onFail(response.getCode(), errorMsg);
                }
                break;
            case 2010005:
                callback = onError;
                errorMsg = "断线重连";
                MarsServiceProxy.getInstance().setAuthStatus(-1);
                if (mAuthLisenter != null) {
                    mAuthLisenter.onFail(response.getCode(), errorMsg);
                }
                break;
            case 2010003:
                callback = onError;
                errorMsg = "认证失败";
                MarsServiceProxy.getInstance().setAuthStatus(-1);
                if (mAuthLisenter != null) {
                    mAuthLisenter.onFail(response.getCode(), errorMsg);
                }
                break;
            case 2010007:
                callback = onError;
                errorMsg = response.getMsg();
                shouldReAuthTimes = true;
                // Here the listener is told before setAuthStatus(-1) is called, the reverse of the
                // other failure branches.
                if (mAuthLisenter != null) {
                    mAuthLisenter.onFail(response.getCode(), errorMsg);
                }
                MarsServiceProxy.getInstance().setAuthStatus(-1);

                break;
            default:
                callback = onError;
                errorMsg = response.getMsg();
                MarsServiceProxy.getInstance().setAuthStatus(-1);
                if (mAuthLisenter != null) {
                    mAuthLisenter.onFail(response.getCode(), errorMsg);
                }

                break;
        }
        com.tencent.mars.xlog.Log.i("AuthTaskHelper", "auth response.errCode=" + response.getCode() + ",errorMsg=" + errorMsg);
        // 回调抛到主线程执行
        if (callback != null) {
            uiHandler.post(callback);
        }
    }

    @Override
    public void onFailed(int errType, int errCode, int quickDemandType) {
        // This log runs before errorMsg is reassigned, so it prints the message left by the
        // previous result.
        com.tencent.mars.xlog.Log.i("AuthTaskHelper", "onFailed response.errCode=" + errCode + ",errorMsg=" + errorMsg);
        // Covers a task that got no response at all. The listener receives errCode only; errType
        // and quickDemandType are not passed on.
        errorMsg = "未连接到服务器";
        MarsServiceProxy.getInstance().setAuthStatus(-1);
        if (mAuthLisenter != null) {
            mAuthLisenter.onFail(errCode, errorMsg);
        }
        callback = onError;
        if (callback != null) {
            uiHandler.post(callback);
        }
    }

    /**
     * Each setter returns this so calls can be chained, as in new
     * AuthTaskHelper().onOK(a).onError(b).
     */
    public AuthTaskHelper onOK(Runnable onOK) {
        this.onOK = onOK;
        return this;
    }

    public AuthTaskHelper onError(Runnable onError) {
        this.onError = onError;
        return this;
    }

    public AuthTaskHelper authListener(IAuthLisenter authListener) {
        this.mAuthLisenter = authListener;
        return this;
    }

    private void parseResponseExtra(String extra) {
        if (TextUtils.isEmpty(extra)) {
            return;
        }
        try {
            JSONObject extraJson = new JSONObject(extra);
            int uploadLog = extraJson.optInt("uploadLog");
            if (uploadLog == 1) {
                UploadLogUtils.getInstance().uploadLogFile(null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            com.tencent.mars.xlog.Log.printErrStackTrace(TAG, e, "");
        }
    }
}
