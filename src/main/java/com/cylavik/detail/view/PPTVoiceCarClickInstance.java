/*
 * Runs the voice-consultation click flow for a car detail page. performClick checks the model,
 * then either asks for the record-audio permission or starts a login whose result comes back
 * through onLoginResult. The permission callback opens the voice call page, or shows a dialog
 * explaining that the microphone is blocked. From that dialog, the settings button registers an
 * app-wide activity callback that reports a clue once the user comes back, and a handler removes
 * that callback after 60 seconds. State is kept between these asynchronous steps in detailsModel,
 * pendingPos and position, and openServiceCallUrl clears the model and pendingPos when the flow
 * finishes.
 */
package com.cylavik.detail.view;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.oblalor.android.data.event.dialog.DetailDialogShownEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.PrivanceSenseService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.statistic.track.monitor.VoiceCallRecordAudioMonitorTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.ViewClickDoubleChecker;
import com.cylavik.common.util.PermissionUtils;
import com.cylavik.detail.fragment.DetailServiceCallVoiceFragment;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.OpenAPIService;

import common.base.Common;
import common.base.PermissionsCallback;
import common.mvvm.view.BaseActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PPTVoiceCarClickInstance implements PermissionsCallback {
    public static final String TAG = "PPTVoiceCarClickInstance";
    /**
     * Non-null only while waiting for the user to return from the settings screen.
     */
    Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * The login request code of the pending click; -1 means none, so onLoginResult accepts only
     * the code that performClick stored.
     */
    private int pendingPos = -1;

    public CarDetailsModel detailsModel;
    private BaseActivity activity;
    /**
     * The click position from the latest performClick, added to every track in this flow.
     */
    private int position;
    private Class targetClass;
    private Dialog dialog;

    CarDetailViewModel viewModel;

    public PPTVoiceCarClickInstance(BaseActivity activity, CarDetailViewModel viewModel,
                                    Class openClass) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.targetClass = openClass;
    }

    /**
     * Created with no looper argument, so it binds to the looper of the thread that constructs
     * this object; it only receives the timeout message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1101 is the timeout posted by registerLifecycleCallback.
            if (msg.what == 1101) {
                removeLifecycleCallback();
            }
        }
    };

    private String getCarType() {
        if (detailsModel != null && detailsModel.mServiceCallVoiceModel != null) {
            return detailsModel.mServiceCallVoiceModel.mCarType;
        }
        return "";
    }

    private Class getTargetClass() {
        // Tracks fall back to DetailServiceCallVoiceFragment as the page when no target class was
        // given.
        return targetClass == null ? DetailServiceCallVoiceFragment.class : targetClass;
    }


    private boolean isSessionCall() {
        if (detailsModel != null && detailsModel.mServiceCallVoiceModel != null) {
            return detailsModel.mServiceCallVoiceModel.isSession();
        }
        return false;
    }

    private void showMicPermissionDialog() {
        if (isActivityInvalid()) {
            return;
        }
        boolean isSessionCall = isSessionCall();
        final String carType = getCarType();
        SimpleDialog.Builder builder = new SimpleDialog.Builder(activity);
        // An A/B flag chooses dialog type 3 or type 2.
        int style = AbTestServiceImpl.getInstance().useNewDialogStyle() ? 3
                : 2;
        builder.setType(style);
        builder.setHideTitle(false);
        builder.setTitle("麦克风未授权");
        builder.setMessage("为了正常使用语音功能，请在“设置-隐私-麦克风”中，允许车宝访问你的麦克风");
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false);
        // The session flag and car type are captured when the dialog is built, so both button
        // handlers use the values from that moment.
        builder.setPositiveButton("去设置", v -> {

            new CommonClickTrack(PageType.DETAIL, getTargetClass())
                    .setEventId(isSessionCall ? "901577071476" : "901545646440")
                    .putParams("position", "" + position)
                    .putParams("cartype", carType)
                    .asyncCommit();


            PermissionUtils.openAppSettings(activity);
            // The callback is registered after settings opens, so the user's next return to any
            // activity of the app triggers the clue report.
            registerLifecycleCallback();
        });
        builder.setNegativeButton("取消", v -> {
            String phone = UserHelper.getInstance().getLoginPhone();
            if (viewModel != null && detailsModel != null) {
                viewModel.requestClues(detailsModel.mClueId,
                        "app_ppt_microphone_no_authorization", phone);
            }

            new CommonClickTrack(PageType.DETAIL, getTargetClass())
                    .setEventId(isSessionCall ? "901577071477" : "901545646560")
                    .putParams("position", "" + position)
                    .putParams("cartype", carType)
                    .asyncCommit();
            // Posts state 0 to signal that the dialog has closed, pairing with the state 1 posted
            // after show.
            EventBus.getDefault().post(new DetailDialogShownEvent(dialog, 0));
        });

        dialog = builder.build();
        dialog.show();

        EventBus.getDefault().post(new DetailDialogShownEvent(dialog, 1));

        new CommonShowTrack(PageType.DETAIL, getTargetClass())
                .setEventId(isSessionCall ? "901577071476" : "901545646440")
                .putParams("position", "" + position)
                .putParams("cartype", carType)
                .asyncCommit();
    }

    private void requestRecordPermission() {
        if (detailsModel != null) {
            // Reports the entry clue before the system prompt, so the clue is sent whether or not
            // permission is later granted.
            updateClueStatus(detailsModel.getEntranceCluePos());
        }
        // Request code 1; the result comes back to this object's onSuccess.
        activity.checkPermissions(1, this,
                Manifest.permission.RECORD_AUDIO);
    }

    private void openServiceCallUrl() {
        if (isActivityInvalid()) {
            return;
        }

        if (detailsModel != null && detailsModel.mServiceCallVoiceModel != null) {
            Common.getInstance().getService(OpenAPIService.class)
                    .openUrlWithCarType(this.activity, detailsModel.mServiceCallVoiceModel.mCallUrl, "", "DetailServiceCallVoiceFragment",
                            detailsModel.generateCarType());
        }
        // Clearing the model and pendingPos ends the flow, so a later onLoginResult returns false
        // until the next performClick.
        detailsModel = null;
        pendingPos = -1;
    }

    @Override
    public void onSuccess(@NonNull String[] permissions, @Nullable Map<String, Boolean> results) {
        PrivanceSenseService.getInstance().recordPermissionRequest(activity, new String[]{Manifest.permission.RECORD_AUDIO});
        // An empty or null result map is read as no denials, but the permission is checked again
        // before the call page opens.
        if (results == null || results.isEmpty()) {
            if (PermissionUtils.hasRecordPermission()) {
                VoiceCallRecordAudioMonitorTrack track = new VoiceCallRecordAudioMonitorTrack(activity, PageType.DETAIL);
                track.setRecordResult(isSessionCall());
                track.setCarType(getCarType());
                track.putParams("position", "" + position).asyncCommit();

                openServiceCallUrl();
            } else {
                showMicPermissionDialog();
            }
        } else {
            // A non-empty map is treated as denied entries, and the dialog is shown once for each
            // non-null entry.
            for (Map.Entry<String, Boolean> entry : results.entrySet()) {
                if (entry != null) {
                    showMicPermissionDialog();
                }
            }
        }
    }

    /**
     * Returns true when the click is consumed, including filtered double clicks and clicks still
     * waiting for login; returns false only when the voice model is absent or its view type is not
     * 2.
     */
    public boolean performClick(CarDetailsModel detailsModel, int pendingPosCode, int position) {
        DLog.d(TAG, "performClick");
        if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            return true;
        }
        if (detailsModel.mServiceCallVoiceModel == null || detailsModel.mServiceCallVoiceModel.mViewType != 2) {
            return false;
        }
        this.pendingPos = pendingPosCode;
        this.detailsModel = detailsModel;

        this.position = position;
        // Logged-in users go straight to the permission request; everyone else is sent to login
        // with pendingPos as the request code, and the flow resumes in onLoginResult.
        if (UserHelper.getInstance().isLoggedIn()) {
            requestRecordPermission();
        } else {
            Common.getInstance().getService(LoginService.class).loginForResultWithCode(activity, pendingPos);
        }

        // The click is tracked on both branches, right after the permission or login request
        // starts.
        trackClick(position);
        return true;
    }

    private void trackClick(int position) {
        if (detailsModel == null || detailsModel.mServiceCallVoiceModel == null) {
            return;
        }

        String eventId = "901545646431";

        // Example: position 4 from the thumbnail bottom bar and position 3 from the big-image bar
        // share "901577071183"; an unlisted position keeps the default; any session call overrides
        // the choice with "901577071470".
        switch (position) {
            case 2:
                eventId = "901577071185";
                break;
            case 4:
            case 3:
                eventId = "901577071183";
                break;
            case 5:
                eventId = "901577071184";
                break;
            case 6:
                eventId = "901577071756";
                break;
            default:
                break;
        }

        new CommonClickTrack(PageType.DETAIL, getTargetClass())
                .setEventId(isSessionCall() ? "901577071470" : eventId)
                .putParams("cartype", this.detailsModel.mServiceCallVoiceModel.mCarType)
                .putParams("position", "" + position)
                .asyncCommit();
    }

    /**
     * Resumes the flow only for the login started by performClick and only for non-session calls;
     * the host can check the false return to handle the result itself.
     */
    public boolean onLoginResult(int pos) {
        if (detailsModel != null && pos == pendingPos &&
                !isSessionCall()) {
            requestRecordPermission();
            return true;
        }
        return false;
    }

    public final boolean isActivityInvalid() {
        // Activity.isDestroyed only exists from API 17 on, so older versions check isFinishing
        // alone.
        if (Build.VERSION.SDK_INT >= 17) {
            return activity == null ||
                    activity.isFinishing() || activity.isDestroyed();
        } else {
            return activity == null || activity.isFinishing();
        }
    }

    private void updateClueStatus(String source) {
        if (detailsModel != null && detailsModel.mServiceCallVoiceModel != null) {
            if (UserHelper.getInstance().isLoggedIn()) {
                String phoneNumber = UserHelper.getInstance().getLoginPhone();
                // No clue request is sent when the model gives no entrance source or the user is
                // not logged in; the log line is written in either case.
                if (!TextUtils.isEmpty(source)) {
                    viewModel.requestClues(detailsModel.mClueId, source, phoneNumber);
                }
            }
            DLog.i(TAG, "DetailServiceCallVideoFragment click Clue.");
        }
    }

    private void removeLifecycleCallback() {
        if (lifecycleCallbacks != null) {
            Common.getInstance().getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
        // Also cancels the pending timeout, so removal from onActivityResumed leaves no stale
        // message behind.
        handler.removeMessages(1101);

    }

    /**
     * For the host to close a dialog that is still open, for example when its own screen goes
     * away.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void registerLifecycleCallback() {
        if (lifecycleCallbacks == null) {
            DLog.d(TAG, "initLifeCycleCallback()");
            lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(Activity activity) {
                    String phone = UserHelper.getInstance().getLoginPhone();
                    if (viewModel != null && detailsModel != null) {
                        viewModel.requestClues(detailsModel.mClueId,
                                "app_ppt_microphone_no_authorization", phone);
                    }

                    removeLifecycleCallback();
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {

                }
            };

            // Registers only if no callback is active, so repeated settings clicks do not stack
            // callbacks or timeouts.
            Common.getInstance().getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);

            // 超时后自动移除回调
            handler.sendEmptyMessageDelayed(1101, 60 * 1000);

        }
    }
}
