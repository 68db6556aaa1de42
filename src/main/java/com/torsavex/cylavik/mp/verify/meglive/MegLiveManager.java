/*
 * Runs a face liveness check as a chain of asynchronous steps. startMegLive first makes sure the
 * camera permission is granted, then asks the server for a biz token, then prepares and runs the
 * detection SDK with that token, and finally posts the signed detection result for server-side
 * verification. Each step either hands off to the next step or reports failure to the caller's
 * callback. Only the verify step reports overall success. Failures are also sent to trackEvent
 * with a stage code (-1002, -2001, -3001 to -3004, -4001), so the step that failed can be told
 * apart.
 */
package com.torsavex.cylavik.mp.verify.meglive;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.GzPermissionService;
import com.torsavex.cylavik.mp.api.MegLiveService;
import com.torsavex.cylavik.mp.api.TrackingMonitorService;
import com.torsavex.cylavik.mp.verify.R;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MegLiveManager {
    /**
     * This activity is used for permission checks and requests, string lookups, the settings
     * dialog and starting the settings screen.
     */
    private FragmentActivity activity;
    /**
     * The token and verify requests each observe a fresh LiveData per call; cancelLiveData is
     * reused across calls, and every cancel adds another forever-observer.
     */
    private final MutableLiveData<Resource<Model<MegLiveTokenModel>>> tokenLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<MegLiveVerifyModel>>> verifyLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<MegLiveVerifyModel>>> cancelLiveData = new MutableLiveData<>();

    public MegLiveManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * These are the three live types that isMegLiveType accepts, compared without regard to case.
     */
    private static final String MEG_LIVE_MEG_LIVE = "meglive";
    private static final String MEG_LIVE_STILL = "still";
    private static final String MEG_LIVE_FLASH = "flash";

    /**
     * 检测相机权限。
     */
    private void checkCameraPermission(MegLiveService.MegLiveCallback callback) {
        // If the camera permission is already held, the callback fires synchronously with success
        // and code 0, and no request is made. Otherwise the permission service asks the user and
        // reports back through the listener below.
        if (Common.getService(GzPermissionService.class).hasPermission(activity, Manifest.permission.CAMERA)) {
            if (callback != null) {
                callback.onCallback(true, 0, "", "");
            }
        } else {
            Common.getService(GzPermissionService.class).requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, new GzPermissionService.RequestPermissionListener() {
                @Override
                public void onPermissionResult(@NonNull String[] requestPermissions, List<String> allAgreedPermissionList, List<String> deniedPermissionList) {
                    Log.e("MegLive", "[MegLiveManager.doCheckPermission()] <deniedList=" + deniedPermissionList + ">");
                    // The check counts as granted only when nothing was denied, so a single denied
                    // entry gives code -1002.
                    handleResult(CollectionUtil.isEmpty(deniedPermissionList));
                }

                @Override
                public void onPermissionAltered(@NonNull String[] requestPermissions, List<String> alteredPermissionList) {
                    // An altered permission result is treated the same as a denial.
                    handleResult(false);
                }

                private void handleResult(boolean isSuccess) {
                    // The code is 0 on grant and -1002 on denial. The callback runs before the
                    // dialog is shown, so the caller learns the outcome even when the dialog is
                    // skipped.
                    int code = isSuccess ? 0 : -1002;
                    String msg = isSuccess ? "" : activity.getString(R.string.meglive_camera_permission_denied);
                    if (callback != null) {
                        callback.onCallback(isSuccess, code, msg, "");
                    }
                    if (!isSuccess) {
                        showPermissionDialog();
                    }
                }

                private void showPermissionDialog() {
                    // The dialog is skipped when the activity is null, finishing or destroyed,
                    // because a dialog cannot be attached to a window that is gone.
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        new AlertDialog.Builder(activity)
                                .setMessage("请开启相机权限，不然可能导致签约失败。")
                                .setPositiveButton("开启", (dialog, which) -> openAppSettings(dialog, which))
                                .create()
                                .show();
                    }
                }

                private void openAppSettings(DialogInterface dialog, int which) {
                    // This opens the system details page for this app, addressed by a package URI
                    // built from the app's own package name.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            });
        }
    }

    /**
     * 启动相机进行人脸识别。
     */
    private void doDetect(String token, String bizToken, String bizId, String verifyId, MegLiveService.MegLiveCallback callback) {
        Log.e("MegLive", "[MegLiveManager.doDetect()]");
        // The SDK receives the context from DeviceInfoManager, not the activity held by this
        // manager.
        Context context = DeviceInfoManager.getInstance().getContext();
        // This configures the shared SDK singleton before preparation starts.
        com.megvii.meglive_sdk.manager.MegLiveManager.getInstance().setVerticalDetectionType(0);
        com.megvii.meglive_sdk.manager.MegLiveManager.getInstance().preDetect(
                context,
                bizToken,
                "zh",
                "https://api.megvii.com",
                null,
                new PreCallback() {
                    @Override
                    public void onPreStart() {
                    }

                    @Override
                    public void onPreFinish(String preToken, int errorCode, String errorMessage) {
                        Log.e("MegLive", "[MegLiveManager.doDetect().onPreFinish()] {token=" + preToken + ", errorCode=" + errorCode + ", errorMessage=" + errorMessage + "}");
                        //人脸识别视觉引擎初始化成功
                        if (errorCode == 1000) {
                            com.megvii.meglive_sdk.manager.MegLiveManager.getInstance().startDetect(new DetectCallback() {
                                @Override
                                public void onDetectFinish(String detectToken, int errorCode, String errorMessage, String sign) {
                                    Log.e("MegLive", "[MegLiveManager.doDetect().onDetectFinish()] {token=" + detectToken + ", errorCode=" + errorCode + ", errorMessage=" + errorMessage + "}");
                                    // Detection succeeded. The sign goes on to server
                                    // verification, and the caller's callback is passed along so
                                    // that doVerify reports the final outcome.
                                    if (errorCode == 1000) {
                                        //活体核验
                                        doVerify(activity, token, bizToken, bizId, verifyId, sign, callback);
                                    } else {
                                        // Here gzCode (-3004 for 6000, otherwise -3003) is used
                                        // only for tracking. The caller receives the raw SDK code
                                        // instead. For example, SDK code 6000 is tracked as -3004
                                        // but delivered as 6000.
                                        int gzCode = errorCode == 6000 ? -3004 : -3003;
                                        trackEvent(token, bizId, verifyId, gzCode, errorCode, errorMessage);
                                        int resultCode = errorCode;
                                        if (callback != null) {
                                            callback.onCallback(false, resultCode, activity.getString(R.string.meglive_verify_failed), "");
                                        }
                                    }
                                }
                            });
                        } else {
                            int gzCode = errorCode == 6000 ? -3002 : -3001;
                            trackEvent(token, bizId, verifyId, gzCode, errorCode, errorMessage);
                            if (callback != null) {
                                callback.onCallback(false, gzCode, activity.getString(R.string.meglive_verify_failed), "");
                            }
                        }
                    }

                });
    }

    /**
     * 进行活体核验，提交核验结果数据。
     */
    private void doVerify(FragmentActivity activity, String token, String bizToken, String bizId, String verifyId, String sign, MegLiveService.MegLiveCallback callback) {
        Log.e("MegLive", "[MegLiveManager.doVerify()]");
        // This local variable shadows the field of the same name. Each verification has its own
        // LiveData and observer.
        MutableLiveData<Resource<Model<MegLiveVerifyModel>>> verifyLiveData = new MutableLiveData<>();

        verifyLiveData.observeForever(new BaseObserver<Resource<Model<MegLiveVerifyModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<MegLiveVerifyModel>> resource) {
                Log.e("MegLive", "[MegLiveManager.doVerify()] {status=" + resource.status + ", code=" + resource.code + ", message=" + resource.message + ", data=" + (resource.data == null ? null : resource.data.data) + "}");

                // Verification passes only with status 2, a non-null payload, and a result equal
                // to VERIFY_RESULT_PASS. Any other combination, including a result of "2", counts
                // as a failure. This check assumes resource.data is non-null whenever the status
                // is 2.
                if ((resource.status == 2) && (resource.data.data != null) && MegLiveVerifyModel.VERIFY_RESULT_PASS.equals(resource.data.data.result)) {
                    if (callback != null) {
                        callback.onCallback(true, resource.data.code, resource.data.message, resource.data.data.result);
                    }
                } else {
                    // When there is no response body, the tracked code and message fall back to
                    // the values on the resource itself.
                    trackEvent(token, bizId, verifyId, -4001, resource.data == null ? resource.code : resource.data.code,
                            resource.data == null ? resource.message : resource.data.message);
                    // The message is chosen in this order: the request-error text for status -2,
                    // then a non-empty message from the server payload, then the generic failure
                    // text. The caller always receives code -4001.
                    String msg = activity.getString(R.string.meglive_verify_failed);
                    if (resource.status == -2) {
                        msg = activity.getString(R.string.meglive_request_error);
                    } else if ((resource.data != null) && (resource.data.data != null) && !TextUtils.isEmpty(resource.data.data.message)) {
                        msg = resource.data.data.message;
                    }
                    if (callback != null) {
                        callback.onCallback(false, -4001, msg, "");
                    }
                }
            }
        });

        RepositoryPostFaceDataByKong repository = new RepositoryPostFaceDataByKong();
        // The observer is attached before the request starts. The SDK sign is converted to bytes
        // with the platform default charset and Base64-encoded without line breaks.
        repository.postFaceData(verifyLiveData, bizToken, bizId, verifyId, Base64.encodeToString(sign.getBytes(), Base64.NO_WRAP));
    }

    /**
     * 请求活体核验票据。
     */
    private void requestBizToken(String token, String liveType, String bizId, String verifyId, MegLiveService.MegLiveCallback callback) {
        MutableLiveData<Resource<Model<MegLiveTokenModel>>> tokenLiveData = new MutableLiveData<>();
        tokenLiveData.observeForever(new BaseObserver<Resource<Model<MegLiveTokenModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<MegLiveTokenModel>> resource) {
                // Success needs status 2, a non-null payload and a non-empty bizToken. The
                // bizToken is passed to the callback as its data argument.
                if ((resource.status == 2) && (resource.data.data != null) && (!TextUtils.isEmpty(resource.data.data.bizToken))) {
                    if (callback != null) {
                        callback.onCallback(true, resource.data.code, resource.data.message, resource.data.data.bizToken);
                    }
                } else {
                    trackEvent(token, bizId, verifyId, -2001, resource.data == null ? resource.code : resource.data.code,
                            resource.data == null ? resource.message : resource.data.message);
                    String msg = activity.getString(R.string.meglive_verify_failed);
                    if (resource.status == -2) {
                        msg = activity.getString(R.string.meglive_request_error);
                    }
                    if (callback != null) {
                        // The callback gets the resource-level code here. startMegLive replaces it
                        // with -2001 before the caller sees it.
                        callback.onCallback(false, resource.code, msg, "");
                    }
                }
            }
        });

        RepositoryPostBizTokenByKong repository = new RepositoryPostBizTokenByKong();
        // Only liveType and bizId are sent to the server. The token and verifyId are used only for
        // tracking.
        repository.postBizToken(tokenLiveData, liveType, bizId);
    }

    /**
     * 开始活体核验流程。
     */
    void startMegLive(String token, String liveType, String bizId, String verifyId, MegLiveService.MegLiveCallback callback) {
        Log.e("MegLive", " [MegLiveManager] {mLiveType=" + liveType + ", bizId=" + bizId + ", extra=" + verifyId
                + ", cameraPermission=" + Common.getService(GzPermissionService.class).hasPermission(activity, Manifest.permission.CAMERA) + "}");
        // When the permission is already held, the whole chain starts inside this call. Otherwise
        // it resumes from the permission listener.
        checkCameraPermission((isSuccess, code, message, data) -> {
            Log.e("MegLive", "[MegLiveManager.doMegLive().doCheckPermission().onCallback()] {isSuccess=" + isSuccess + ", code=" + code + ", message=" + message + ", data=" + data + "}");
            if (isSuccess) { //相机权限已经受权
                requestBizToken(token, liveType, bizId, verifyId, (isSuccess1, code1, message1, data1) -> {
                    Log.e("MegLive", "[MegLiveManager.doMegLive.getBizToken().onCallback()] {isSuccess=" + isSuccess1 + ", code=" + code1 + ", message=" + message1 + ", data=" + data1 + "}");
                    // A token failure reaches the caller as -2001, carrying the message chosen in
                    // requestBizToken.
                    if (!isSuccess1) {
                        if (callback != null) {
                            callback.onCallback(false, -2001, message1, "");
                        }
                    } else {
                        // On success, data1 is the bizToken, which drives the SDK preparation.
                        doDetect(token, data1, bizId, verifyId, callback);
                    }
                });
            } else {
                // The tracked gz code is the one from the permission check, which is -1002 on
                // denial. On the request path, the settings dialog has already been shown by this
                // point.
                trackEvent(token, bizId, verifyId, -1002, code, message);
                if (callback != null) {
                    callback.onCallback(false, -1002, activity.getString(R.string.meglive_camera_permission_denied), "");
                }
            }
        });
    }

    /**
     * 取消核验。
     */
    void cancelMegLive(String token, String bizId, String verifyId) {
        Log.e("MegLive", "[MegLiveManager.doMegLiveCancel()] {bizId=" + bizId + "}");
        // The result of the cancel request is only logged, and the caller is never told the
        // outcome.
        cancelLiveData.observeForever(new BaseObserver<Resource<Model<MegLiveVerifyModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<MegLiveVerifyModel>> resource) {
                Log.e("MegLive", "[MegLiveManager.doMegLiveCancel()] {status=" + resource.status + ", code=" + resource.code + ", message=" + resource.message + ", data=" + (resource.data == null ? null : resource.data.data) + "}");
            }
        });
        new RepositoryPostCancelVerifyByKong().postCancelVerify(cancelLiveData, bizId);
    }

    void trackEvent(String token, String bizId, String verifyId, int stageCode, int gzCode, String gzMsg) {
        Map<String, String> dataMap = null;
        try {
            // verifyId is expected to be a JSON object. If parsing throws, dataMap stays null and
            // no extra_ keys are added.
            dataMap = JSON.parseObject(verifyId, Map.class);
        } catch (Exception e) {
        }
        Map<String, String> params = new HashMap<>();
        if (!CollectionUtil.isMapEmpty(dataMap)) {
            // Each parsed key gets the extra_ prefix, so it cannot overwrite the fixed keys below.
            // For example, {"orderNo":"A1"} becomes extra_orderNo=A1.
            for (String key : dataMap.keySet()) {
                params.put("extra_" + key, dataMap.get(key));
            }
        }
        params.put("biz_id", bizId);
        params.put("sdk_invoke_id", token);
        params.put("stage_code", String.valueOf(stageCode));
        params.put("gz_code", String.valueOf(gzCode));
        params.put("gz_msg", gzMsg);
        // The event is sent under a fixed event id in the "verify" category.
        Common.getService(TrackingMonitorService.class).trackEvent("2200000000071060", "verify", params);
        Log.e("MegLive", "[MegLiveManager.doTracking()] {" + params + "}");
    }

    /**
     * 判断是否为三种活体核验类型之一。
     */
    boolean isMegLiveType(String liveType) {
        // A null or empty type is rejected. Otherwise matching ignores case, so "Still" and
        // "FLASH" both return true.
        if (TextUtils.isEmpty(liveType)) {
            return false;
        }
        return MEG_LIVE_MEG_LIVE.equalsIgnoreCase(liveType)
                || MEG_LIVE_STILL.equalsIgnoreCase(liveType)
                || MEG_LIVE_FLASH.equalsIgnoreCase(liveType);
    }

}
