/*
 * Shows the session call screen's modal dialogs and keeps the latest instance of each kind so
 * `dismissAll` can close them. Every show method returns without effect when the activity is null
 * or finishing. Each one builds a non-cancelable `SimpleDialog` and overwrites its field, so an
 * earlier dialog of the same kind is no longer tracked. Most buttons report a reason through
 * `SessionRtcManager.setErrorInfo`, sometimes send a type message first, and then call `exitRoom`.
 * Show and click events go to `TrackHelper`.
 */
package com.cylavik.session.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.GzPermissionService;
import com.cylavik.framework.core.views.SimpleDialog;
import com.cylavik.session.SessionCallActivity;
import com.cylavik.session.SessionRtcManager;

/**
 * 弹窗管理
 */
public class DialogManager {
    /**
     * Each field holds only the most recent dialog of its kind. It is null until that kind is
     * first shown.
     */
    private Dialog busyDialog;
    private Dialog carTimeDialog;
    private Dialog busyTipDialog;
    private Dialog micPermissionDialog;
    private Dialog trafficDialog;
    private Dialog waitDialog;

    /**
     * 显示在忙弹窗
     */
    public void showBusyDialog(Activity activity, int type, String msg) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        busyDialog = new SimpleDialog.Builder(activity)
                .setType(1)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(" 知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only types 3 and 6 record an error reason and a click event. Any other
                        // type exits the room with no reason recorded.
                        if (type == 3) {
                            SessionRtcManager.getInstance().setErrorInfo("销售在忙", "", "销售拒接");
                            TrackHelper.clickTrack("901577071505");
                        } else if (type == 6) {
                            SessionRtcManager.getInstance().setErrorInfo("销售在忙", "", "销售在忙，暂无销售可以分配");
                            TrackHelper.clickTrack("901577071510");
                        }
                        SessionRtcManager.getInstance().exitRoom();
                    }
                }).create();
        busyDialog.show();

        // The show event is reported after `show()`, and only for types 3 and 6.
        if (type == 3) {
            TrackHelper.showTrack("901577071504");
        } else if (type == 6) {
            TrackHelper.showTrack("901577071509");
        }
    }

    /**
     * 显示看车时间弹窗
     */
    public void showCarTimeDialog(Activity activity, String msg, final String carTime) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        carTimeDialog = new SimpleDialog.Builder(activity)
                .setType(2)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("好的", view -> onCarTimeConfirm(carTime, view))
                .setNegativeButton("不看了", view -> onCarTimeCancel(view)).create();
        carTimeDialog.show();
    }

    /**
     * Sends type message 100 with the chosen time before recording the reason and exiting. The
     * message therefore goes out while the room is still open.
     */
    private static void onCarTimeConfirm(String carTime, View view) {
        SessionRtcManager.getInstance().sendTypeMsg(100, carTime);
        SessionRtcManager.getInstance().setErrorInfo("用户挂断", "", "用户点击非看车时间弹窗好的");
        SessionRtcManager.getInstance().exitRoom();
    }

    /**
     * Unlike confirm, this path sends no message before exiting.
     */
    private static void onCarTimeCancel(View view) {
        SessionRtcManager.getInstance().setErrorInfo("用户挂断", "", "用户点击非看车时间弹窗不看了");
        SessionRtcManager.getInstance().exitRoom();
    }

    /**
     * 1分钟顾问忙弹窗
     */
    public void showBusyTipDialog(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        busyTipDialog = new SimpleDialog.Builder(activity)
                .setType(1)
                .setCancelable(false)
                .setMessage("顾问正在忙，稍后会电话联系您为您讲车，请注意接听")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackHelper.clickTrack("901577071505");
                        // The message type depends on room state when the button is clicked: 5
                        // once entered, 1 otherwise.
                        if (SessionRtcManager.getInstance().isEnteredRoom()) {
                            SessionRtcManager.getInstance().sendTypeMsg(5, "");
                        } else {
                            SessionRtcManager.getInstance().sendTypeMsg(1, "");
                        }
                        SessionRtcManager.getInstance().setErrorInfo("用户挂断", "", "1分钟弹窗退出");
                        SessionRtcManager.getInstance().exitRoom();
                    }
                }).create();
        busyTipDialog.show();
        TrackHelper.showTrack("901577071504");
    }

    /**
     * 展示等待弹窗
     */
    public void showWaitDialog(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final SessionRtcManager sessionRtcManager = SessionRtcManager.getInstance();
        // Captured when the dialog is built. The message and both buttons follow this value even
        // if the call state changes while the dialog is open.
        final boolean isCalling = sessionRtcManager.isCalling();
        String msg = isCalling ? "购车顾问即将进入，再等等吧" : "顾问正在为您讲车，退出会结束通话";

        waitDialog = new SimpleDialog.Builder(activity)
                .setType(2)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("再等等", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "Wait" only reports a click. It leaves the session running. The state
                        // argument is "2" while calling and "1" otherwise, and only the latter
                        // passes the network state.
                        if (isCalling) {
                            TrackHelper.clickTrackWithState("901577071486", "2", null);
                        } else {
                            TrackHelper.clickTrackWithState("901577071486", "1", sessionRtcManager.getNetworkState());
                        }
                    }
                })
                .setNegativeButton("退出", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SessionRtcManager.getInstance().isEnteredRoom()) {
                            SessionRtcManager.getInstance().sendTypeMsg(5, "");
                        } else {
                            SessionRtcManager.getInstance().sendTypeMsg(1, "");
                        }
                        if (isCalling) {
                            // The hang-up time is recorded only when the user quits while still
                            // calling, before the error reason is set.
                            SessionRtcManager.getInstance().getRtcHolder().setHangUpTime(System.currentTimeMillis());
                            SessionRtcManager.getInstance().setErrorInfo("用户挂断", "", "呼叫中点击关闭弹窗退出");
                            TrackHelper.clickTrackWithState("901577071487", "2", null);
                        } else {
                            SessionRtcManager.getInstance().setErrorInfo("用户挂断", "", "通话中点击关闭弹窗退出");
                            TrackHelper.clickTrackWithState("901577071487", "1", sessionRtcManager.getNetworkState());
                        }
                        SessionRtcManager.getInstance().exitRoom();
                    }
                }).create();
        waitDialog.show();
    }

    /**
     * 显示流量弹窗
     */
    public void showTrafficDialog(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        trafficDialog = new SimpleDialog.Builder(activity)
                .setType(2)
                .setMessage("正在使用流量播放")
                .setCancelable(false)
                .setPositiveButton("播放", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Allowing traffic works only when the host is a `SessionCallActivity`.
                        // Other activities get just the click event.
                        if (activity instanceof SessionCallActivity) {
                            ((SessionCallActivity) activity).allowTrafficCall();
                        }
                        TrackHelper.clickTrack("901577071507");
                    }
                })
                .setNegativeButton("不了", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Declining ends the session before the click event is reported.
                        SessionRtcManager.getInstance().setErrorInfo("用户挂断", "", "4G播放弹窗");
                        SessionRtcManager.getInstance().exitRoom();
                        TrackHelper.clickTrack("901577071506");
                    }
                }).create();
        trafficDialog.show();
    }

    /**
     * 麦克风权限弹窗
     */
    public void showMicPermissionDialog(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        micPermissionDialog = new SimpleDialog.Builder(activity)
                .setType(2)
                .setTitleHidden(false)
                .setTitle("麦克风未授权")
                .setMessage("为了正常使用语音功能，请在“设置-隐私-麦克风”中，允许示例应用访问你的麦克风")
                .setCancelable(false)
                .setPositiveButton("去设置", view -> onMicSettingsClick(activity, view))
                .setNegativeButton("取消", view -> onMicCancelClick(view)).create();
        micPermissionDialog.show();
        TrackHelper.showTrack("901577071476");
    }

    /**
     * Opens app settings and then exits the room at once, so granting the permission doesn't
     * resume this call.
     */
    private static void onMicSettingsClick(Activity activity, View view) {
        TrackHelper.clickTrack("901577071476");
        Common.getInstance().getService(GzPermissionService.class).openAppSettings(activity);
        SessionRtcManager.getInstance().setErrorInfo("用户挂断", "", "用户点击权限弹窗去设置");
        SessionRtcManager.getInstance().exitRoom();
    }

    private static void onMicCancelClick(View view) {
        TrackHelper.clickTrack("901577071477");
        SessionRtcManager.getInstance().setErrorInfo("用户挂断", "", "用户点击权限弹窗取消");
        SessionRtcManager.getInstance().exitRoom();
    }

    /**
     * Checks each field for null and for `isShowing` before dismissing, so it is harmless when
     * nothing was shown. It closes only the latest dialog of each kind.
     */
    public void dismissAll() {
        if (busyDialog != null && busyDialog.isShowing()) {
            busyDialog.dismiss();
        }
        if (carTimeDialog != null && carTimeDialog.isShowing()) {
            carTimeDialog.dismiss();
        }
        if (busyTipDialog != null && busyTipDialog.isShowing()) {
            busyTipDialog.dismiss();
        }
        if (micPermissionDialog != null && micPermissionDialog.isShowing()) {
            micPermissionDialog.dismiss();
        }
        if (trafficDialog != null && trafficDialog.isShowing()) {
            trafficDialog.dismiss();
        }
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }
}
