/*
 * Shared base for the call screen's fragments. On creation it registers with the EventBus service,
 * reads the small-window type and clue id from its arguments, and builds the view model and
 * session helpers that subclasses use. It asks for the record-audio permission only when the
 * session manager is idle and the host is SessionCallActivity, then turns the permission result
 * into one of two abstract callbacks. Concrete subclasses must implement isSessionActive and each
 * abstract SessionStateCallback method.
 */
package com.cylavik.session;

import android.Manifest;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.torsavex.cylavik.mp.api.GzPermissionService;
import com.oblalor.android.network.model.videocall.RtcDetailModel;
import com.cylavik.auth.LiveSdkAuth;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.interf.InterfRequest;
import com.cylavik.session.request.SessionRequest;
import com.cylavik.session.util.DialogManager;
import com.cylavik.session.viewmodel.RtcViewModel;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;
import java.util.Locale;

public abstract class BaseRtcFragment extends BaseUiFragment implements GzPermissionService.RequestPermissionListener, SessionStateCallback {

    protected RtcViewModel rtcViewModel;
    protected RtcDetailModel rtcDetail;
    protected LiveSdkAuth liveSdkAuth;
    protected InterfRequest sessionRequest;
    protected DialogManager dialogManager;
    protected TXCloudVideoView videoView;
    /**
     * Stays -1 when the arguments are missing or lack from_small_window_type.
     */
    protected int fromSmallWindowType = -1;
    protected String clueId;

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        // Registered here and unregistered in popSelf and safeDestroy.
        EventBusService.getInstance().register(this);
        if (null != getArguments()) {
            fromSmallWindowType = getArguments().getInt("from_small_window_type", -1);
            clueId = getArguments().getString("clue_id");
        }
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
        // configuration changes but is not shared with the activity.
        rtcViewModel = ViewModelProviders.of(this).get(RtcViewModel.class);
        liveSdkAuth = new LiveSdkAuth();
        sessionRequest = new SessionRequest();
        dialogManager = new DialogManager();
    }

    @Override
    public void safeStart() {
        super.safeStart();
    }

    /**
     * Returns the host when it is a SessionCallActivity and null otherwise, so callers must check
     * for null.
     */
    protected SessionCallActivity canGoBack() {
        SessionCallActivity sessionCallActivity = null;
        if (getCurrentActivity() instanceof SessionCallActivity) {
            sessionCallActivity = (SessionCallActivity) getCurrentActivity();
        }
        return sessionCallActivity;
    }

    /**
     * 请求录音权限
     */
    protected void requestRecordPermission() {
        // The idle flag keeps requests from overlapping. Once it is set to false below, later
        // calls return here until the flag is set back to idle.
        if (!SessionRtcManager.getInstance().isIdle()) {
            return;
        }
        if (getCurrentActivity() instanceof SessionCallActivity) {
            // 检测语音权限
            Common.getInstance().getService(GzPermissionService.class).requestPermissions(BaseRtcFragment.this,
                    new String[]{
                            Manifest.permission.RECORD_AUDIO
                    }, false, "", this);

        }
        // The manager is marked busy whether or not a permission request was made.
        SessionRtcManager.getInstance().setIdle(false);
    }

    protected abstract void onRecordPermissionGranted();

    protected abstract void onRecordPermissionDenied();

    protected abstract boolean isSessionActive();

    /**
     * 将秒转为时分秒
     */
    protected String formatDuration(long totalSeconds) {
        // Example: 3725 seconds gives h=1, m=2 and s=5, so the result is "01:02:05". 125 seconds
        // gives h=0, so the hour field is dropped and the result is "02:05".
        long h = totalSeconds / 3600;
        long m = (totalSeconds % 3600) / 60;
        long s = totalSeconds % 60;
        if (h > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    @Override
    public void safeDestroy() {
        EventBusService.getInstance().unregister(this);
        super.safeDestroy();
    }

    @Override
    public void popSelf() {
        super.popSelf();
        // UnRegister eventbus
        EventBusService.getInstance().unregister(this);

        // The host's dialog is dismissed only when the host is a SessionCallActivity.
        if (null != canGoBack()) {
            canGoBack().dismissDialog();
        }
    }

    @Override
    public void onPermissionsResult(String[] requestPermissions, List<String> grantedPermissions, List<String> noGrantedPermissions) {
        // 检测录音权限
        if (EmptyUtil.isEmpty(grantedPermissions) || !Common.getInstance().getService(GzPermissionService.class).checkPermissions()) {
            onRecordPermissionDenied();
        } else {
            onRecordPermissionGranted();
        }
    }

    @Override
    public void onPermissionsGranted(String[] requestPermissions, List<String> grayPermissions) {
        onRecordPermissionDenied();
    }

}
