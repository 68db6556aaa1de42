/*
 * Handles /app/sharePassword: it generates a share password through ICopyPasswordService and shows
 * it in a dialog whose confirm button can launch a chat app and copy the password to the
 * clipboard. When clipboard permission is off, a first prompt asks the user to enable it, and the
 * password is generated only after the user confirms. The instance subscribes itself on
 * EventBusService, so a RtcRoomEndEvent can close the password dialog held in the dialog field.
 * Each time the password dialog appears, a stats report is sent, and each button tap is tracked by
 * its label.
 */
package com.torsavex.cylavik.app.shell.router;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ICopyPasswordService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.SimpleDialog;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/sharePassword")
public class RouterSharePassword extends OpenAPIService.GzApiService {

    /**
     * Keys read from the route parameter map.
     */
    private String clueIdKey = "clueId";
    private String sceneKey = "scene";
    private String roomIdKey = "roomId";
    private String storeIdKey = "storeId";
    private String shareChannelKey = "shareChannel";
    /**
     * The most recent password dialog, kept so the room-end handler can dismiss it.
     */
    private Dialog dialog;

    /**
     * Filled from the latest route call; each new call overwrites them.
     */
    private String clueId;
    private String roomId;
    private String storeId;

    @Override
    public void handleRoute(String scheme, String host, final Map<String, String> params) {
        // Subscribing happens before any check, so the instance is registered even when the route
        // ends early.
        EventBusService.getInstance().registerIfAbsent(this);
        if (contextRef2 == null) {
            return;
        }
        if (contextRef2.get() == null) {
            return;
        }
        if (EmptyUtil.isEmptyMap(params)) {
            return;
        }
        // scene must be non-empty; the other values may be missing, and the whole map is later
        // passed to generatePassword.
        String scene = params.get(sceneKey);
        if (TextUtils.isEmpty(scene)) {
            return;
        }
        final String shareChannel = params.get(shareChannelKey);
        roomId = params.get(roomIdKey);

        clueId = params.get(clueIdKey);
        storeId = params.get(storeIdKey);

        // Nothing is shown unless the host context is an Activity, since both dialogs need one.
        if (contextRef2.get() instanceof Activity) {
            final Activity activity = (Activity) contextRef2.get();
            // 判断用户是否有剪切板权限，没有则弹窗
            if (Common.getService(ICopyPasswordService.class).hasClipboardPermission()) {
                generatePassword(params, shareChannel);
            } else {
                // Back presses and outside taps cannot dismiss the prompt. Confirming turns the
                // clipboard switch on and then generates the password, while cancel does nothing
                // more.
                new SimpleDialog.Builder(activity).setType(2)
                        .setTitleHidden(true).setMessage("\u7c98\u8d34\u529f\u80fd\u6743\u9650\u672a\u5f00\u542f\uff0c\u662f\u5426\u5f00\u542f\u8bfb\u53d6\u590d\u5236\u53e3\u4ee4\uff1f")
                        .setCancelable(false).setCanceledOnTouchOutside(false)
                        .setConfirmButton("\u5f00\u542f", view -> {
                            Common.getService(ICopyPasswordService.class).setClipboardEnabled(true);
                            generatePassword(params, shareChannel);
                        }).setCancelButton("\u53d6\u6d88", view -> {
                    //取消
                    return;
                }).show().show();
            }
        }
    }

    /**
     * Runs on the main thread when a room ends. The password dialog is closed only if no float
     * window is still showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveWatchService.RtcRoomEndEvent event) {
        // 保证end之后不要再显示弹窗
        if (!Common.getService(LiveWatchService.class).isFloatWindowShowing()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * 生成口令
     *
     * @param params
     * @param shareChannel
     */
    public void generatePassword(final Map<String, String> params, final String shareChannel) {
        // The listener reads contextRef2 again when the password arrives, and showPasswordDialog
        // returns early if that context is gone by then.
        if (contextRef2.get() instanceof Activity) {
            Common.getService(ICopyPasswordService.class).generatePassword(
                    (Activity) contextRef2.get(), params, new ICopyPasswordService.GeneratePasswordListener() {
                        @Override
                        public void onPasswordGenerated(ICopyPasswordService.GeneratePasswordModel model) {
                            showPasswordDialog((Activity) contextRef2.get(), model, shareChannel);
                        }
                    });
        }
    }

    /**
     * 弹出口令
     *
     * @param model
     * @param shareChannel
     */
    public void showPasswordDialog(final Activity activity, final ICopyPasswordService.GeneratePasswordModel model,
                                   final String shareChannel) {
        if (activity == null || model == null || model.popUpModel == null
                || TextUtils.isEmpty(model.sharePassword)) {
            return;
        }
        List<ICopyPasswordService.GeneratePasswordModel.PopUpBtnModel> btnModels
                = model.popUpModel.buttons;
        final String leftBtnText, rightBtnText;
        // Button labels come from the popup model by position: index 0 is the left cancel button
        // and index 1 the right confirm button, each falling back to a built-in label. With one
        // button, for example, the left label comes from it and the right label uses the default.
        if (!EmptyUtil.isEmptyList(btnModels)) {
            leftBtnText = btnModels.get(0).text;
        } else {
            leftBtnText = "\u53d6\u6d88";
        }
        if (!EmptyUtil.isEmptyList(btnModels) && btnModels.size() >= 2) {
            rightBtnText = btnModels.get(1).text;
        } else {
            rightBtnText = "\u53bb\u5fae\u4fe1\u7c98\u8d34";
        }

        // The dialog is kept in the field for the room-end handler, and back presses or outside
        // taps cannot close it.
        dialog = new SimpleDialog.Builder(activity).setType(2)
                .setTitleHidden(false).setTitle(model.popUpModel.title).setMessage(model.popUpModel.content)
                .setCancelable(false).setCanceledOnTouchOutside(false)
                .setConfirmButton(rightBtnText, view ->
                    onShareButtonClick(shareChannel, activity, model, rightBtnText, view))
                .setCancelButton(leftBtnText, view -> trackPopupClick(leftBtnText, view)).show();
        dialog.show();
        // A stats report is sent each time the dialog appears, using live room page info plus the
        // business params from LiveWatchService.
        ITrackingService.ParamsBuilder paramsBuilder = new ITrackingService.ParamsBuilder();
        TrackingHelper.reportStats(paramsBuilder
                .setPageInfo(PageType.LIVE_ROOM.getName(), PageType.LIVE_ROOM.getName(), RouterSharePassword.class.getName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti(PageType.LIVE_ROOM.getName(), "wechat", "popup", ""))
                .putAll(Common.getService(LiveWatchService.class).getBusinessParams())
                .getParams());
    }

    /**
     * 点击分享
     *
     * @param shareChannel
     * @param activity
     * @param model
     * @param rightBtnText
     * @param view
     */
    private void onShareButtonClick(final String shareChannel, Activity activity,
                                    ICopyPasswordService.GeneratePasswordModel model,
                                    final String rightBtnText, View view) {
        // The external app is launched when shareChannel is 'wx' or empty; for any other channel
        // the tap is only tracked.
        if ("wx".equals(shareChannel) || TextUtils.isEmpty(shareChannel)) {
            launchWeChat(activity, model.sharePassword);
        }
        trackButtonClick(rightBtnText);
    }

    /**
     * 拉起微信
     *
     * @param activity
     * @param sharePassword
     */
    private void launchWeChat(final Activity activity, String sharePassword) {
        try {
            // Starts the launcher activity of a fixed external package as a new task and then
            // copies the password. If that app is absent, startActivity throws
            // ActivityNotFoundException, the copy is skipped and a hint toast shows.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            activity.startActivity(intent);
            Common.getService(ICopyPasswordService.class).copyToClipboard(activity, sharePassword);
        } catch (ActivityNotFoundException ane) {
            ToastUtil.showHint("\u8bf7\u5148\u5b89\u88c5\u6700\u65b0\u7248\u672c\u5fae\u4fe1");
        }
    }

    /**
     * The cancel tap is tracked the same way as the confirm tap, keyed by its button label.
     */
    private void trackPopupClick(String leftBtnText, View view) {
        trackButtonClick(leftBtnText);
    }

    /**
     * Sends a click event with the same page info and mti as the popup report, plus the button
     * text under 'name'.
     */
    private void trackButtonClick(String text) {
        ITrackingService.ParamsBuilder paramsBuilder = new ITrackingService.ParamsBuilder();
        TrackingHelper.track(paramsBuilder
                .setPageInfo(PageType.LIVE_ROOM.getName(), PageType.LIVE_ROOM.getName(), RouterSharePassword.class.getName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti(PageType.LIVE_ROOM.getName(), "wechat", "popup", ""))
                .putAll(Common.getService(LiveWatchService.class).getBusinessParams())
                .put("name", text)
                .getParams());
    }
}
