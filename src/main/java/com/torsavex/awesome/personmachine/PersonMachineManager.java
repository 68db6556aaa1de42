/*
 * Runs one human-machine verification: startCheck stores a listener and asks the guard endpoint
 * for a token, captcha type and page URL, then CaptchaActivity opens on the top activity. The
 * page's result arrives later through onCaptchaResult, which classifies it as error, cancel or
 * success and, for success, may confirm it with the check endpoint. Progress reaches the listener
 * through onCaptchaPageResult, onCheckFinished and onCancel, and the outcome through at most one
 * onResult call. notifyResult and notifyResultWithResponse clear the listener, so later
 * notifications of that run are dropped until startCheck sets a new one.
 */
package com.torsavex.awesome.personmachine;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.personmachine.listener.OnCheckResultListener;
import com.torsavex.awesome.personmachine.model.ActiveResult;
import com.torsavex.awesome.personmachine.model.CaptchaResponse;
import com.torsavex.awesome.personmachine.model.GuardModel;
import com.torsavex.awesome.personmachine.model.ResponseEntity;
import com.torsavex.awesome.personmachine.net.NetRequest;
import com.torsavex.awesome.personmachine.ui.CaptchaActivity;
import com.torsavex.awesome.personmachine.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tips: 管理器类
 */
public class PersonMachineManager {

    /**
     * volatile makes the fully built instance visible to threads that skip the lock in
     * getInstance.
     */
    private static volatile PersonMachineManager instance;

    /**
     * On a successful captcha, true sends the result to the check endpoint and false reports
     * RESULT_NEED_CHECK with the parsed response.
     */
    private boolean needServerCheck;
    private OnCheckResultListener listener;


    private PersonMachineManager() {
    }

    public static PersonMachineManager getInstance() {

        // Double-checked locking: the outer test avoids locking once created, the inner one stops
        // two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (PersonMachineManager.class) {
                if (instance == null)
                    instance = new PersonMachineManager();
            }
        }
        return instance;
    }


    /**
     * ------------
     * 请求接口 guard
     * ------------
     */
    private void requestGuard() {

        NetRequest.getInstance().requestGuard(LibConfig.APP_CODE, LibConfig.APP_SCENE, new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                notifyResult(LibConfig.REQUEST_ERROR_GUARD, t.toString());
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // On a non-2xx status Retrofit's body() is null, so the error result then carries
                // a null string.
                if (response.isSuccessful()) {
                    Util.log("PersonMachineManager", "guard body = " + response.body() + " ,code = " + response.code());
                    ResponseEntity<GuardModel> model = new ResponseEntity<>();
                    model.parseData(response.body(), GuardModel.class);
                    // A body that is not a JSON object makes parseData return null but leaves
                    // model with code 0 and no data, which falls to the error branch.
                    if (model.code == 0 && model.data != null && !TextUtils.isEmpty(model.data.toUrl)) {
                        openCaptchaPage(model.data);
                    } else {
                        notifyResult(LibConfig.REQUEST_ERROR_GUARD, response.body());
                    }
                } else
                    notifyResult(LibConfig.REQUEST_ERROR_GUARD, response.body());
            }
        });
    }

    /**
     * Like notifyResult but also attaches the parsed CaptchaResponse.
     */
    private void notifyResultWithResponse(int result, String resultString, CaptchaResponse response) {
        Util.log("PersonMachineManager", "notifyResult result = " + result);
        if (listener != null) {
            listener.onResult(new ActiveResult(result, LibConfig.RESULT.get(result), resultString, response));
        }
        listener = null;
    }

    private void openCaptchaPage(GuardModel data) {
        try {
            // A null activity means no page can be shown, which ends the run with OPEN_PAGE_ERROR.
            Activity activity = Util.getTopActivity();
            if (activity != null) {
                CaptchaActivity.open(activity, data.token, data.captchaType, data.toUrl);
                notifyCaptchaPage(true, "");
            } else {
                // The page callback goes first because notifyResult clears the listener.
                notifyCaptchaPage(false, "activity is empty ！！！");
                notifyResult(LibConfig.OPEN_PAGE_ERROR, "activity is null");
            }

        } catch (Exception e) {
            notifyResult(LibConfig.OPEN_PAGE_ERROR, e.toString());
            notifyCaptchaPage(false, "error : " + e.getMessage());
        }
    }


    /**
     * ------------
     * 结果回调
     * ------------
     */

    public void onCaptchaResult(final String result, final String token, final String captchaType) {
        // Gets the page's JSON result plus a token and captcha type; the JSON is parsed into
        // CaptchaResponse and its ret field picks the branch.
        Util.log("PersonMachineManager", "result = " + result + ",token = " + token + ",captchaType = " + captchaType);

        if (TextUtils.isEmpty(result)) {
            // In each branch notifyCheckResult comes before notifyResult, since notifyResult
            // clears the listener.
            notifyCheckResult(false, "result is empty");
            notifyResult(LibConfig.RESULT_ERROR, result);
        } else {
            CaptchaResponse response = JSON.parseObject(result, CaptchaResponse.class);
            if (response == null || response.data == null) {
                notifyCheckResult(false, "response is empty");
                notifyResult(LibConfig.RESULT_ERROR, result);
            } else {
                int code = response.data.result;
                // Example: ret 0 goes on to success handling, ret 2 is a cancel, and any other
                // value, such as 1, is an error.
                if (code != LibConfig.H5SDK_CANCEL && code != LibConfig.RESULT_SUCCESS) {
                    notifyCheckResult(false, "response is failed");
                    notifyResult(LibConfig.RESULT_ERROR, result);
                } else if (code == LibConfig.H5SDK_CANCEL) {
                    // onCancel is sent before notifyResult ends the run with RESULT_CANCEL.
                    if (listener != null)
                        listener.onCancel();
                    notifyResult(LibConfig.RESULT_CANCEL, result);
                } else {
                    // Token and captcha type come from the arguments, not the page JSON, and are
                    // copied in before the response is reported or checked.
                    response.captchaType = captchaType;
                    response.token = token;
                    if (!needServerCheck) {
                        notifyResultWithResponse(LibConfig.RESULT_NEED_CHECK, result, response);
                    } else {
                        // Sends the token, type and captcha data; only a body with code 0 and data
                        // true counts as success.
                        NetRequest.getInstance().checkValid(token, captchaType, response.data, new Callback<String>() {
                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                notifyResult(LibConfig.REQUEST_ERROR_CHECK, t.toString());
                            }

                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                if (response.isSuccessful()) {
                                    Util.log("PersonMachineManager", "checkValid.body = " + response.body() + " ,code = " + response.code());
                                    ResponseEntity<Boolean> model = new ResponseEntity<>();
                                    model.parseData(response.body(), Boolean.class);
                                    // A check response without data is reported as a check
                                    // error.
                                    if (model.code == 0 && Boolean.TRUE.equals(model.data)) {
                                        // Success is reported with an empty string rather than the
                                        // check body.
                                        notifyCheckResult(true, "");
                                        notifyResult(LibConfig.RESULT_SUCCESS, "");
                                    } else
                                        notifyResult(LibConfig.REQUEST_ERROR_CHECK, response.body());
                                } else
                                    notifyResult(LibConfig.REQUEST_ERROR_CHECK, response.body());
                            }
                        });
                    }
                }
            }
        }
    }



    /**
     * ------------
     * 接口方法
     * ------------
     */
    public void init(Application application, String app_key, String secret, String app_code, String app_scene) {
        // Should run before startCheck; otherwise the guard request sends empty app code and scene
        // and result messages are null.
        LibConfig.init(application, app_key, secret, app_code, app_scene);
    }

    /**
     * An intermediate notification; unlike notifyResult it keeps the listener.
     */
    public void notifyCaptchaPage(boolean result, String message) {
        Util.log("PersonMachineManager", "notify2CaptchaPageResult result = " + result);
        if (listener != null)
            listener.onCaptchaPageResult(result, message);
    }

    public void notifyResult(int result, String resultString) {
        Util.log("PersonMachineManager", "notifyResult result = " + result);
        if (listener != null)
            listener.onResult(new ActiveResult(result, LibConfig.RESULT.get(result), resultString));
        listener = null;
    }

    /**
     * Also intermediate and keeps the listener, so the final notifyResult can still reach it.
     */
    public void notifyCheckResult(boolean result, String message) {
        Util.log("PersonMachineManager", "notify2CaptchaPageResult result = " + result);
        if (listener != null)
            listener.onCheckFinished(result, message);
    }



    /**
     * Replaces any listener still waiting from an earlier run.
     */
    public void startCheck(OnCheckResultListener listener) {
        this.listener = listener;
        // 是否需要服务端二次check
        this.requestGuard();
        // Nothing in this class resets the flag, so once set, successful captcha results go to the
        // check endpoint.
        this.needServerCheck = true;
    }

}
