/*
 * Handles the checkPermissionWindow call, where an integer mode picks one of six permission or
 * window actions. checkParams stores mode and carType on the instance, and execute and the later
 * listener and click callbacks read them from there. Mode 1 requests the microphone permission;
 * its result arrives in onRequestResult or onPermissionDenied, which either answer through the
 * stored callback or show a dialog whose buttons answer or open the permission guide. Mode 5
 * returns a final result directly; every other mode returns an "executing" response.
 */
package com.cylavik.h5.nativeapi;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.gzflexbox.bridge.flexapimpl.EmptyUtil;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.beetle.mp.bsal.api.IPermissionService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.bls.common.NotifyPermissionInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.CommonDialog;
import com.cylavik.h5.R;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@AutoRegister
@Target
public class ApiCheckPermissionWindow implements NativeApi, IPermissionService.RequestPermissionListener {
    /**
     * Set by setCallback and used for every later answer (granted, cancel, window closed), so it
     * has to be set before any dialog or permission result fires.
     */
    private ResponseCallback callback;
    /**
     * Assigned only in mode 1 and cleared by reset; the dialog and click handlers use it as the
     * Activity, for strings and for tracking page info.
     */
    private Context context;
    private int mode;
    /**
     * Becomes true when the user taps allow and the guide opens; respondWindowClosed and reset
     * clear it.
     */
    private volatile boolean windowShowing;
    private String carType;

    /**
     * Drops the held context and clears windowShowing, but keeps mode, carType and callback.
     */
    public void reset() {
        context = null;
        windowShowing = false;
    }

    private static void enableNotifyPermission() {
        NotifyPermissionInstance.openNotifySettings();
    }

    private static void closeLiveWatch() {
        Common.getService(LiveWatchService.class).hideFloatWindow();
    }

    private static void openPermissionSettings(Context context) {
        Common.getService(IPermissionService.class).openPermissionSettings(context);
    }

    /**
     * The allow button sends no answer to the page; it marks the guide as showing, opens it and
     * tracks the click, and respondWindowClosed answers later.
     */
    private void onAllowClicked(View v) {
        windowShowing = true;
        Common.getService(IPermissionService.class).showPermissionGuide(context);
        TrackingHelper.trackClick(new ITrackingService.ParamsBuilder().setPageInfo(PageType.HTML5.getName(),
                "", context.getClass().getSimpleName()
        )
                .put("cartype", carType)
                .put("platform", "2")
                .setEventId("901577071476")
                .getParams());
    }

    private void onCancelClicked(View v) {
        // Cancel answers with windowType 2, and with action 1 when background pop-ups are allowed,
        // 2 when not.
        if (Common.getService(IPermissionService.class).isBackgroundPopAllowed()) {
            callback.onResponse(Response.success(new Result(1, 2)));
        } else {
            callback.onResponse(Response.success(new Result(2, 2)));
        }
        TrackingHelper.trackClick(new ITrackingService.ParamsBuilder().setPageInfo(PageType.HTML5.getName(),
                "", context.getClass().getSimpleName()
        )
                .put("cartype", carType)
                .put("platform", "2")
                .setEventId("901577071477")
                .getParams());
    }

    private void sendGrantedResult() {
        // Action 1 with windowType 1, sent only when the microphone was granted and background
        // pop-ups are allowed.
        callback.onResponse(Response.success(new Result(1, 1)));
    }

    private void showPermissionDialog() {
        CommonDialog commonDialog = new CommonDialog();
        // Casts the stored context to Activity, so it depends on mode 1 having stored an Activity;
        // each showing also tracks an exposure event.
        commonDialog.showDialog((Activity) context, context.getString(R.string.video_no_permission_title),
                context.getString(R.string.video_no_permission_message),
                context.getString(R.string.video_no_permission_positive_text),
                context.getString(R.string.video_no_permission_negative_text), v -> onAllowClicked(v), v -> onCancelClicked(v));
        TrackingHelper.trackExpose(
                new ITrackingService.ParamsBuilder().setPageInfo(PageType.HTML5.getName(), "", context.getClass().getSimpleName())
                        .put("cartype", carType)
                        .put("platform", "2")
                        .setEventId("901577071476").getParams());
    }

    private void requestAudioPermission(Activity activity, String[] permissions) {
        // With no permissions, or a context that is not a FragmentActivity, no request is made, so
        // neither listener runs and this call gets no answer.
        if (permissions != null && permissions.length > 0 && activity instanceof FragmentActivity) {
            Common.getService(IPermissionService.class).requestPermissionsSimple((FragmentActivity) activity, permissions,
                    this);
        }
    }

    //绑定权限返回值观察者
    @Override
    public void onRequestResult(@NonNull String[] permissions, List<String> granted, List<String> denied) {
        // Any denial shows the dialog. With nothing denied, only mode 1 continues: success if
        // background pop-ups are allowed, otherwise the dialog.
        if (!EmptyUtil.isEmpty(denied)) {
            showPermissionDialog();
        } else if (mode == 1) {
            //检查悬浮窗限行
            if (Common.getService(IPermissionService.class).isBackgroundPopAllowed()) {
                sendGrantedResult();
            } else {
                showPermissionDialog();
            }
        }
    }

    @Override
    public boolean checkParams(String params) {
        // Empty or malformed JSON rejects the call; a missing mode reads as 0, which matches no
        // branch in execute.
        if (TextUtils.isEmpty(params)) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(params);
            mode = jsonObject.optInt("mode");
            carType = jsonObject.optString("carType");
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    public void onPermissionDenied(@NonNull String[] permissions, List<String> denied) {
        showPermissionDialog();
    }

    @Override
    public Response execute(final Context context, @NonNull final IWebProxy webProxy, final String s, @Nullable String params, @Nullable String action, @Nullable Map<String, Object> map) {
        if (mode == 1) {
            // 1：请求音频权限
            this.context = context;
            Activity currActivity = (Activity) context;
            requestAudioPermission(currActivity, new String[]{Manifest.permission.RECORD_AUDIO});
        } else if (mode == 2) {
            // 2：请求权限弹窗
            Common.getService(IPermissionService.class).showPermissionGuide(context);
        } else if (mode == 3) {
            //3：开启通知栏权限
            ThreadManager.runOnUi(() -> enableNotifyPermission());
        } else if (mode == 4) {
            //4：关闭观看落地页直播浮窗
            ThreadManager.runOnUi(() -> closeLiveWatch());
        } else if (mode == 5) {
            //5：关闭全局弹框
            ThreadManager.postOnUiDelayed(new Runnable() {
                @Override
                public void run() {
                    Common.getService(IPermissionService.class).dismissPermissionDialog();
                }
            }, 50);
            // The reply (action 5, windowType 3) goes out at once, while the dismissal runs on the
            // UI thread 50 ms later.
            return Response.success(new Result(5, 3));
        } else if (mode == 6) {
            //6：跳转应用信息详情
            ThreadManager.runOnUi(() -> openPermissionSettings(context));
        }
        // Every mode except 5, including unmatched ones, returns code 1 with "executing"; for mode
        // 1 the real answer comes through callback.
        return Response.create(1, "executing", null);
    }

    @Override
    public void setCallback(ResponseCallback responseCallback) {
        this.callback = responseCallback;
    }

    @Override
    public boolean isAsync() {
        return NativeApi.super.isAsync();
    }

    public boolean isWindowShowing() {
        return windowShowing;
    }

    /**
     * Clears windowShowing and sends windowType 2, with action 1 if background pop-ups are now
     * allowed, else 2.
     */
    public void respondWindowClosed() {
        windowShowing = false;
        //通知H5
        if (Common.getService(IPermissionService.class).isBackgroundPopAllowed()) {
            callback.onResponse(Response.success(new Result(1, 2)));
        } else {
            callback.onResponse(Response.success(new Result(2, 2)));
        }
    }

    @Override
    public String getName() {
        return "checkPermissionWindow";
    }

    /**
     * Action 1 or 2 means pop-ups allowed or not, and 5 is the dismiss mode; windowType 1 means
     * granted, 2 means cancelled or closed, 3 means dismissed.
     */
    public static class Result extends Model {
        public int action;
        public int windowType;

        public Result(int action, int windowType) {
            this.action = action;
            this.windowType = windowType;
        }
    }

}
