/*
 * Scans a bar or QR code and returns the scanned text and its type. checkParams fills the scan
 * parameters from JSON. execute checks camera permission, plus storage unless the request is
 * camera-only, and then either starts the scan or requests the permissions and subscribes to the
 * bridge's permission event. accept handles that event (value 10000). After a denial it may offer
 * a dialog that opens app settings, whose return arrives as value 4096. A denied flow ends in a
 * -1001 failure. Results arrive asynchronously, so the response callback must be set before
 * execute.
 */
package com.torsavex.awesome.hybrid.qrcode;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.util.Consumer;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.webview.expend.PermissionUtils;
import com.torsavex.awesome.hybrid.webview.expend.SimpleDialog;
import com.torsavex.awesome.hybrid.webview.expend.WebViewWrapper;
import com.torsavex.awesome.qrcode.scanner.ScanQrCodeService;
import com.torsavex.awesome.qrcode.scanner.ScanQrParams;
import com.torsavex.awesome.utils.android.ToastUtil;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Function: 扫一扫
 */
@AutoRegister
@Target
public class ApiScanQrCode implements Consumer, NativeApi {

    @Inject
    public WebViewWrapper webView;

    private ResponseCallback responseCallback;
    private ScanQrParams scanParams = new ScanQrParams();
    private Context context;

    @Override
    public boolean checkParams(String paramString) {
        try {
            JSONObject jsonObject = new JSONObject(paramString);
            // The onlyFromCamera flag is stored in autoFocus, which later code treats as
            // camera-only mode needing no storage permission.
            scanParams.autoFocus = jsonObject.optBoolean("onlyFromCamera");
            // The params object is an instance field, so types left from an earlier checkParams
            // call are cleared first.
            if (scanParams.resultList != null) {
                scanParams.resultList.clear();
            }
            // With no scanType array, both barCode and qrCode are requested; an empty array adds
            // nothing.
            JSONArray jsonArray = jsonObject.optJSONArray("scanType");


            //如果没有传值就默认支持所有类型
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    scanParams.resultList.add(jsonArray.getString(i));
                }
            } else {
                scanParams.resultList.add("barCode");
                scanParams.resultList.add("qrCode");
            }

            scanParams.scanHint = jsonObject.optString("message");
            String scanMode = jsonObject.optString("scanMode");
            // scanMode defaults to "single" and is stored as scanTitle.
            scanParams.scanTitle = TextUtils.isEmpty(scanMode) ? "single" : scanMode;
        } catch (Exception e) {
        }
        // The params' own support check decides validity even after a parse error, so partly
        // filled params can still pass.
        return scanParams.isSupported();
    }

    @Override
    public String getName() {
        return "scanCode";
    }

    @Override
    public void setResponseCallback(ResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public Response execute(Context context) {
        // The context is kept because permission results arrive later in accept, which needs it
        // and casts it to Activity.
        this.context = context;
        String storagePermission = PermissionUtils.getPermissionForGroup(context, "STORAGE");
        int storagePermissionStatus = PermissionUtils.checkPermissionStatus(context, storagePermission);
        String cameraPermission = PermissionUtils.getPermissionForGroup(context, "CAMERA");
        int cameraPermissionStatus = PermissionUtils.checkPermissionStatus(context, cameraPermission);

        // 判断权限状态
        if (scanParams.autoFocus) {
            // Status 1 is treated as granted.
            if (cameraPermissionStatus == 1) {
                startScan(context);
            } else {
                // Request code 10000 is the value accept expects back with the
                // request_permission_finish event.
                ActivityCompat.requestPermissions((Activity) context, new String[]{cameraPermission},
                        10000);
                webView.getBridge().register("request_permission_finish", this);
            }
        } else {
            if (storagePermissionStatus == 1 &&
                    cameraPermissionStatus == 1) {
                startScan(context);
            } else {
                ActivityCompat.requestPermissions((Activity) context, new String[]{storagePermission, cameraPermission},
                        10000);
                webView.getBridge().register("request_permission_finish", this);
            }
        }

        return Response.of(1, "executing", null);
    }

    /**
     * 开始扫码
     */
    private void startScan(Context context) {
        // Supported types succeed with text and type. Otherwise an optional 3-second toast shows
        // the result text, code -1 maps to a -1000 cancel, and any other code maps to -20001 with
        // the result text.
        ScanQrCodeService.getInstance().start(context, scanParams, new ScanQrCodeService.ScanQrCodeCallback() {
            @Override
            public void onScanFinished(boolean typeSupported, boolean isShowToast, int code, String result, String scanType) {
                if (typeSupported) {
                    responseCallback.callback(Response.success(new ScanResult(result, scanType)));
                } else {
                    if (isShowToast) {
                        ToastUtil.makeText(context, result, 3000).enqueue();
                    }
                    if (code != -1) {
                        responseCallback.callback(Response.failure(-20001, result));
                    } else {
                        responseCallback.callback(Response.failure(-1000, "cancel"));
                    }
                }
            }
        });
    }

    @Override
    public void accept(Object t) {
        // Bridge events carrying anything but an Integer are ignored.
        if (!(t instanceof Integer)) {
            return;
        }
        Integer requestValue = (Integer) t;
        if (requestValue == 10000) {
            // 读取权限处理结果
            webView.getBridge().unregister("request_permission_finish", this);
            // Permissions are rechecked rather than read from the event, and the listener is
            // removed first so it handles one result per request.
            int storageStatus = PermissionUtils.checkPermissionStatus(context, PermissionUtils.getPermissionForGroup(context, "STORAGE"));
            int cameraStatus = PermissionUtils.checkPermissionStatus(context, PermissionUtils.getPermissionForGroup(context, "CAMERA"));
            if (scanParams.autoFocus) {
                if (cameraStatus == 1) {
                    startScan(context);
                    return;
                }
            } else {
                if (storageStatus == 1 && cameraStatus == 1) {
                    startScan(context);
                    return;
                }
            }
            String storagePermission = PermissionUtils.getPermissionForGroup(context, "STORAGE");
            // shouldShowRequestPermissionRationale returns true when the system would still show
            // its prompt. A false value here is what makes the settings dialog appear.
            boolean isStorageNeverAsk = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, storagePermission);
            String cameraPermission = PermissionUtils.getPermissionForGroup(context, "CAMERA");
            boolean isCameraNeverAsk = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, cameraPermission);

            // 权限被拒绝后弹窗引导到设置中开启
            webView.getBridge().register("request_settings_finish", this);
            boolean showSettingsDialog = false;
            String message = "";
            if (scanParams.autoFocus) {
                message = "扫码，需要【相机】权限，请在设置中开启";
                showSettingsDialog = !isCameraNeverAsk;
            } else {
                message = "扫码，需要【存储】和【相机】权限，请在设置中开启";
                // In full mode, the dialog appears if any still-denied permission has a false
                // rationale result. E.g. storage granted and camera denied with rationale true
                // give no dialog and an immediate -1001.
                showSettingsDialog = (storageStatus != 1 && !isStorageNeverAsk) ||
                        (cameraStatus != 1 && !isCameraNeverAsk);
            }
            if (showSettingsDialog) {
                // The right button tries app settings; the left button ends with no permission.
                new SimpleDialog.Builder(context, false)
                        .setTitle("提示")
                        .setMessage(message)
                        .setRightButtonListener(v -> onSettingsPositive(v))
                        .setLeftButtonListener(v -> onSettingsNegative(v))
                        .create()
                        .show();
            } else {
                respondNoPermission();
            }

        } else if (requestValue == 4096) {
            // 根据设置中拒绝，再次请求唤醒的权限回调处理
            webView.getBridge().unregister("request_settings_finish", this);
            // After returning from settings, permissions are rechecked once; anything still
            // missing gives -1001 without another prompt.
            int storageStatus = PermissionUtils.checkPermissionStatus(context, PermissionUtils.getPermissionForGroup(context, "STORAGE"));
            int cameraStatus = PermissionUtils.checkPermissionStatus(context, PermissionUtils.getPermissionForGroup(context, "CAMERA"));
            if (scanParams.autoFocus) {
                if (cameraStatus == 1) {
                    startScan(context);
                    return;
                }
            } else {
                if (storageStatus == 1 && cameraStatus == 1) {
                    startScan(context);
                    return;
                }
            }
            respondNoPermission();
        }
    }

    private void onSettingsPositive(View v) {
        // Settings are opened with request code 4096, which accept matches. If the call returns
        // false, the flow fails at once instead of waiting for that code.
        boolean hasBrandSettings = PermissionUtils.openAppSettings(context, 4096);
        if (!hasBrandSettings) {
            respondNoPermission();
        }
    }

    private void onSettingsNegative(View v) {
        respondNoPermission();
    }

    private void respondNoPermission() {
        // 无权限，结束
        responseCallback.callback(Response.failure(-1001, "execute none permission"));
    }


    /**
     * Success payload with the scanned text and the type reported by the scanner.
     */
    private static class ScanResult extends Model {
        public String scanResult;
        public String scanType;

        public ScanResult(String scanResult, String scanType) {
            this.scanResult = scanResult;
            this.scanType = scanType;
        }
    }
}
