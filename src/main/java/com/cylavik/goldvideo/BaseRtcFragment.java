/*
 * Shared base for the call screen's fragments. On creation it joins the event bus, reads the
 * small-window type and clue id from its arguments, and builds the view model, auth helper,
 * request and dialog manager that subclasses use. Subclasses ask for the microphone through
 * requestRecordAudioPermission and get the outcome through onAudioPermissionGranted or
 * onAudioPermissionDenied, which onPermissionsResult picks. Event bus registration is undone in
 * both popSelf and safeDestroy, and when the host is GoldVideoCallActivity, popSelf also dismisses
 * that activity's dialog.
 */
package com.cylavik.goldvideo;

import android.Manifest;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.torsavex.cylavik.mp.api.GzPermissionService;
import com.oblalor.android.network.model.videocall.RtcDetailModel;
import com.oblalor.android.utils.FloatWindowStatusManager;
import com.cylavik.auth.LiveSdkAuth;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.goldvideo.request.GoldVideoRequest;
import com.cylavik.goldvideo.util.DialogManager;
import com.cylavik.goldvideo.viewmodel.GoldVideoViewModel;
import com.cylavik.interf.InterfRequest;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;
import java.util.Locale;

public abstract class BaseRtcFragment extends BaseUiFragment
        implements
        GzPermissionService.RequestPermissionListener, VideoStateCallback {
    protected InterfRequest request;

    /**
     * -1 means the fragment was not opened from a small window; it stays -1 when the arguments are
     * missing or lack the key.
     */
    protected int fromSmallWindowType = -1;

    protected GoldVideoViewModel viewModel;
    protected RtcDetailModel rtcDetail;
    protected String clueId;

    protected LiveSdkAuth liveSdkAuth;

    protected DialogManager dialogManager;

    protected TXCloudVideoView videoView;

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        // Registered here and unregistered in popSelf and safeDestroy.
        EventBusService.getInstance().register(this);

        // Arguments may be absent, in which case the type stays -1 and clueId stays null.
        if (getArguments() != null) {
            fromSmallWindowType = getArguments().getInt("from_small_window_type", -1);
            clueId = getArguments().getString("clue_id");
        }

        // Scoped to this fragment, so the same view model instance is returned for as long as this
        // fragment is alive.
        viewModel = ViewModelProviders.of(this).get(GoldVideoViewModel.class);
        liveSdkAuth = new LiveSdkAuth();
        request = new GoldVideoRequest();

        dialogManager = new DialogManager();
    }

    @Override
    public void safeStart() {
        super.safeStart();
    }

    /**
     * Returns the host activity only when it is a GoldVideoCallActivity, and null otherwise, so
     * callers must check for null before use.
     */
    protected GoldVideoCallActivity canGoBack() {
        if (getCurrentActivity() instanceof GoldVideoCallActivity) {
            GoldVideoCallActivity activity = (GoldVideoCallActivity) getCurrentActivity();
            return activity;
        }
        return null;
    }

    protected abstract boolean isCallReady();

    /**
     * 检测麦克风权限
     */
    protected void requestRecordAudioPermission() {
        // Runs once per ready cycle: the manager's ready flag must be set, and it is cleared at
        // the end even when no request was made, so later calls return early until the flag is set
        // again.
        if (!GoldVideoManager.getInstance().isReady()) {
            return;
        }
        // 判断当前是否在GoldVideoCallActivity中
        if (getCurrentActivity() instanceof GoldVideoCallActivity) {
            // This fragment is passed as the listener, so the answer arrives in
            // onPermissionsResult.
            Common.getInstance().getService(GzPermissionService.class)
                    .requestPermissions(this, new String[]{
                            Manifest.permission.RECORD_AUDIO,
                    }, false, "", this);
        }

        GoldVideoManager.getInstance().setReady(false);
    }

    /**
     * 麦克风权限
     */
    protected abstract void onAudioPermissionGranted();

    protected abstract void onAudioPermissionDenied();

    /**
     * 时间转化
     */
    protected String formatDuration(long timeSecond) {
        String result;
        long hour = timeSecond / 3600;
        long minute = timeSecond % 3600 / 60;
        long second = timeSecond % 60;

        if (hour > 0) {
            result = String.format(Locale.CHINA,
                    "%02d:%02d:%02d", hour, minute, second);
        } else {
            result = String.format(Locale.CHINA,
                    "%02d:%02d", minute, second);
        }
        return result;
    }

    @Override
    public void safeDestroy() {
        EventBusService.getInstance().unregister(this);
        super.safeDestroy();
    }

    @Override
    public void popSelf() {
        super.popSelf();
        EventBusService.getInstance().unregister(this);
        FloatWindowStatusManager.getInstance();
        // Only when the host is the call activity is its dialog dismissed.
        if (canGoBack() != null) {
            canGoBack().dismissDialog();
        }
    }

    @Override
    public void onPermissionsResult(String[] permissions, List<String> granted, List<String> denied) {
        // The granted path needs at least one granted permission and also a passing check from the
        // service; an empty granted list or a failed check leads to the denied path.
        if (!EmptyUtil.isEmpty(granted) && Common.getInstance().getService(GzPermissionService.class).checkPermissions()) {
            onAudioPermissionGranted();
        } else {
            onAudioPermissionDenied();
        }
    }

    @Override
    public void onPermissionsGranted(String[] permissions, List<String> grantedPermissions) {
        onAudioPermissionDenied();
    }
}
