/*
 * Shows the modal dialogs of a gold video call and turns each button press into actions on the
 * GoldVideoManager singleton: recording a failure reason, sending a call message, exiting the
 * room, and tracking. Each show method returns early for a null or finishing activity. Otherwise
 * it builds a non-cancelable dialog, stores it in its own field and shows it. dismissAllDialogs
 * later closes whichever stored dialogs are still showing.
 */
package com.cylavik.goldvideo.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.GzPermissionService;
import com.oblalor.android.haoche_c.ui.dialog.CommonDialog;
import com.cylavik.framework.core.views.SimpleDialog;
import com.cylavik.goldvideo.GoldVideoCallActivity;
import com.cylavik.goldvideo.GoldVideoManager;
import com.cylavik.videocall.R;

public class DialogManager {
    /**
     * A single CommonDialog factory is kept for building the permission dialog.
     */
    private final CommonDialog commonDialog = new CommonDialog();
    /**
     * Each field keeps the latest dialog of its kind so dismissAllDialogs can reach it. Showing
     * the same kind again replaces the reference, so only the newest one is dismissed there.
     */
    private Dialog viewTimeDialog;
    private Dialog salesBusyDialog;
    private Dialog busyDialog;
    private Dialog permissionDialog;
    private Dialog trafficDialog;
    private Dialog exitDialog;

    /**
     * type picks both the failure reason and the tracking ids. Type 3 records a sales refusal and
     * type 6 records that no salesperson is available. Any other value only exits the room, with
     * no reason or tracking.
     */
    public void showSalesBusyDialog(final Activity activity, final int type, String content) {
        // For a null or finishing activity no dialog is built and the stored field stays
        // unchanged.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        salesBusyDialog = new SimpleDialog.Builder(activity)
                .setType(1)
                .setMessage(content)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(" 知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (type == 3) {
                            GoldVideoManager.getInstance().setFailInfo("销售在忙",
                                    "", "销售拒接");
                            TrackHelper.clickTrack("901577071505");
                        } else if (type == 6) {
                            GoldVideoManager.getInstance().setFailInfo(
                                    "销售在忙", "", "销售在忙，暂无销售可以分配");
                            TrackHelper.clickTrack("901577071510");
                        }
                        GoldVideoManager.getInstance().exitRoom();
                    }
                })
                .create();
        salesBusyDialog.show();
        // The show event fires right after the dialog is shown, with an id matching the same type
        // check as the click handler.
        if (type == 3) {
            TrackHelper.showTrack("901577071504");
        } else if (type == 6) {
            TrackHelper.showTrack("901577071509");
        }
    }

    /**
     * Both buttons end the session. Only the positive one first sends call message 100 with the
     * clue id.
     */
    public void showViewTimeDialog(final Activity activity, String content, final String clueId) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        viewTimeDialog = new SimpleDialog.Builder(activity)
                .setType(2)
                .setMessage(content)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton("好的", view -> {
                    // The message is sent before exitRoom, while the session still exists.
                    GoldVideoManager.getInstance().sendCallMsg(100, clueId);
                    GoldVideoManager.getInstance().setFailInfo("用户挂断",
                            "", "用户点击非看车时间弹窗好的");
                    GoldVideoManager.getInstance().exitRoom();
                })
                .setNegativeButton("不看了", view -> {
                    GoldVideoManager.getInstance().setFailInfo("用户挂断",
                            "", "用户点击非看车时间弹窗不看了");
                    GoldVideoManager.getInstance().exitRoom();
                }).create();
        viewTimeDialog.show();
    }

    /**
     * The single button sends code 5 if the room is still being entered and 1 otherwise, then
     * records the one-minute-timeout reason and exits.
     */
    public void showBusyDialog(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        busyDialog = new SimpleDialog.Builder(activity)
                .setType(1)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setMessage("商家正在忙，稍后会电话联系您为您讲车，请注意接听")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TrackHelper.clickTrack("901577071505");
                        if (GoldVideoManager.getInstance().isRoomEntering()) {
                            GoldVideoManager.getInstance().sendCallMsg(5, "");
                        } else {
                            GoldVideoManager.getInstance().sendCallMsg(1, "");
                        }
                        GoldVideoManager.getInstance().setFailInfo("用户挂断",
                                "", "1分钟弹窗退出");
                        GoldVideoManager.getInstance().exitRoom();
                    }
                })
                .create();
        busyDialog.show();
        TrackHelper.showTrack("901577071504");
    }

    public void showExitDialog(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // isCalling is read once when the dialog opens. The message text and the tracked state
        // ("2" while calling, "1" otherwise) reflect that moment, not the time of the click.
        final boolean isCalling = GoldVideoManager.getInstance().isCalling();
        String content = isCalling ? "商家即将进入，再等等吧" : "商家正在为您讲车，退出会结束通话";
        exitDialog = new SimpleDialog.Builder(activity)
                .setType(2)
                .setMessage(content)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton("再等等", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Waiting only sends tracking; the session is left unchanged.
                        if (isCalling) {
                            TrackHelper.clickTrackWithState("901577071486", "2");
                        } else {
                            TrackHelper.clickTrackWithState("901577071486", "1");
                        }
                    }
                })
                .setNegativeButton("退出", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike isCalling, the room-entering check runs at click time to choose
                        // code 5 or 1.
                        if (GoldVideoManager.getInstance().isRoomEntering()) {
                            GoldVideoManager.getInstance().sendCallMsg(5, "");
                        } else {
                            GoldVideoManager.getInstance().sendCallMsg(1, "");
                        }
                        if (isCalling) {
                            // The exit time is stored on the RTC holder only when the user leaves
                            // during the calling phase.
                            GoldVideoManager.getInstance().getRtcHolder().setExitTime(System.currentTimeMillis());
                            GoldVideoManager.getInstance().setFailInfo("用户挂断",
                                    "", "呼叫中点击关闭弹窗退出");
                            TrackHelper.clickTrackWithState("901577071487", "2");
                        } else {
                            GoldVideoManager.getInstance().setFailInfo("用户挂断",
                                    "", "通话中点击关闭弹窗退出");
                            TrackHelper.clickTrackWithState("901577071487", "1");
                        }
                        GoldVideoManager.getInstance().exitRoom();
                    }
                })
                .create();
        exitDialog.show();
    }

    public void showTrafficDialog(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        trafficDialog = new SimpleDialog.Builder(activity)
                .setType(2)
                .setMessage("正在使用流量播放")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton("播放", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Play reaches allowTrafficCall only when the host is a
                        // GoldVideoCallActivity. For any other activity only the click is tracked.
                        if (activity instanceof GoldVideoCallActivity) {
                            ((GoldVideoCallActivity) activity).allowTrafficCall();
                        }
                        TrackHelper.clickTrack("901577071507");
                    }
                })
                .setNegativeButton("不了", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GoldVideoManager.getInstance().setFailInfo("用户挂断",
                                "", "4G播放弹窗");
                        // Declining mobile data play records a hang-up reason and ends the
                        // session.
                        GoldVideoManager.getInstance().exitRoom();
                        TrackHelper.clickTrack("901577071506");
                    }
                })
                .create();
        trafficDialog.show();
    }

    public void showPermissionDialog(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        permissionDialog = commonDialog.createDialog(activity,
                activity.getString(R.string.video_no_permission_title),
                activity.getString(R.string.video_no_permission_message),
                activity.getString(R.string.video_no_permission_positive_text),
                activity.getString(R.string.video_no_permission_negative_text), view -> {
                    TrackHelper.clickTrack("901577071476");
                    // App settings open before exitRoom, so the session ends even though the user
                    // leaves for settings.
                    Common.getInstance().getService(GzPermissionService.class).openAppSettings(activity);
                    GoldVideoManager.getInstance().setFailInfo("用户挂断",
                            "", "用户点击权限弹窗去设置");
                    GoldVideoManager.getInstance().exitRoom();
                },
                (v -> {
                    TrackHelper.clickTrack("901577071477");
                    GoldVideoManager.getInstance().setFailInfo("用户挂断",
                            "", "用户点击权限弹窗取消");
                    // Cancel records its own reason and also ends the session, so both buttons
                    // close the call.
                    GoldVideoManager.getInstance().exitRoom();
                }));
        permissionDialog.show();
        TrackHelper.showTrack("901577071476");
    }

    /**
     * The null checks cover dialogs never created, and only dialogs still showing are dismissed.
     */
    public void dismissAllDialogs() {
        if (salesBusyDialog != null && salesBusyDialog.isShowing()) {
            salesBusyDialog.dismiss();
        }
        if (viewTimeDialog != null && viewTimeDialog.isShowing()) {
            viewTimeDialog.dismiss();
        }
        if (busyDialog != null && busyDialog.isShowing()) {
            busyDialog.dismiss();
        }
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        if (trafficDialog != null && trafficDialog.isShowing()) {
            trafficDialog.dismiss();
        }
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
    }
}
