/*
 * Shows a voice-call button on the car detail page and runs the flow behind it. A tap first goes
 * to PPTVoiceCarClickInstance, and only if that does not take it is RECORD_AUDIO requested through
 * CarDetailsActivity, with this fragment as the callback. Once the permission is held, a logged-in
 * user goes straight to the call page; otherwise a login is started, and the LoginEvent received
 * over EventBus resumes the flow. A missing permission leads to a dialog that offers the app
 * settings. Detail data comes from the CarDetailViewModel shared with the parent fragment, and
 * click, show and exposure tracks pick their event ids by whether the call model is a session.
 */
package com.cylavik.detail.fragment;

import android.Manifest;
import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.data.event.dialog.DetailDialogShownEvent;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.PrivanceSenseService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.statistic.track.monitor.VoiceCallRecordAudioMonitorTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.common.util.PermissionUtils;
import com.cylavik.detail.CarDetailsActivity;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.LayoutModuleServiceVoiceBinding;
import com.cylavik.detail.view.PPTVoiceCarClickInstance;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.OpenAPIService;

import common.base.Common;
import common.base.LogHelper;
import common.base.PermissionsCallback;
import common.mvvm.view.ExpandFragment;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailServiceCallVoiceFragment extends ExpandFragment implements PermissionsCallback {
    private static final String TAG = DetailServiceCallVoiceFragment.class.getSimpleName();
    private CarDetailsModel mCarDetailsModel;
    private LayoutModuleServiceVoiceBinding mModuleBinding;
    private CarDetailViewModel mCarDetailViewModel;
    /**
     * Kept so that finish() can dismiss the permission dialog and so the cancel handler can pass
     * it in a DetailDialogShownEvent.
     */
    private Dialog mRecordAudioPermissionDialog;
    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        // Registered on first lazy load and unregistered in onDestroyImpl; this is what lets
        // onEventMainThread receive the login result.
        EventBusService.getInstance().safeRegister(this);
        initView();
    }

    @Override
    public void onRefreshImpl() {
        initView();
    }

    private void initView() {
        // The ViewModel is scoped to the parent fragment, so this module reads the same detail
        // model as other modules such as DetailServiceListFragment; a parent fragment must exist
        // here.
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
        mCarDetailsModel = mCarDetailViewModel.getDetailModel();
        // When a hot-talk model is present the new button frame is shown; otherwise the old frame
        // is shown, including when no detail model is loaded yet.
        if (mCarDetailsModel != null && mCarDetailsModel.mHotTalkModel != null) {
            mModuleBinding.oldButtonFrame.setVisibility(View.GONE);
            mModuleBinding.buttonFrame.setVisibility(View.VISIBLE);
        } else {
            mModuleBinding.oldButtonFrame.setVisibility(View.VISIBLE);
            mModuleBinding.buttonFrame.setVisibility(View.GONE);
        }

        // Without a call-voice model the listener and the binding are left as they are, so a
        // refresh that loses the model keeps any earlier listener.
        if (mCarDetailsModel == null || mCarDetailsModel.mServiceCallVoiceModel == null) {
            return;
        }

        // Set again on every initView, so each refresh replaces the previous listener.
        mModuleBinding.buttonLayout.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                // A true return means PPTVoiceCarClickInstance handled the tap itself, so no
                // permission check or click track follows; the source constant lets a later
                // LoginEvent be matched back to this module.
                if (getPPTVoiceCarClickInstance().performClick(mCarDetailsModel, LoginSourceConfig.DETAIL_CALL_VOICE, 1)) {
                    return;
                }
                // The permission answer arrives later in onSuccess; the click track below is
                // posted at once, before that answer.
                startCheckPermissions();
                postOnClickTrackAndroidClue(true, false);
            }
        });

        mModuleBinding.setCallVoiceModel(mCarDetailsModel.mServiceCallVoiceModel);
    }

    private void startCheckPermissions() {
        if (getSafeActivity() instanceof CarDetailsActivity) {
            ((CarDetailsActivity)getSafeActivity()).checkPermissions(1, this, Manifest.permission.RECORD_AUDIO);
        }
    }

    /**
     * Callers choose what is sent: a tap sends only the click track, and opening the call page
     * sends only a clue request. For example, isSession() true picks the first event id and false
     * picks the second.
     */
    private void postOnClickTrackAndroidClue(boolean neeTrack, boolean needClue) {
        if (mCarDetailsModel == null || mCarDetailsModel.mServiceCallVoiceModel == null) {
            return;
        }
        if (neeTrack) {
            new CommonClickTrack(PageType.DETAIL, DetailServiceCallVoiceFragment.class)
                    .putParams("cartype", mCarDetailsModel.mServiceCallVoiceModel.mCarType)
                    .setEventId(mCarDetailsModel.mServiceCallVoiceModel.isSession() ? "901577071470" : "901545646431").asyncCommit();
        }
        if (needClue) {
            // A clue is requested only for a logged-in user, and only when the model gives a
            // non-empty entrance clue position.
            String cluePos = "";
            if (UserHelper.getInstance().isLoggedIn()) {
                String phone = UserHelper.getInstance().getLoginPhone();
                cluePos = mCarDetailsModel.getEntranceCluePos();
                if (!TextUtils.isEmpty(cluePos)) {
                    mCarDetailViewModel.requestClues(mCarDetailsModel.mClueId, cluePos, phone);
                }
            }
        }

        DLog.d(TAG, "DetailServiceCallVideoFragment onClick track.");
    }

    private void dismissAllDialog() {
        if (mRecordAudioPermissionDialog != null && mRecordAudioPermissionDialog.isShowing()) {
            mRecordAudioPermissionDialog.dismiss();
        }
    }

    /**
     * Builds and shows a dialog that cannot be cancelled by back or outside taps; nothing is shown
     * once the activity is finishing.
     */
    private void showRecordAudioPermissionDialog() {
        if (isActivityFinishing()) {
            return;
        }
        // isSession and carType are taken once as locals so that the button lambdas can use them;
        // with no call model they fall back to false and an empty string.
        boolean isSession = mCarDetailsModel != null && mCarDetailsModel.mServiceCallVoiceModel != null && mCarDetailsModel.mServiceCallVoiceModel.isSession();
        String carType = mCarDetailsModel != null && mCarDetailsModel.mServiceCallVoiceModel != null ? mCarDetailsModel.mServiceCallVoiceModel.mCarType : "";
        SimpleDialog.Builder builder = new SimpleDialog.Builder(getSafeActivity());
        builder.setType(2);
        builder.setHideTitle(false);
        builder.setTitle("麦克风未授权");
        builder.setMessage("为了正常使用语音功能，请在“设置-隐私-麦克风”中，允许栗子访问你的麦克风");
        builder.setCancelable(false);
        // Tracks the click, then opens the app settings page so the user can grant the microphone.
        builder.setPositiveButton("去设置", v -> {
            new CommonClickTrack(PageType.DETAIL, DetailServiceCallVoiceFragment.class)
                    .setEventId(isSession ? "901577071476" : "901545646440")
                    .putParams("cartype", carType).asyncCommit();
            PermissionUtils.openAppSettings(getSafeActivity());
        });
        builder.setNegativeButton("取消", v -> {
            new CommonClickTrack(PageType.DETAIL, DetailServiceCallVoiceFragment.class)
                    .setEventId(isSession ? "901577071477" : "901545646560")
                    .putParams("cartype", carType).asyncCommit();
            // Posts the same dialog as the post after show(), but with flag 0 instead of 1.
            EventBus.getDefault().post(new DetailDialogShownEvent(mRecordAudioPermissionDialog, 0));
        });

        mRecordAudioPermissionDialog = builder.build();
        mRecordAudioPermissionDialog.show();
        EventBus.getDefault().post(new DetailDialogShownEvent(mRecordAudioPermissionDialog, 1));

        // The show track uses the same event ids as the positive button click.
        new CommonShowTrack(PageType.DETAIL, DetailServiceCallVoiceFragment.class)
                .setEventId(isSession ? "901577071476" : "901545646440")
                .putParams("cartype", carType).asyncCommit();
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only once and reused when the view is created again, so anything bound in
        // initView stays on it.
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_module_service_voice, container, false);
        }
        return mModuleBinding.getRoot();
    }

    PPTVoiceCarClickInstance mPPTVoiceCarClickInstance;

    /**
     * Dismisses the PPTVoiceCarClickInstance dialog if that helper was ever created, and the
     * permission dialog if it is showing.
     */
    @Override
    public void finish() {
        super.finish();
        if (mPPTVoiceCarClickInstance != null) {
            mPPTVoiceCarClickInstance.dismissDialog();
        }

        dismissAllDialog();
    }

    /**
     * Opens the call URL of the call-voice model through OpenAPIService, then requests a clue
     * without a click track. It is reached either from onSuccess for a logged-in user or from the
     * LoginEvent after login.
     */
    private void startVoiceCallActivity(){
        if (mCarDetailsModel == null || mCarDetailsModel.mServiceCallVoiceModel == null) {
            return;
        }

        OpenAPIService openAPIService = Common.getInstance().getService(OpenAPIService.class);
        openAPIService.openPage(getSafeActivity(), mCarDetailsModel.mServiceCallVoiceModel.mCallUrl, "",
                "DetailServiceCallVoiceFragment", mCarDetailsModel.generateCarType());
        postOnClickTrackAndroidClue(false, true);
    }

    private PPTVoiceCarClickInstance getPPTVoiceCarClickInstance() {
        // Created lazily on the first tap or login event; the cast requires the host activity to
        // be a CarDetailsActivity.
        if (mPPTVoiceCarClickInstance == null) {
            mPPTVoiceCarClickInstance = new PPTVoiceCarClickInstance((CarDetailsActivity) getSafeActivity(), mCarDetailViewModel, DetailServiceCallVoiceFragment.class);
        }

        return mPPTVoiceCarClickInstance;
    }

    /**
     * Only logins started with DETAIL_CALL_VOICE are handled. PPTVoiceCarClickInstance gets the
     * first chance at the result, and the call page opens only if it returns false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        if (event != null && LoginSourceConfig.DETAIL_CALL_VOICE == event.mLoginFrom) {
            if (getPPTVoiceCarClickInstance().onLoginResult(LoginSourceConfig.DETAIL_CALL_VOICE)) {
                return;
            }

            startVoiceCallActivity();
        }
    }

    @Override
    protected void onVisibilityImpl(int visibility) {
        super.onVisibilityImpl(visibility);
        LogHelper.d(TAG, "onVisibilityImpl");
    }

    @Override
    public void onDetachImpl() {
        super.onDetachImpl();
        LogHelper.d(TAG, "onDetachImpl");
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        // After this, LoginEvents are no longer delivered to this fragment.
        EventBusService.getInstance().safeUnregister(this);
        LogHelper.d(TAG, "onDestroyImpl");
    }

    /**
     * Sends an exposure track only while the button has a visible area on screen, using the same
     * event ids as the tap track; it is public so the host can call it.
     */
    public void postBeseenTrack() {
        if (mModuleBinding == null) {
            return;
        }
        Rect rect = new Rect();
        if (mModuleBinding.buttonLayout.getGlobalVisibleRect(rect)) {
            if (mCarDetailsModel != null && mCarDetailsModel.mServiceCallVoiceModel != null) {
                new CommonShowTrack(PageType.DETAIL, DetailServiceCallVoiceFragment.class)
                        .putParams("cartype", mCarDetailsModel.mServiceCallVoiceModel.mCarType)
                        .setEventId(mCarDetailsModel.mServiceCallVoiceModel.isSession() ? "901577071470" : "901545646431").asyncCommit();
                DLog.d(TAG, "DetailServiceCallVoiceFragment beseen track.");
            }
        }
    }

    @Override
    public void onSuccess(@NonNull String[] permissions, @Nullable Map<String, Boolean> map) {
        // The RECORD_AUDIO request is recorded on every callback, whatever its result.
        PrivanceSenseService.getInstance().recordPermissionRequest(getSafeActivity(), new String[]{Manifest.permission.RECORD_AUDIO});
        // A null or empty map leads to a direct permission check; a non-empty map leads to the
        // settings dialog.
        if (map == null || map.isEmpty()) {
            if (PermissionUtils.hasRecordPermission()) {
                VoiceCallRecordAudioMonitorTrack voiceCallRecordAudioMonitorTrack = new VoiceCallRecordAudioMonitorTrack(getSafeActivity(), PageType.DETAIL);
                // The record result is set from the session flag of the call model.
                voiceCallRecordAudioMonitorTrack.setRecordResult(mCarDetailsModel != null && mCarDetailsModel.mServiceCallVoiceModel != null && mCarDetailsModel.mServiceCallVoiceModel.isSession());
                voiceCallRecordAudioMonitorTrack.setCarType(mCarDetailsModel.mServiceCallVoiceModel.mCarType);
                voiceCallRecordAudioMonitorTrack.asyncCommit();

                // A user who is not logged in is sent to login with DETAIL_CALL_VOICE, and
                // onEventMainThread continues the flow when the LoginEvent arrives.
                if (UserHelper.getInstance().isLoggedIn()) {
                    startVoiceCallActivity();
                } else {
                    Common.getInstance().getService(LoginService.class).loginForResultWithCode(getSafeActivity(), LoginSourceConfig.DETAIL_CALL_VOICE);
                }
            } else {
                showRecordAudioPermissionDialog();
            }
        } else {
            for (Map.Entry<String, Boolean> entry : map.entrySet()) {
                if (entry != null) {
                    showRecordAudioPermissionDialog();
                }
            }
        }
    }

    @Override
    public void onFailure(@NonNull String[] permissions, int i, String s) {

    }
}
