/*
 * Base for call screens. On create it reads the launch arguments, registers with the event bus and
 * gets an RtcViewModel scoped to this fragment. Subclasses decide readiness and handle the two
 * permission outcomes. requestRecordPermission asks for microphone access with this fragment as
 * the result listener, and the answer is routed to onPermissionGranted or onPermissionDenied. The
 * ready flag and the call state live in the RtcManager singleton.
 */
package com.cylavik.rtc;

import android.Manifest;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.torsavex.cylavik.mp.api.GzPermissionService;
import com.oblalor.android.network.model.videocall.RtcDetailModel;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.rtc.viewmodel.RtcViewModel;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;
import java.util.Locale;

public abstract class BaseRtcFragment extends BaseUiFragment implements GzPermissionService.RequestPermissionListener, RtcStateCallback {
    private static final String TAG = BaseRtcFragment.class.getSimpleName();

    protected RtcViewModel viewModel;
    /**
     * A value of -1 means no from_small_window_type argument was given.
     */
    protected int fromSmallWindowType = -1;
    protected TXCloudVideoView videoView;
    protected RtcDetailModel detailModel;
    protected String clueId;
    protected boolean isFromChange;

    /**
     * Registers for events here; the matching unregister is in popSelf and safeDestroy. Arguments
     * are read only when present, so the defaults stay -1, null and false.
     */
    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        EventBusService.getInstance().register(this);
        if (getArguments() != null) {
            fromSmallWindowType = getArguments().getInt("from_small_window_type", -1);
            clueId = getArguments().getString("clue_id");
            isFromChange = getArguments().getBoolean("is_from_change", false);
        }
        viewModel = ViewModelProviders.of(this).get(RtcViewModel.class);
    }

    @Override
    public void safeStart() {
        super.safeStart();
    }

    protected abstract boolean isRtcReady();

    /**
     * Returns the host as an RtcCallActivity, or null when the host is any other activity or there
     * is none.
     */
    protected RtcCallActivity canGoBack() {
        if (getCurrentActivity() instanceof RtcCallActivity) {
            return (RtcCallActivity) getCurrentActivity();
        }
        return null;
    }

    /**
     * Returns at once unless RtcManager reports ready. It asks for RECORD_AUDIO only when hosted
     * by RtcCallActivity, and it clears the ready flag in both cases, so a repeat call does
     * nothing until ready is set again.
     */
    protected void requestRecordPermission() {
        if (!RtcManager.getInstance().isReady()) {
            return;
        }
        if (getCurrentActivity() instanceof RtcCallActivity) {
            Common.getInstance().getService(GzPermissionService.class)
                    .requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, false, "", this);
        }
        RtcManager.getInstance().setReady(false);
    }

    protected abstract void onPermissionGranted();

    protected abstract void onPermissionDenied();

    /**
     * Treats the duration as seconds: 3725 gives 01:02:05 and 125 gives 02:05. Hours are shown
     * only once a full hour has passed, and the fixed locale keeps the digit format the same on
     * every device.
     */
    protected String formatDuration(long duration) {
        long hour = duration / 3600;
        long minute = (duration % 3600) / 60;
        long second = duration % 60;
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        } else {
            return String.format(Locale.CHINA, "%02d:%02d", minute, second);
        }
    }

    @Override
    public void safeDestroy() {
        EventBusService.getInstance().unregister(this);
        super.safeDestroy();
    }

    @Override
    public void popSelf() {
        // After popping, it dismisses the host's dialog when the host is an RtcCallActivity.
        super.popSelf();
        EventBusService.getInstance().unregister(this);
        if (canGoBack() != null) {
            canGoBack().dismissDialog();
        }
    }

    @Override
    public void onPermissionsResult(String[] permissions, List<String> granted, List<String> denied) {
        // The result counts as granted only when the granted list is non-empty and the service's
        // checkPermissions also passes. Every other case goes to onPermissionDenied.
        if (!EmptyUtil.isEmpty(granted) && Common.getInstance().getService(GzPermissionService.class).checkPermissions()) {
            // 权限同意
            onPermissionGranted();
        } else {
            // 权限拒绝
            onPermissionDenied();
        }
    }

    @Override
    public void onPermissionsGranted(String[] permissions, List<String> granted) {
        onPermissionDenied();
    }

    protected boolean checkRtcState() {
        return RtcManager.getInstance().isInCall();
    }
}
