package com.torsavex.awesome.hybrid.nativeapi.impl.ocr;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.util.Consumer;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Request;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.webview.expend.LoadingDialog;
import com.torsavex.awesome.hybrid.webview.expend.PermissionUtils;
import com.torsavex.awesome.hybrid.webview.expend.SimpleDialog;
import com.torsavex.awesome.hybrid.webview.expend.WebViewWrapper;
import com.torsavex.awesome.ocr.OcrService;
import com.torsavex.awesome.ocr.model.ImgModel;
import com.torsavex.awesome.ocr.model.OcrResultModel;
import com.torsavex.awesome.ocr.net.NetCallback;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge API "scanOCR": it checks camera and, unless onlyFromCamera is set, storage permission,
 * then runs recognition and reports the result through responseCallback.
 */
@AutoRegister
@Target
public class ApiScanOcr implements NativeApi, Consumer {
    @Inject
    public WebViewWrapper webViewWrapper;
    private final Params params = new Params();
    private final ResultModel resultModel = new ResultModel();
    private LoadingDialog loadingDialog;

    @Override
    public boolean parseParams(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // The JSON key is scanType but it is stored as ocrType; a missing key gives 0, which
            // verify rejects.
            params.ocrType = jsonObject.optInt("scanType");
            params.imgUrl = jsonObject.optString("imgUrl");
            params.onlyFromCamera = jsonObject.optBoolean("onlyFromCamera");
            params.channel = jsonObject.optInt("channel");
            params.acl = jsonObject.optString("acl");
            params.accessKey = jsonObject.optString("accessKey");
            params.secretKey = jsonObject.optString("secretKey");
            params.bucket = jsonObject.optString("bucket");
        } catch (JSONException ignore) {
        }
        // Runs even after a JSONException, so fields stay at their defaults and the ocrType of 0
        // fails verification.
        return params.verify();
    }

    private Context context;

    @Override
    public Response execute(Context context) {
        // Kept so the permission callbacks in accept can recheck status and start recognition
        // later.
        this.context = context;
        int storagePermissionNumber = PermissionUtils.checkPermissionStatus(context, PermissionUtils.getPermissionName(context, "STORAGE"));
        int cameraPermissionNumber = PermissionUtils.checkPermissionStatus(context, PermissionUtils.getPermissionName(context, "CAMERA"));
        if (params.onlyFromCamera) {
            if (cameraPermissionNumber == 1) {
                startOcr(context);
            } else {
                //请求权限时需要context为Activity
                String permission = PermissionUtils.getPermissionName(context, "CAMERA");
                // The cast throws ClassCastException if the context is not an Activity; request
                // code 10000 is what accept waits for.
                ActivityCompat.requestPermissions((Activity) context, new String[]{permission},
                        10000);
                // Registered only when permission is missing; accept unregisters it as soon as
                // code 10000 arrives.
                webViewWrapper.getBridge().register("request_permission_finish", this);
            }
        } else {
            if (storagePermissionNumber == 1 && cameraPermissionNumber == 1) {
                startOcr(context);
            } else {
                //请求权限时需要context为Activity
                String permission1 = PermissionUtils.getPermissionName(context, "STORAGE");
                String permission2 = PermissionUtils.getPermissionName(context, "CAMERA");
                ActivityCompat.requestPermissions((Activity) context, new String[]{permission1, permission2},
                        10000);
                webViewWrapper.getBridge().register("request_permission_finish", this);
            }
        }

        // Code 1 means "executing"; the real result arrives later through responseCallback.
        return Response.create(1, "executing", null);
    }

    private NativeApi.ResponseCallback responseCallback;

    @Override
    public void setResponseCallback(ResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    private void startOcr(Context context) {
        if (context == null) {
            // Both checks report -20001 and skip the loading dialog, so nothing is left showing.
            callbackError(-20001, "The context is null, please ensure the instance.");
            return;
        }
        if (!(context instanceof Activity)) {
            callbackError(-20001, "The context is not activity instance.");
            return;
        }
        // The dialog is reused across calls on this instance once it has been created.
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.setMessage("");
        loadingDialog.show();

        ImgModel imgModel = new ImgModel(params.channel, params.acl,
                params.accessKey, params.secretKey, params.bucket);
        // Init runs before every recognize call, using the Application context.
        OcrService.getInstance().init(((Activity) context).getApplication(), false);
        OcrService.getInstance()
                .recognize(params.ocrType, params.imgUrl, imgModel, (Activity) context, params.onlyFromCamera, new NetCallback<OcrResultModel>() {
                    @Override
                    public void onSuccess(OcrResultModel ocrResultModel) {
                        // A non-null model with a null result counts as no result and reports
                        // -20002.
                        if (ocrResultModel != null && ocrResultModel.result != null) {
                            resultModel.result = ocrResultModel.result;
                            resultModel.scanType = ocrResultModel.ocrType;
                            resultModel.imgUrl = TextUtils.isEmpty(ocrResultModel.imgUrl) ? "" : ocrResultModel.imgUrl;
                            resultModel.acl = TextUtils.isEmpty(ocrResultModel.acl) ? "" : ocrResultModel.acl;
                            resultModel.accessKey = TextUtils.isEmpty(ocrResultModel.accessKey) ? "" : ocrResultModel.accessKey;
                            // The name secertKey matches the field on OcrResultModel and is passed
                            // to the web side as is.
                            resultModel.secertKey = TextUtils.isEmpty(ocrResultModel.secertKey) ? "" : ocrResultModel.secertKey;
                            // The callback runs before the dialog is dismissed.
                            responseCallback.callback(Response.success(resultModel));
                            if (null != loadingDialog && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        } else {
                            responseCallback.callback(Response.error(-20002, "execute none result"));
                            if (null != loadingDialog && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        if (isNetworkAvailable(context)) {
                            // Failure code -1 maps to -1000 and every other code maps to -40003,
                            // but only while the network is available.
                            callbackError(code == -1 ? -1000 : -40003, message);
                        } else {
                            // With no network the service message is replaced, giving -2000.
                            callbackError(-2000, "network connection not available ");
                        }
                        if (null != loadingDialog && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    private static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // API 23 added getActiveNetwork; VALIDATED means the network passed the system
        // connectivity check, not just that a link is up.
        if (Build.VERSION.SDK_INT >= 23) {
            // 安卓6.0以上版本，使用新方法
            Network network = cm.getActiveNetwork();
            NetworkCapabilities actNw = cm.getNetworkCapabilities(network);
            if (actNw != null) {
                return actNw.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            }
        } else {
            // 安卓6.0以下版本，使用旧方法
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isConnected();
            }
        }
        // Also reached when there is no active network or capability info.
        return false;
    }

    private void callbackError(int code, String message) {
        responseCallback.callback(Response.error(code, message));
    }

    @Override
    public void accept(Object o) {
        if (!(o instanceof Integer)) {
            return;
        }
        // 10000 comes from the runtime permission request and 4096 comes from returning from the
        // settings screen.
        int permissionRequestCode = (int) o;
        if (permissionRequestCode == 10000) {
            // 【权限请求完成】移除当前消息监听
            webViewWrapper.getBridge().unregister("request_permission_finish", this);
            // 检测权限状态
            int storagePermissionNumber = PermissionUtils.checkPermissionStatus(context, PermissionUtils.getPermissionName(context, "STORAGE"));
            int cameraPermissionNumber = PermissionUtils.checkPermissionStatus(context, PermissionUtils.getPermissionName(context, "CAMERA"));
            if (params.onlyFromCamera) {
                if (cameraPermissionNumber == 1) {
                    startOcr(context);
                    return;
                }
            } else {
                if (storagePermissionNumber == 1 && cameraPermissionNumber == 1) {
                    startOcr(context);
                    return;
                }
            }

            // 判断是【权限被禁止】还是【用户拒绝】
            String permission1 = PermissionUtils.getPermissionName(context, "STORAGE");
            //context为Activity
            final boolean storagePermissionTip = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission1);
            String permission2 = PermissionUtils.getPermissionName(context, "CAMERA");
            final boolean cameraPermissionTip = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission2);
            //监听权限弹窗选择是否跳转设置
            webViewWrapper.getBridge().register("request_settings_finish", this);
            if (params.onlyFromCamera) {
                //用户禁止或未决定的时候弹窗
                final boolean isShow = !cameraPermissionTip ? true : false;
                if (isShow) {
                    String message = "识别，需要【相机】权限，请在设置中开启";
                    new SimpleDialog.Builder(context, false)
                            .setTitle("提示")
                            .setMessage(message)
                            .setRightButtonListener(this::onRetryClick)
                            .setLeftButtonListener(this::onCancelClick)
                            .create().show();
                } else {
                    // The user just declined but can be asked again, so the error is reported
                    // right away.
                    reportNoPermission();
                }
            } else {
                //用户禁止或未决定的时候弹窗
                final boolean isShow = ((storagePermissionNumber != 1) && !storagePermissionTip)
                        || ((cameraPermissionNumber != 1) && !cameraPermissionTip);
                if (isShow) {
                    String message = "识别，需要【存储】和【相机】权限，请在设置中开启";
                    new SimpleDialog.Builder(context, false)
                            .setTitle("提示")
                            .setMessage(message)
                            .setRightButtonListener(this::onRetryClick)
                            .setLeftButtonListener(this::onCancelClick)
                            .create().show();
                } else {
                    reportNoPermission();
                }
            }
        } else if (permissionRequestCode == 4096) {
            // 【跳转设置完成】移除当前消息监听
            webViewWrapper.getBridge().unregister("request_settings_finish", this);
            // 检测权限状态
            int storagePermissionNumber = PermissionUtils.checkPermissionStatus(context, PermissionUtils.getPermissionName(context, "STORAGE"));
            int cameraPermissionNumber = PermissionUtils.checkPermissionStatus(context, PermissionUtils.getPermissionName(context, "CAMERA"));
            if (params.onlyFromCamera) {
                if (cameraPermissionNumber == 1) {
                    startOcr(context);
                    return;
                }
            } else {
                if (storagePermissionNumber == 1 && cameraPermissionNumber == 1) {
                    startOcr(context);
                    return;
                }
            }
            reportNoPermission();
        }
    }

    private void onRetryClick(View view) {
        // 跳转本应用的权限详情
        if (!PermissionUtils.openPermissionSettings(context, 4096)) {
            reportNoPermission();
        }
    }

    private void onCancelClick(View view) {
        reportNoPermission();
    }

    private void reportNoPermission() {
        // -1001 is the single code for every denied-permission path.
        responseCallback.callback(Response.error(-1001, "execute none permission"));
    }

    @Override
    public String getApiName() {
        return "scanOCR";
    }

    private static class Params extends Request {
        public int ocrType;
        public String imgUrl;
        public boolean onlyFromCamera;
        public String acl;
        public int channel;
        public String accessKey;
        public String secretKey;
        public String bucket;

        @Override
        public boolean verify() {
            // Same all-or-nothing credential rule as the media Params for channel 2.
            if (channel == 2) {
                if ((!TextUtils.isEmpty(accessKey) || !TextUtils.isEmpty(secretKey) || !TextUtils.isEmpty(bucket)) &&
                        !(!TextUtils.isEmpty(accessKey) && !TextUtils.isEmpty(secretKey) && !TextUtils.isEmpty(bucket))) {
                    return false;
                }
            }
            // Zero is rejected, and zero is also what a missing scanType gives.
            boolean isVerify = ocrType != 0;
            return isVerify;
        }
    }

    public static class ResultModel extends Model {
        public String result;
        public int scanType;
        public String imgUrl = "";
        public String acl = "";
        public String accessKey = "";
        public String secertKey = "";
    }
}
