/*
 * Implements the "requestPermission" bridge call. It takes one permission type and a rationale,
 * resolves the type through PermissionUtils, and records its status. When that status is 2, it
 * shows a dialog with the rationale whose button starts the system permission request. checkParams
 * fills the instance's params and resets statusMap, so it must run before checkPermissions. That
 * state is then read from a background thread, the UI thread and the permission listener.
 */
package com.torsavex.awesome.grn.api.common;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.NativeApiThreadTransformer;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.grn.core.permission.PermissionRequestManager;
import com.torsavex.awesome.hybrid.webview.expend.PermissionUtils;
import com.torsavex.awesome.hybrid.webview.expend.SimpleDialog;
import com.torsavex.awesome.utils.EmptyUtil;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.torsavex.awesome.grn.core.api.LogUtil2;

public class RequestPermissionApi implements ICHDNativeApiInfo {
    /**
     * Keyed by the type string exactly as JavaScript sent it. Insertion order makes the first
     * entry the first requested type, which is the value onGranted reports.
     */
    private final Map<String, Integer> statusMap = new LinkedHashMap<>();

    ReactApplicationContext reactContext;

    public RequestPermissionApi(ReactApplicationContext rc) {
        this.reactContext = rc;
    }

    public RequestPermissionApi() {
    }

    @Override
    public boolean checkParams(ReadableMap map) {
        try {
            String type = map.getString("type");
            String rationale = map.getString("rationale");
            params.permissions.clear();
            statusMap.clear();
            params.permissions.add(type);
            params.rationale = rationale;
        } catch (Exception e) {
            // pass
        }

        return params.isValid();
    }

    private final Params params = new Params();

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactContext) {
        ICHDNativeApiInfo api = new RequestPermissionApi(reactContext);
        return api;
    }

    @Override
    public void execute(final ReadableMap readableMap, final Callback callback) {
        // checkParams fills params here, and the background task started below reads them.
        if (readableMap == null || !checkParams(readableMap)) {
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
            return;
        }

        // 调用线程
        NativeApiThreadTransformer.getInstance().runInBackground(() -> startRequest(callback));
    }

    @Override
    public void injectApis(HashMap hashMap) {
        LogUtil2.defaultInjectApis(this, hashMap);
    }

    @Override
    public String getName() {
        return "requestPermission";
    }

    private void startRequest(Callback callback) {
        checkPermissions(callback);
    }

    /**
     * Runs on the background thread; only the dialog is posted to the UI thread.
     */
    public void checkPermissions(Callback callback) {
        Activity activity = reactContext.getCurrentActivity();
        if (activity == null) {
            GrnApiResponse.invokeError(callback, -30001, "当前页面已销毁");
            return;
        }

        Set<String> requestPermissions = new HashSet<>();
        for (String permission : params.permissions) {
            // 获取权限类型
            String pt = PermissionUtils.resolvePermission(activity, permission);
            // "unknown" means the type could not be resolved, and the call ends with -10008 before
            // any status is recorded.
            if (TextUtils.equals("unknown", pt)) {
                // 无效权限类型
                GrnApiResponse.invokeError(callback, -10008, "无效权限");
                return;
            }
            // 查询权限状态
            int status = PermissionUtils.getPermissionStatus(activity, pt);
            // Only types with status 2 are queued for a request; every status is still recorded. A
            // single type with status 1 therefore ends with the -10008 "no valid permission" error
            // and no dialog.
            if (status == 2) {
                requestPermissions.add(pt);
            }
            statusMap.put(permission, status);
        }

        if (requestPermissions.isEmpty()) {
            // 无需弹窗查询
            GrnApiResponse.invokeError(callback, -10008, "无有效权限");
            return;
        }

        // A finishing or destroyed activity ends the call here without invoking the callback.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        activity.runOnUiThread(() -> new SimpleDialog.Builder(activity, true)
                .setTitle("提示")
                .setMessage(params.rationale)
                .setOneButtonListener(v -> requestPermissions(activity, requestPermissions, callback, v))
                .create()
                .show());
    }

    private void requestPermissions(Activity activity, Set<String> res, Callback callback, View v) {
        // The current activity must be a FragmentActivity; otherwise this cast throws.
        PermissionRequestManager.getInstance().requestPermissions((FragmentActivity) activity, res.toArray(new String[0]),
                new PermissionRequestManager.RequestPermissionListener() {
                    @Override
                    public void onGranted(@NonNull String[] reqPermissions, List<String> granted, List<String> denied) {
                        if (EmptyUtil.isEmpty(denied)) {
                            // Reports the status recorded before the request instead of querying
                            // it again. Through execute there is one type per call, and only
                            // status 2 reaches the request, so 2 is the value returned.
                            Map.Entry<String, Integer> map = statusMap.entrySet().iterator().next();
                            WritableMap resultMap = Arguments.createMap();
                            resultMap.putInt("status", map.getValue());
                            GrnApiResponse.invokeSuccessWithData(callback, resultMap);
                        } else {
                            showError();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull String[] reqPermissions, List<String> denied) {
                        showError();
                    }

                    private void showError() {
                        GrnApiResponse.invokeError(callback, -30001, "权限申请失败");
                    }
                });
    }

    /**
     * Holds the permission list and the rationale text written by checkParams and read by
     * checkPermissions.
     */
    private static class Params {
        public ArrayList<String> permissions = new ArrayList<>();
        public String rationale;

        public boolean isValid() {
            return !permissions.isEmpty() && !TextUtils.isEmpty(rationale);
        }
    }
}
