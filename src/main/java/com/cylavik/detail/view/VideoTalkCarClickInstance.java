/*
 * Handles a tap on the voice call entry of the car detail screen: when the voice model's view type
 * is 4 it stores the car model and request code, asks for the microphone permission and sends a
 * click track. The permission callback then either shows a dialog pointing the user to app
 * settings, or, for a session voice model, starts the call at once when logged in or launches
 * login with the stored request code. onLoginResult resumes the call when login returns that same
 * code. startVoiceCall opens the model's call URL, reports an entrance clue and clears the stored
 * model and code.
 */
package com.cylavik.detail.view;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.oblalor.android.data.event.dialog.DetailDialogShownEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.ServiceCallVoiceModel;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.PrivanceSenseService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.statistic.track.monitor.VoiceCallRecordAudioMonitorTrack;
import com.oblalor.android.utils.DLog;
import com.cylavik.common.util.PermissionUtils;
import com.cylavik.detail.fragment.NewDetailBottomFragment;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.OpenAPIService;

import common.base.Common;
import common.base.PermissionsCallback;
import common.mvvm.view.BaseActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频看车按钮点击处理流程
 */
public class VideoTalkCarClickInstance implements PermissionsCallback {
    /**
     * Both fields come from the constructor; activity is also checked by isActivityUnavailable
     * before a dialog or URL is opened.
     */
    BaseActivity activity;
    CarDetailViewModel viewModel;
    /**
     * -1 means no call is waiting; set in onCallClicked and reset in startVoiceCall.
     */
    private int pendingRequestCode = -1;
    private Dialog dialog;
    /**
     * Holds the model of the click being handled between the permission request and the login
     * result; null when nothing is pending.
     */
    private CarDetailsModel carDetailsModel;
    public static final String TAG = "VideoTalkCarClickInstance";

    public VideoTalkCarClickInstance(BaseActivity baseActivity, CarDetailViewModel carDetailViewModel) {
        this.activity = baseActivity;
        this.viewModel = carDetailViewModel;
    }

    private boolean isVoiceSession() {
        // False when no model is pending or it has no voice model, so callers need no null checks
        // of their own.
        return carDetailsModel != null && carDetailsModel.mServiceCallVoiceModel != null
                && carDetailsModel.mServiceCallVoiceModel.isSession();
    }

    private void trackCallClick() {
        if (carDetailsModel == null || carDetailsModel.mServiceCallVoiceModel == null) {
            return;
        }
        boolean isVoiceSession = isVoiceSession();
        // The event id depends on whether the voice model is a session, so the two call kinds are
        // counted apart.
        new CommonClickTrack(PageType.DETAIL, NewDetailBottomFragment.class)
                .putParams("cartype", carDetailsModel.mServiceCallVoiceModel.mCarType)
                .setEventId(isVoiceSession ? "901577071470" : "901545646431")
                .asyncCommit();
        DLog.d(TAG, "DetailServiceCallVideoFragment onClick track.");
    }

    private void showMicPermissionDialog() {
        if (isActivityUnavailable()) {
            return;
        }
        boolean isVoiceSession = isVoiceSession();
        // Captured now so the button lambdas report the same session flag and car type even if the
        // stored model is cleared before a button is pressed.
        String carType = carDetailsModel != null && carDetailsModel.mServiceCallVoiceModel != null ? carDetailsModel.mServiceCallVoiceModel.mCarType : "";
        SimpleDialog.Builder builder = new SimpleDialog.Builder(activity);
        builder.setType(2);
        builder.setCancelable(false);
        builder.setTitle("麦克风未授权");
        builder.setMessage("为了正常使用语音功能，请在“设置-隐私-麦克风”中，允许示例应用访问你的麦克风");
        builder.setCanceledOnTouchOutside(false);
        builder.setPositiveButton("去设置", view -> {
            new CommonClickTrack(PageType.DETAIL, NewDetailBottomFragment.class)
                    .setEventId(isVoiceSession ? "901577071476" : "901545646440")
                    .putParams("cartype", carType)
                    .asyncCommit();
            PermissionUtils.openAppSettings(activity);
        });
        builder.setNegativeButton("取消", view -> {
            new CommonClickTrack(PageType.DETAIL, NewDetailBottomFragment.class)
                    .setEventId(isVoiceSession ? "901577071477" : "901545646560")
                    .putParams("cartype", carType)
                    .asyncCommit();
            // Posts the stored dialog with 0, paired with the post of the same dialog with 1 right
            // after it is shown.
            EventBus.getDefault().post(new DetailDialogShownEvent(dialog, 0));
        });
        // Stored in the field before show so the negative button lambda, which reads the field,
        // posts this same instance.
        dialog = builder.build();
        dialog.show();
        EventBus.getDefault().post(new DetailDialogShownEvent(dialog, 1));
        new CommonShowTrack(PageType.DETAIL, NewDetailBottomFragment.class)
                .setEventId(isVoiceSession ? "901577071476" : "901545646440")
                .putParams("cartype", carType)
                .asyncCommit();
    }

    // 申请麦克风权限
    private void requestRecordAudioPermission() {
        // Request code 1 is fixed here; the answer comes back through onSuccess of this object.
        activity.checkPermissions(1, this, Manifest.permission.RECORD_AUDIO);
    }

    private void startVoiceCall() {
        if (isActivityUnavailable()) {
            return;
        }
        if (carDetailsModel != null && carDetailsModel.mServiceCallVoiceModel != null) {
            Common.getInstance().getService(OpenAPIService.class).openUrl(
                    activity,
                    carDetailsModel.mServiceCallVoiceModel.mCallUrl,
                    "",
                    "DetailServiceCallVoiceFragment",
                    carDetailsModel.generateCarType());
            reportEntranceClue(carDetailsModel.getEntranceCluePos());
        }
        // Clearing the model makes a later onLoginResult return false until another click stores a
        // new one.
        carDetailsModel = null;
        pendingRequestCode = -1;
    }

    public void onCallClicked(CarDetailsModel carDetailsModel, final int requestCode) {
        ServiceCallVoiceModel serviceCallVoiceModel = carDetailsModel.mServiceCallVoiceModel;
        // Other view types are ignored entirely: nothing is stored, tracked or requested.
        if (serviceCallVoiceModel != null
                && serviceCallVoiceModel.mViewType == 4) {
            // Stored before the permission request because onSuccess and onLoginResult read these
            // fields.
            this.pendingRequestCode = requestCode;
            this.carDetailsModel = carDetailsModel;
            requestRecordAudioPermission();
            trackCallClick();
        }
    }

    @Override
    public void onSuccess(@NonNull String[] grantedPermissions, @Nullable Map<String, Boolean> should) {
        // Recorded on every callback, whether or not the permission ended up granted.
        PrivanceSenseService.getInstance().recordPermissionRequest(activity, new String[]{Manifest.permission.RECORD_AUDIO});
        // A null or empty map means no rationale entries; the grant is then checked again through
        // PermissionUtils.
        if (should == null || should.isEmpty()) {
            if (PermissionUtils.hasRecordPermission()) {
                VoiceCallRecordAudioMonitorTrack track =
                        new VoiceCallRecordAudioMonitorTrack(activity, PageType.DETAIL);
                track.setRecordResult(isVoiceSession());
                track.setCarType(carDetailsModel.mServiceCallVoiceModel.mCarType);
                track.asyncCommit();
                // For a non-session model the flow ends after the track, with no call started
                // here.
                if (isVoiceSession()) {
                    if (UserHelper.getInstance().isLoggedIn()) {
                        startVoiceCall();
                    } else {
                        // The stored request code is passed to login so onLoginResult can match
                        // the result to this click.
                        Common.getInstance().getService(LoginService.class).startLogin(activity, pendingRequestCode);
                    }
                }
            } else {
                showMicPermissionDialog();
            }
        } else {
            // The settings dialog is shown for each non-null entry in the map.
            for (Map.Entry<String, Boolean> entry : should.entrySet()) {
                if (entry != null) {
                    showMicPermissionDialog();
                }
            }
        }
    }

    public boolean onLoginResult(int resultCode) {
        // Returns false so the caller can handle other results; with pendingRequestCode 7, a
        // result of 7 starts the call and returns true while 8 returns false.
        if (carDetailsModel == null || resultCode != pendingRequestCode) {
            return false;
        }
        startVoiceCall();
        return true;
    }

    public final boolean isActivityUnavailable() {
        // isDestroyed exists only from API 17, so older versions check finishing alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return activity == null || activity.isFinishing() || activity.isDestroyed();
        }
        return activity == null || activity.isFinishing();
    }

    /**
     * 已登录时提交入口线索
     */
    private void reportEntranceClue(String entranceCluePos) {
        if (carDetailsModel == null || carDetailsModel.mServiceCallVoiceModel == null) {
            return;
        }
        // A clue is sent only for a logged-in user and a non-empty position, with the current
        // user's phone number.
        if (UserHelper.getInstance().isLoggedIn() ) {
            String phoneNumber = UserHelper.getInstance().getPhone();
            if (!TextUtils.isEmpty(entranceCluePos)) {
                viewModel.requestClues(carDetailsModel.mClueId, entranceCluePos, phoneNumber);
            }
        }
        DLog.d(TAG, "DetailServiceCallVideoFragment onClick track.");
    }
}
