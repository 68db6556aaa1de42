/*
 * Native API "checkPermissionWindow": it branches on the integer mode. Mode 1 requests the
 * microphone, then checks the background pop-up permission. Modes 2 to 4 show the permission
 * guide, run notify-permission init, or hide the live-watch float window, and send no reply. Mode
 * 5 closes the permission dialog. A refusal opens a CommonDialog. Its positive button opens the
 * guide and sets pending, so the next host resume replies through replyPendingStatus. Its negative
 * button replies at once. Replies use action 1 for granted, 2 for not granted and 5 for dismissed,
 * and windowType tells which path replied.
 */
package com.torsavex.cylavik.bls.rn.api;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.IPermissionService;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.bls.common.NotifyPermissionInstance;
import com.torsavex.cylavik.bls.common.ui.CommonDialog;
import com.torsavex.cylavik.bls.rn.R;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.auto.service.AutoService;

import java.util.HashMap;
import java.util.List;

import com.torsavex.awesome.grn.core.api.LogUtil2;

/**
 * 统一弹窗权限管理
 */
@AutoService
public class CheckPermissionWindowApi implements ICHDNativeApiInfo, IPermissionService.RequestPermissionListener {

    /**
     * Set only by the context constructor. Every permission request, guide and dialog reads the
     * current activity from it.
     */
    private ReactApplicationContext reactContext;
    /**
     * Callback of the latest execute call. Permission results, dialog buttons and host resume all
     * answer through it, possibly long after execute returned.
     */
    private Callback callback;
    private String carType;
    /**
     * Kept so that onRequestResult only goes on to the pop-up check for a mode 1 request.
     */
    private int mode;
    /**
     * True from the positive dialog button until the next resume or destroy. volatile makes a
     * write on one thread visible to reads on another.
     */
    private volatile boolean pending;

    public CheckPermissionWindowApi() {
    }

    @Override
    public boolean checkParams(ReadableMap map) {
        return LogUtil2.checkParams(this, map);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactApplicationContext) {
        return new CheckPermissionWindowApi(reactApplicationContext);
    }

    @Override
    public void execute(ReadableMap params, Callback callback) {
        // Stored before anything else so that the asynchronous replies below answer this call's
        // callback.
        this.callback = callback;
        if (params == null) {
            // params 为空
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
            return;
        }
        mode = params.getInt("mode");
        carType = params.getString("carType");

        if (mode == 1) {
            // The reply comes later through onPermissionDenied or onRequestResult; a mode outside
            // 1 to 5 gets no reply at all.
            requestPermissions(reactContext.getCurrentActivity(), new String[]{Manifest.permission.RECORD_AUDIO});
        } else if (mode == 2) {
            // 弹出权限设置弹窗
            Common.getService(IPermissionService.class).showPermissionGuide(reactContext.getCurrentActivity());
        } else if (mode == 3) {
            // 初始化实例
            ThreadManager.runOnUi(() -> initNotifyPermission());
        } else if (mode == 4) {
            // Runs startLiveWatch, which calls hideFloatWindow, on the UI thread. Modes 3 and 4
            // send no reply to JS.
            ThreadManager.runOnUi(() -> startLiveWatch());
        } else if (mode == 5) {
            // 关闭权限设置弹窗
            ThreadManager.postOnUiDelayed(new Runnable() {
                @Override
                public void run() {
                    Common.getService(IPermissionService.class).dismissPermissionDialog();
                }
            }, 50);
            // The reply is sent at once while the dismissal waits 50 ms, so JS receives action 5
            // and windowType 3 before the dialog closes.
            WritableMap map = Arguments.createMap();
            map.putInt("action", 5);
            map.putInt("windowType", 3);
            GrnApiResponse.invokeSuccessWithData(callback, map);
        }
    }

    private static void initNotifyPermission() {
        NotifyPermissionInstance.init();
    }

    private static void startLiveWatch() {
        Common.getService(LiveWatchService.class).hideFloatWindow();
    }

    private void requestPermissions(Activity activity, String[] permissions) {
        // A null or empty array returns with no request made and no reply sent.
        if (EmptyUtil.isArrayEmpty(permissions)) {
            return;
        }

        // If the activity is not a FragmentActivity, nothing is requested and no reply is sent.
        if (activity instanceof FragmentActivity) {
            Common.getService(IPermissionService.class).requestPermissionsSimple(((FragmentActivity) activity), permissions, this);
        }
    }

    @Override
    public void onPermissionDenied(@NonNull String[] permissions, List<String> deniedPermissions) {
        showPermissionDialog();
    }

    @Override
    public void onRequestResult(@NonNull String[] permissions, List<String> grantedPermissions, List<String> deniedPermissions) {
        // With nothing denied, only mode 1 goes on to check the background pop-up permission.
        if (!EmptyUtil.isEmptyList(deniedPermissions)) {
            // 拒绝权限显示
            showPermissionDialog();
        } else {
            if (mode == 1) {
                // 请求麦克风
                // 检查后台弹出界面权限
                if (Common.getService(IPermissionService.class).isBackgroundPopAllowed()) {
                    // 权限通过
                    replyPermissionGranted();
                } else {
                    // 权限不通过，弹出对话框
                    showPermissionDialog();
                }
            }
        }
    }

    /**
     * pending is set before the guide opens, so that returning to the app triggers
     * replyPendingStatus.
     */
    private void requestPermission(View view) {
        // 拉起权限管理页面
        pending = true;
        Common.getService(IPermissionService.class).showPermissionGuide(reactContext.getCurrentActivity());
    }

    /**
     * Reply for the negative button: action 1 with no windowType, or action 2 with windowType 2.
     */
    private void replyPermissionStatus(View view) {
        // 弹窗点击取消，返回权限状态检查
        if (Common.getService(IPermissionService.class).isBackgroundPopAllowed()) {
            // 权限通过
            WritableMap map = Arguments.createMap();
            map.putInt("action", 1);
            GrnApiResponse.invokeSuccessWithData(callback, map);
        } else {
            // 权限不通过
            WritableMap map = Arguments.createMap();
            map.putInt("action", 2);
            map.putInt("windowType", 2);
            GrnApiResponse.invokeSuccessWithData(callback, map);
        }
    }

    /**
     * Path where both checks passed on the first try: action 1 with windowType 1.
     */
    private void replyPermissionGranted() {
        // 检查权限通过
        WritableMap map = Arguments.createMap();
        map.putInt("action", 1);
        map.putInt("windowType", 1);
        GrnApiResponse.invokeSuccessWithData(callback, map);
    }

    /**
     * Reads the four texts from resources on the current activity. The positive button goes to
     * requestPermission and the negative button to replyPermissionStatus.
     */
    private void showPermissionDialog() {
        // 对话框
        Context currentActivity = reactContext.getCurrentActivity();
        String title = currentActivity.getString(R.string.video_no_permission_title);
        String message = currentActivity.getString(R.string.video_no_permission_message);
        String positiveText = currentActivity.getString(R.string.video_no_permission_positive_text);
        String negativeText = currentActivity.getString(R.string.video_no_permission_negative_text);
        new CommonDialog().showDialog(reactContext.getCurrentActivity(), title, message, positiveText, negativeText,
                view -> requestPermission(view), view -> replyPermissionStatus(view));
    }

    @Override
    public void injectApis(HashMap map) {
        LogUtil2.injectApis(this, map);
    }

    @Override
    public String getName() {
        return "checkPermissionWindow";
    }

    /**
     * Each instance made by withContext adds its own lifecycle listener to the context.
     */
    public CheckPermissionWindowApi(ReactApplicationContext context) {
        reactContext = context;
        reactContext.addLifecycleEventListener(new LifecycleEventListener() {
            @Override
            public void onHostResume() {
                // 跳转回来检查
                if (isPending()) {
                    // Replies only when the guide was opened from the dialog; other resumes are
                    // ignored.
                    replyPendingStatus();
                }
            }

            @Override
            public void onHostPause() {

            }

            @Override
            public void onHostDestroy() {
                // Clears the flag so that a destroyed host leaves no reply waiting.
                clearPending();
            }
        });
    }

    public void clearPending() {
        pending = false;
    }

    public void replyPendingStatus() {
        // Cleared first so that a second resume does not send the reply again.
        pending = false;
        if (Common.getService(IPermissionService.class).isBackgroundPopAllowed()) {
            // 权限通过
            WritableMap map = Arguments.createMap();
            map.putInt("action", 1);
            // Both outcomes use windowType 2 and differ only in action, 1 or 2.
            map.putInt("windowType", 2);
            GrnApiResponse.invokeSuccessWithData(callback, map);
        } else {
            // 权限不通过
            WritableMap map = Arguments.createMap();
            map.putInt("action", 2);
            map.putInt("windowType", 2);
            GrnApiResponse.invokeSuccessWithData(callback, map);
        }
    }

    public boolean isPending() {
        return pending;
    }
}
