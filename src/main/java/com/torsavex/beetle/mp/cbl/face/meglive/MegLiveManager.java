/*
 * Runs one face liveness check from start to end: camera permission, a biz token from the backend,
 * the SDK pre-detect, SDK detection, and then uploading the detection data to the backend. Each
 * stage starts only from the success callback of the one before it, so the order is fixed. Every
 * failure stops the chain. It calls reportError with a stage code and the raw API or SDK code,
 * then calls the caller's MegLiveCallback with false. Only a backend "pass" result calls it with
 * true and code 1000.
 */
package com.torsavex.beetle.mp.cbl.face.meglive;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.permission.GzPermission;
import com.torsavex.awesome.permission.runtime.PermissionModel;
import com.torsavex.beetle.mp.bsal.api.IMegLiveService;
import com.torsavex.beetle.mp.cbl.face.FaceRecognition;
import com.torsavex.beetle.mp.cbl.face.R;
import com.torsavex.beetle.mp.cbl.face.model.MegLiveTokenModel;
import com.torsavex.beetle.mp.cbl.face.model.MegLiveVerifyModel;
import com.torsavex.beetle.mp.cbl.face.net.CustomResponseCallback;
import com.torsavex.beetle.mp.cbl.face.net.HttpRequest;
import com.torsavex.beetle.mp.cbl.face.util.ToastUtils;
import com.megvii.meglive_sdk.listener.PreCallback;

import java.util.List;

import org.json.JSONObject;

/**
 * 活体检测类
 */
public class MegLiveManager {

    /**
     * Used for the permission request and the localized failure strings. The SDK pre-detect gets
     * its context from DeviceInfoManager instead.
     */
    private final FragmentActivity activity;

    public MegLiveManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Gets the biz token that ties the SDK session to this bizId. A backend error, or a response
     * without a non-empty bizToken, ends the flow with stage code -2001 and the server message.
     * Otherwise the token is passed to runPreDetect.
     */
    private void requestBizToken(String liveType, String bizId, String invokeId, String extraParams, IMegLiveService.MegLiveCallback megLiveCallback, List permission) {
        HttpRequest.getInstance().requestBizToken(liveType, bizId, new CustomResponseCallback() {

            @Override
            public void handleError(int apiCode, String apiMsg) {
                reportError(invokeId, bizId, extraParams, -2001, apiCode, apiMsg);
                megLiveCallback.onCallback(false, -2001, apiMsg, "");
            }

            @Override
            public void onSuccess(JSONObject resultJsonObj, int apiCode, String apiMsg) {
                log(String.format("[MegLiveManager.doMegLive().postBizTokenByKong().onSuccess()] {data=%s, apiCode=%s, apiMsg=%s}", resultJsonObj, apiCode, apiMsg));
                MegLiveTokenModel model = new MegLiveTokenModel();
                model.parseFromJsonObject(resultJsonObj);
                if (TextUtils.isEmpty(model.bizToken)) {
                    // The report carries apiMsg only when bizToken is null. An empty token is
                    // reported as itself.
                    reportError(invokeId, bizId, extraParams, -2001, apiCode, model.bizToken == null ? apiMsg : model.bizToken);
                    megLiveCallback.onCallback(false, -2001, apiMsg, "");
                } else {
                    runPreDetect(invokeId, model.bizToken, bizId, extraParams, megLiveCallback);
                }
            }
        });
    }

    /**
     * Sets up the SDK session with the token in portrait mode, with language "zh" and the given
     * host. Detection starts only if pre-detect returns code 1000. Any other code ends the flow.
     */
    private void runPreDetect(String invokeId, String bizToken, String bizId, String extraParams, @NonNull IMegLiveService.MegLiveCallback megLiveCallback) {
        Context context = DeviceInfoManager.getInstance().getContext();
        //  竖屏检测
        com.megvii.meglive_sdk.manager.MegLiveManager.getInstance().setVerticalDetectionType(0);
        com.megvii.meglive_sdk.manager.MegLiveManager.getInstance().preDetect(context, bizToken, "zh", "https://api.megvii.com", null, new PreCallback() {
            @Override
            public void onPreStart() {

            }

            @Override
            public void onPreFinish(final String token, int code, final String message) {
                log(String.format("[MegLiveManager.doPreDetect().onPreFinish()] {token=%s, preFinishCode=%s, preFinishMessage=%s}", token, code, message));
                if (code == 1000) {
                    // The detection data from this callback is what runVerify uploads. The
                    // original bizToken is reused for verification, not token2.
                    com.megvii.meglive_sdk.manager.MegLiveManager.getInstance().startDetect((token2, detectCode, detectMessage, detectData) -> {
                        log(String.format("[MegLiveManager.doPreDetect().startDetect().onDetectFinish()] {token=%s, detectCode=%s, detectMessage=%s}", token2, detectCode, detectMessage));
                        if (detectCode != 1000) {
                            int errorNo;
                            // Example: detectCode 6000 is reported as stage -3004, and any other
                            // code except 1000 as -3003. The caller still receives the raw code
                            // 6000 with the generic failure string.
                            if (detectCode == 6000) {
                                errorNo = -3004;
                            } else {
                                errorNo = -3003;
                            }
                            reportError(invokeId, bizId, extraParams, errorNo, detectCode, detectMessage);
                            megLiveCallback.onCallback(false, detectCode, getActivity().getString(R.string.meg_live_verify_failure), "");
                            return;
                        }
                        runVerify(invokeId, bizToken, bizId, extraParams, detectData, megLiveCallback);
                    });
                } else {
                    int errorNo;
                    // Same mapping as detection, but with pre-detect stage codes: 6000 becomes
                    // -3002, and any other code except 1000 becomes -3001.
                    if (code == 6000) {
                        errorNo = -3002;
                    } else {
                        errorNo = -3001;
                    }
                    reportError(invokeId, bizId, extraParams, errorNo, code, message);
                    megLiveCallback.onCallback(false, code, getActivity().getString(R.string.meg_live_verify_failure), "");
                }
            }
        });
    }

    private FragmentActivity getActivity() {
        return activity;
    }

    /**
     * 上传活体验证数据到后台验证
     *
     * @param invokeId            调用端的识别次数唯一标识，用于纬度分析
     * @param bizToken            识别过程中唯一标识
     * @param bizId               本次拍照对应的请求标识
     * @param extraParams         附加参数
     * @param base64Data          活体验证返回的数据
     * @param megLiveCallback     活体验证回调结果
     */
    private void runVerify(String invokeId, String bizToken, String bizId, String extraParams, String base64Data, @NonNull IMegLiveService.MegLiveCallback megLiveCallback) {
        // The detection data string's bytes, in the platform default charset, are Base64-encoded
        // on a single line (NO_WRAP) before upload.
        HttpRequest.getInstance().verifyFaceData(bizToken, bizId, extraParams,
                Base64.encodeToString(base64Data.getBytes(), Base64.NO_WRAP), new CustomResponseCallback() {

                    @Override
                    public void onSuccess(JSONObject resultJsonObj, int apiCode, String apiMsg) {
                        log(String.format("[MegLiveManager.doVerify().postFaceDataByKong().onSuccess()]{bizId=%s, bizToken=%s, invokeId=%s, data=%s, apiCode=%s, apiMsg=%s}", bizId, bizToken, invokeId, resultJsonObj, apiCode, apiMsg));
                        MegLiveVerifyModel model = new MegLiveVerifyModel();
                        model.parseFromJsonObject(resultJsonObj);
                        // Only result "1" passes. Any other value, including an empty result from
                        // a missing field, reports stage -4001 with the model's toString and
                        // returns the server message and result.
                        if (MegLiveVerifyModel.VERIFY_RESULT_PASS.equals(model.result)) {
                            megLiveCallback.onCallback(true, 1000, model.message, model.result);
                        } else {
                            reportError(invokeId, bizId, extraParams, -4001, apiCode, model.toString());
                            megLiveCallback.onCallback(false, -4001, model.message, model.result);
                        }
                    }

                    @Override
                    public void handleError(int apiCode, String apiMsg) {
                        reportError(invokeId, bizId, extraParams, -4001, apiCode, apiMsg);
                        // Only the network or API error path shows a toast. A result that does not
                        // pass shows none.
                        ToastUtils.show(getActivity(), "活体验证失败");
                        megLiveCallback.onCallback(false, -4001, apiMsg, "");
                    }
                });

    }

    /**
     * Public entry point. When permission is granted, the token request starts. When it is denied,
     * stage -1002 is reported with errorNo -1. With a null activity nothing is requested and the
     * callback is never called.
     */
    public void doMegLive(String invokeId, String liveType, String bizId, String extraParams, @NonNull IMegLiveService.MegLiveCallback megLiveCallback) {
        log(String.format("[MegLiveManager.doMegLive] {mLiveType=%s,bizId=%s,extra=%s,cameraPermission=%s}", liveType, bizId, extraParams, GzPermission.hasPermissions(activity, "android.permission.CAMERA")));
        if (this.activity != null) {
            GzPermission.with(this.activity)
                    .permission(new PermissionModel(
                            "android.permission.CAMERA",
                            "请您授予拍照权限",
                            "您未授予拍照权限，无法使用拍照功能。"
                    ))
                    .request(permission -> requestBizToken(liveType, bizId, invokeId, extraParams, megLiveCallback, permission),
                            (permission, oftenDenied) -> {
                                reportError(invokeId, bizId, extraParams, -1002, -1, "");
                                megLiveCallback.onCallback(false, -1002, "您未授予存储权限，无法使用拍照功能。", "");
                            });
        }
    }

    /**
     * Asks the backend to cancel verification for bizId. Only bizId is sent; invokeId and
     * extraParams appear only in the log line. The callback gets the success flag and the server
     * message.
     */
    public void doMegLiveCancel(String invokeId, String bizId, String extraParams, IMegLiveService.SimpleResponseCallback callback) {
        HttpRequest.getInstance().cancelVerify(bizId, new CustomResponseCallback() {

            @Override
            public void handleError(int apiCode, String apiMsg) {
                log(String.format("[MegLiveManager.doMegLiveCancel().onFail()] {bizId=%s, invokeId=%s, extraParams:%s, code=%s, error=%s}", bizId, invokeId, extraParams, apiCode, apiMsg));
                callback.onResponse(false, apiMsg);
            }

            @Override
            public void onSuccess(JSONObject resultJsonObj, int apiCode, String apiMsg) {
                log(String.format("[MegLiveManager.doMegLiveCancel().onSuccess()] {bizId=%s, invokeId=%s, extraParams=%s}", bizId, invokeId, extraParams));
                callback.onResponse(true, apiMsg);
            }

        });
    }

    /**
     * errorType holds the stage code (-1002, -2001, -3001 to -3004, -4001) and errorNo the raw API
     * or SDK code. If no reporter is configured, the call is dropped.
     */
    public void reportError(String invokeId, String bizId, String extraParams, int errorType, int errorNo, String message) {
        FaceRecognition.Reporter reporter = FaceRecognition.getInstance().getConfig().getReporter();
        if (reporter != null) {
            reporter.reportResult(invokeId, bizId, extraParams, errorType, errorNo, message);
        }
    }

    /**
     * The match ignores case. For example, "STILL" returns true, while null or "" returns false.
     */
    protected boolean isLiveType(String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        if ("meglive".equalsIgnoreCase(type) || "still".equalsIgnoreCase(type) || "flash".equalsIgnoreCase(type)) {
            return true;
        }
        return false;
    }

    /**
     * Logcat receives only the SDK version line, on every call. The message itself goes only to
     * the reporter's reportError, and only if a reporter is configured.
     */
    public void log(String message) {
        Log.e("FaceRecognition", "sdk Version: " + com.megvii.meglive_sdk.manager.MegLiveManager.getInstance().getVersion());
        FaceRecognition.Reporter reporter = FaceRecognition.getInstance().getConfig().getReporter();
        if (reporter != null) {
            reporter.reportError(message);
        }
    }
}
