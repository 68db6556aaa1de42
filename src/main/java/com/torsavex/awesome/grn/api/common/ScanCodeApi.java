/*
 * Implements the "scanCode" bridge API, which turns a request map into a scan started through
 * ScanQrCodeService. checkParams fills one shared ScanQrParams, and every later step reads its
 * autoFocus flag, so checkParams must run first. When autoFocus is true only the camera permission
 * is needed; otherwise storage (or, from API 33, image and video media) permission is needed as
 * well. execute either starts the scan or asks for the missing permissions. A request that denies
 * nothing re-enters checkAndRequestScan, which scans or offers a dialog that opens the app's
 * settings page. Returning from settings re-checks the permissions through scanIfGranted, and
 * startScan maps the scanner's outcome onto success or error codes on the bridge callback.
 */
package com.torsavex.awesome.grn.api.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.grn.core.permission.PermissionRequestManager;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.webview.expend.PermissionUtils;
import com.torsavex.awesome.qrcode.scanner.ScanQrCodeService;
import com.torsavex.awesome.qrcode.scanner.ScanQrParams;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ToastUtil;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.util.HashMap;
import java.util.List;

import com.torsavex.awesome.grn.core.api.LogUtil2;

public class ScanCodeApi implements ICHDNativeApiInfo {


    /**
     * Source of the current activity in execute; only the one-argument constructor sets it, and
     * that is the constructor withContext uses.
     */
    private ReactApplicationContext reactContext;
    /**
     * Shared by checkParams, the permission steps and startScan; it is refilled on each
     * checkParams call rather than recreated.
     */
    private final ScanQrParams scanParams = new ScanQrParams();

    public ScanCodeApi() {

    }

    public ScanCodeApi(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    @Override
    public boolean checkParams(ReadableMap params) {
        // A wrong type throws and aborts parsing at that point, so fields after the failing key
        // keep their previous values; validity is left to isSupported.
        try {
            // autoFocus holds the onlyFromCamera flag, and an absent key gives false; when it is
            // true, each later permission check looks only at the camera.
            scanParams.autoFocus = params.hasKey("onlyFromCamera") && params.getBoolean("onlyFromCamera");
            // Clearing first stops scan types from an earlier request on this instance from piling
            // up with the new ones.
            if (scanParams.resultList != null) {
                scanParams.resultList.clear();
            }
            ReadableArray scanType = params.getArray("scanType");
            // With no scanType array, the request falls back to both the barcode and the QR code
            // types.
            if (scanType != null) {
                for (int i = 0; i < scanType.size(); ++i) {
                    scanParams.resultList.add(scanType.getString(i));
                }
            } else {
                scanParams.resultList.add("barCode");
                scanParams.resultList.add("qrCode");
            }

            // scanHint takes message as given, while scanTitle takes scanMode, defaulting to
            // "single" when it is null or empty.
            scanParams.scanHint = params.getString("message");

            String mode = params.getString("scanMode");
            scanParams.scanTitle = TextUtils.isEmpty(mode)
                    ? "single"
                    : mode;
        } catch (Exception ignore) {}
        // The answer comes from isSupported over whatever fields were set, including any left from
        // a parse that stopped early.
        return scanParams.isSupported();
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        // Each bridge call gets a new instance bound to the given context, so requests made this
        // way do not share scanParams.
        return new ScanCodeApi(context);
    }

    @Override
    public void execute(ReadableMap params, final Callback callback) {
        // Null params and rejected params both answer -10004.
        if (params == null || !checkParams(params)) {
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
            return;
        }
        Activity activity = reactContext.getCurrentActivity();
        if (null == activity) {
            GrnApiResponse.invokeError(callback, -10004, "缺少context");
            return;
        }

        // Statuses are compared with 1, and only that value lets the scan start without a
        // permission request.
        int permissionLevelStorage = PermissionUtils.checkPermissionStatus(activity, PermissionUtils.getPermission(activity, "STORAGE"));
        int permissionLevelCamera = PermissionUtils.checkPermissionStatus(activity, PermissionUtils.getPermission(activity, "CAMERA"));

        // In camera-only mode the storage status is read but does not affect the choice.
        if(scanParams.autoFocus) {
            if (permissionLevelCamera == 1) {
                startScan(activity, callback);
            } else {
                String perCamera = PermissionUtils.getPermission(activity, "CAMERA");
                // The cast requires the current activity to be a FragmentActivity.
                requestPermissions((FragmentActivity) activity, new String[]{perCamera}, callback);
            }
        } else {
            if (permissionLevelStorage == 1 && permissionLevelCamera == 1) {
                startScan(activity, callback);
            } else {
                String perStorage = PermissionUtils.getPermission(activity, "STORAGE");
                String perVideo = PermissionUtils.getPermission(activity, "VIDEO");
                String perImages = PermissionUtils.getPermission(activity, "IMAGES");
                String perCamera = PermissionUtils.getPermission(activity, "CAMERA");
                // From API 33 the separate video and image permissions are requested in place of
                // the storage one.
                if (Build.VERSION.SDK_INT >= 33) {
                    requestPermissions((FragmentActivity) activity, new String[]{perVideo, perImages, perCamera}, callback);
                } else {
                    requestPermissions((FragmentActivity) activity, new String[]{perStorage, perCamera}, callback);
                }
            }
        }
    }

    @Override
    public void injectApis(HashMap apiList) {
        LogUtil2.injectApis(this, apiList);
    }

    @Override
    public String getName() {
        return "scanCode";
    }

    /**
     * 检查权限，无权限则提示去设置中开启
     */
    public void checkAndRequestScan(final Context context, final Callback callback) {
        // Runs after a permission request that denied nothing. It scans if the statuses now allow
        // it; otherwise it chooses between a settings dialog and a plain permission error. context
        // must be an Activity, and a FragmentActivity for the settings path, because it is cast.
        boolean isAndroid13Plus = Build.VERSION.SDK_INT >= 33;

        int permissionLevelStorage = PermissionUtils.checkPermissionStatus(context, PermissionUtils.getPermission(context, "STORAGE"));
        int permissionLevelCamera = PermissionUtils.checkPermissionStatus(context, PermissionUtils.getPermission(context, "CAMERA"));

        if(scanParams.autoFocus) {
            if (permissionLevelCamera == 1) {
                startScan(context, callback);
                return;
            }
        } else {
            if (permissionLevelStorage == 1 && permissionLevelCamera == 1) {
                startScan(context, callback);
                return;
            }
        }

        String perStorage = PermissionUtils.getPermission(context, "STORAGE");
        // shouldShowRequestPermissionRationale is true while the system would still show its own
        // prompt again, and false after a permanent denial.
        boolean isShowStorageRationale = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, perStorage);
        String perCamera = PermissionUtils.getPermission(context, "CAMERA");
        boolean isShowCameraRationale = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, perCamera);

        // isShow selects the settings dialog. Example with both permissions needed: storage is
        // granted (1) and camera is denied with rationale false. That gives !(true && false) =
        // true, so the dialog appears. Had the camera rationale been true, isShow would be false
        // and respondNoPermission would run instead.
        boolean isShow = true;
        String msg = "";
        if (scanParams.autoFocus) {
            msg = "扫码，需要【相机】权限，请在设置中开启";
            isShow = !isShowCameraRationale;
        } else {
            // Both version branches compute isShow the same way; only the message differs, naming
            // the photo album or storage.
            if (isAndroid13Plus) {
                isShow = !((permissionLevelStorage == 1 || isShowStorageRationale)
                        && (permissionLevelCamera == 1 || isShowCameraRationale));

                msg = "扫码，需要【相册】和【相机】权限，请在设置中开启";
            } else {
                isShow = !((permissionLevelStorage == 1 || isShowStorageRationale)
                        && (permissionLevelCamera == 1 || isShowCameraRationale));
                msg = "扫码，需要【存储】和【相机】权限，请在设置中开启";
            }
        }

        Activity activity = (Activity) context;
        if (isShow) {
            // A finishing or destroyed activity cannot host the dialog, so the method returns here
            // without calling back.
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
            // The right button leads to the settings page and the left button reports no
            // permission.
            com.torsavex.awesome.hybrid.webview.expend.SimpleDialog dialog =
                    new com.torsavex.awesome.hybrid.webview.expend.SimpleDialog.Builder(context, false)
                            .setTitle("提示")
                            .setMessage(msg)
                            .setRightButtonListener(v -> onPermissionDialogConfirm(context, callback, v))
                            .setLeftButtonListener(v -> onPermissionDialogCancel(callback, v)).create();
            dialog.show();
            return;
        }
        respondNoPermission(callback);
    }

    /**
     * If the settings screen cannot be launched, the request ends with the no-permission error.
     */
    private void onPermissionDialogConfirm(Context context, Callback callback, View v) {
        boolean isSuccess = openAppSettings((FragmentActivity) context, result ->
                onSettingsResult(context, callback, result)
        );
        if (!isSuccess) {
            respondNoPermission(callback);
        }
    }

    /**
     * The result from the settings screen is ignored; the permissions are simply read again.
     */
    private void onSettingsResult(Context context, Callback callback, ActivityResult result) {
        scanIfGranted(context, callback);
    }

    private void onPermissionDialogCancel(Callback callback, View v) {
        respondNoPermission(callback);
    }

    /**
     * -1001 is the shared answer for the dialog, settings and re-check paths when permission is
     * still missing.
     */
    private void respondNoPermission(Callback callback) {
        GrnApiResponse.invokeError(callback, -1001, "execute none permission");
    }

    /**
     * 跳转APP权限设置页面（进入权限设置后返回，会接收到回调）
     */
    public static boolean openAppSettings(FragmentActivity activity, ActivityResultCallback<ActivityResult> callback) {
        // Registering through the registry under a fixed key, rather than with
        // registerForActivityResult, works after the activity has already started.
        ActivityResultLauncher launcher = activity.getActivityResultRegistry().register(
                "scanCode_openAppSettings", new ActivityResultContracts.StartActivityForResult(), callback);
        boolean result = true;
        try {
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package URI aims the application-details settings screen at this app.
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            launcher.launch(intent);
        } catch (Exception ex) {
            // Any launch failure, such as no activity handling the intent, makes the method return
            // false.
            result = false;
            ex.printStackTrace();
        }
        return result;
    }

    private void requestPermissions(final FragmentActivity actv, String[] permissionList, final Callback callback) {

        PermissionRequestManager.getInstance().requestPermissions(actv, permissionList,
                new PermissionRequestManager.RequestPermissionListener() {
            @Override
            public void onGranted(@NonNull String[] permissionNames, List<String> permissionGrantedList, List<String> permissionDeniedList) {
                // onGranted can still carry denied entries, so only an empty denied list proceeds.
                // checkAndRequestScan then reads the statuses again before scanning.
                if (EmptyUtil.isEmpty(permissionDeniedList)) {
                    checkAndRequestScan(actv, callback);
                } else {
                    showPermissionError();
                }
            }
            @Override
            public void onDenied(@NonNull String[] permissionNames, List<String> permissionDeniedList) {
                showPermissionError();
            }


            // Both denial routes answer -30001.
            private void showPermissionError() {
                String msg = "权限申请失败";
                GrnApiResponse.invokeError(callback, -30001, msg);

            }
        });

    }

    private void startScan(Context context, Callback callback) {
        ScanQrCodeService.getInstance().start(context, scanParams,
                new ScanQrCodeService.ScanQrCodeCallback() {

                    @Override
                    public void onScanFinished(boolean isSuccess, boolean back, int code, String message, String type) {
                        // Code -1 marks a cancel and answers -1000 "cancel". Any other failure
                        // code is passed on as -20001 with the service's message, and back also
                        // shows that message as a toast, with 3000 passed as its duration.
                        if (!isSuccess) {
                            if (back) {
                                ToastUtil.make(context, message, 3000).show();
                            }
                            if (code != -1) {
                                GrnApiResponse.invokeError(callback, -20001, message);
                            } else {
                                GrnApiResponse.invokeError(callback, -1000, "cancel");
                            }
                        } else {
                            // On success the bridge receives a map of value and scanType, taken
                            // from the service's message and type.
                            ScanResult result = new ScanResult(message, type);
                            GrnApiResponse.invokeSuccessWithData(callback, result.toMap());
                        }
                    }
                });
    }


    /**
     * Used after returning from settings. It applies the same permission test as execute but makes
     * no further request, so permissions that are still missing end in -1001.
     */
    public void scanIfGranted(Context context,  final Callback callback) {
        int permissionLevelStorage = PermissionUtils.checkPermissionStatus(context, PermissionUtils.getPermission(context, "STORAGE"));
        int permissionLevelCamera = PermissionUtils.checkPermissionStatus(context, PermissionUtils.getPermission(context, "CAMERA"));

        if(scanParams.autoFocus) {
            if (permissionLevelCamera == 1) {
                startScan(context, callback);
                return;
            }
        } else {
            if (permissionLevelStorage == 1 && permissionLevelCamera == 1) {
                startScan(context, callback);
                return;
            }
        }
        respondNoPermission(callback);
    }
    /**
     * Payload of a successful scan; toMap is the form that reaches the bridge.
     */
    private static class ScanResult extends Model {
        public String value;
        public String scanType;

        public ScanResult(String value, String scanType) {
            this.value = value;
            this.scanType = scanType;
        }

        public WritableMap toMap() {
            WritableMap map = Arguments.createMap();
            map.putString("value", value);
            map.putString("scanType", scanType);
            return map;
        }
    }
}
