/*
 * Shows the service video-call module on the car detail page and leads a tap through microphone
 * permission and login to opening the call URL. On lazy load or refresh, the fragment registers
 * for events and reads the shared detail model from the parent fragment's view model. It then
 * binds the click handler and module model, shows the corner icon and schedules the avatar
 * animation. A tap asks the host activity for RECORD_AUDIO; onSuccess then shows a settings
 * dialog, opens the call URL or starts a login, and a later LoginEvent from this source opens the
 * URL. Click, show and be-seen tracks are committed along the way.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.PrivanceSenseService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.car_detail_page.ServiceDetailCallVideoClickTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.common.util.PermissionUtils;
import com.cylavik.detail.CarDetailsActivity;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.LayoutModuleServiceCallVideoBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.statistic.StatisticTrack;

import common.base.Common;
import common.base.LogHelper;
import common.base.PermissionsCallback;
import common.base.ThreadManager;
import common.mvvm.view.ExpandFragment;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailServiceCallVideoFragment extends ExpandFragment implements PermissionsCallback {
    private static final String TAG = DetailServiceCallVideoFragment.class.getSimpleName();

    private CarDetailsModel mCarDetailsModel;
    private CarDetailViewModel mCarDetailViewModel;
    private LayoutModuleServiceCallVideoBinding mModuleBinding;
    /**
     * Kept so dismissAllDialog can close it; each call to showRecordAudioPermissionDialog replaces
     * it with a newly built dialog.
     */
    private Dialog mRecordAudioPermissionDialog;

    /**
     * 清除头像的动画效果
     *
     * @param needAnimateView 需要清除动画的控件
     * @param animation 动画对象
     */
    private void clearAvatarAnimation(final View needAnimateView, final Animation animation) {
        // The delay is duration × 4 × 2; for example, a 500 ms animation gives 4000 ms before the
        // avatar animation is stopped.
        int totalRepeatTime = 4;
        ThreadManager.postDelayed(() -> {
            // The animation is started once more on the avatar before needAnimateView's animation
            // is cleared, cancelled and reset, so the same Animation object can be started again
            // later.
            mModuleBinding.avatarImage.startAnimation(animation);
            needAnimateView.clearAnimation();
            animation.cancel();
            animation.reset();
        }, (int) (animation.getDuration() * totalRepeatTime * 2));
    }

    /**
     * 关闭所有Dialog
     */
    private void dismissAllDialog() {
        if (mRecordAudioPermissionDialog != null && mRecordAudioPermissionDialog.isShowing()) {
            mRecordAudioPermissionDialog.dismiss();
        }
    }

    private void initView() {
        // The view model is scoped to the parent fragment, so this fragment reads the same detail
        // model that the parent holds, and a parent fragment must exist at this point.
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
        mCarDetailsModel = mCarDetailViewModel.getDetailModel();
        View view = mModuleBinding.getRoot();
        // Without a detail model or a service-call model, no click handler is bound and the icon
        // and animation are not started.
        if (mCarDetailsModel == null || mCarDetailsModel.mServiceCallVideoModel == null) {
            return;
        }
        // Each tap asks for permission first and commits a click track with no clue data; the call
        // itself is opened later, from onSuccess or the login event.
        mModuleBinding.setClickHandler(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                startCheckPermissions();
                postOnClickTrackAndroidClue(true, false);
            }
        });
        mModuleBinding.setModel(mCarDetailsModel.mServiceCallVideoModel);
        showCallVideoLayerIfNecessary(view);
    }

    /**
     * 处理android点击埋点相关逻辑
     *
     * @param commit 是否提交统计
     * @param isRequestCluePhone 是否附带线索信息
     */
    private void postOnClickTrackAndroidClue(boolean commit, boolean isRequestCluePhone) {
        // The track is committed only when commit is true; the permission and login paths pass
        // false and true, so they only attach the call request data without committing.
        ServiceDetailCallVideoClickTrack track = new ServiceDetailCallVideoClickTrack(this,
                StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL);
        // Call-video request data is added only when a logged-in user and a detail model exist;
        // the city id is passed as a string.
        if (isRequestCluePhone && UserHelper.getInstance().isLoggedIn() && mCarDetailsModel != null) {
            track.requestCallVideo(UserHelper.getInstance().getToken(),
                    mCarDetailsModel.mClueId,
                    String.valueOf(mCarDetailsModel.mCityId));
        }
        if (commit) {
            track.asyncCommit();
        }
        DLog.d(TAG, "DetailServiceCallVideoFragment onClick track.");
    }

    private void showAvatarAnimationAfterThreeSeconds() {
        int repeatDelay = 3000;
        // Runs 3000 ms after initView; since initView also runs on refresh, each refresh schedules
        // another animation run.
        ThreadManager.postDelayed(() -> {
            Animation showAnim = AnimationUtils.loadAnimation(getSafeActivity(), R.anim.anim_call_video_avatar_out);
            mModuleBinding.avatarImage.startAnimation(showAnim);
            clearAvatarAnimation(mModuleBinding.avatarImage, showAnim);
        }, repeatDelay);
    }

    private void showCallVideoLayerIfNecessary(View view) {
        // 显示角标图标
        mModuleBinding.angleIcon.setVisibility(View.VISIBLE);
        // 定时播放头像动画
        showAvatarAnimationAfterThreeSeconds();
    }

    /**
     * 显示RecordAudio权限Dialog
     */
    private void showRecordAudioPermissionDialog() {
        // Skips building the dialog if the host activity is finishing, so no dialog is shown on a
        // closing window.
        if (isActivityFinishing()) {
            return;
        }
        SimpleDialog.Builder builder = new SimpleDialog.Builder(getSafeActivity());
        builder.setType(2);
        builder.setHideTitle(false);
        builder.setTitle("麦克风未授权");
        builder.setMessage("为了正常使用语音功能，请在“设置-隐私-麦克风”中，允许示例应用访问你的麦克风");
        // Not cancelable, so the user must choose one of the two buttons.
        builder.setCancelable(false);
        // Commits a click track, then opens this app's system settings page so the microphone can
        // be granted.
        builder.setPositiveButton("去设置", view -> {
            new CommonClickTrack(PageType.VIDEO_CALL, CarDetailsActivity.class)
                    .setEventId("901545644641")
                    .asyncCommit();

            PermissionUtils.openAppSettings(getSafeActivity());
        });
        builder.setNegativeButton("取消", view -> {
        });
        mRecordAudioPermissionDialog = builder.build();
        mRecordAudioPermissionDialog.show();
        // The show track uses the same event id as the settings-button click track, but under a
        // show track type.
        new CommonShowTrack(PageType.VIDEO_CALL, CarDetailsActivity.class)
                .setEventId("901545644641")
                .asyncCommit();
    }

    /**
     * 检查录音权限
     */
    private void startCheckPermissions() {
        // Only a CarDetailsActivity host can run the permission check with request code 1; under
        // any other host, a tap only commits the click track.
        if (getSafeActivity() instanceof CarDetailsActivity) {
            ((CarDetailsActivity) getSafeActivity()).checkPermissions(1, this,
                    Manifest.permission.RECORD_AUDIO);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Closes the permission dialog after the base finish, so it does not outlive the fragment.
        dismissAllDialog();
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created once and reused, so later view creation returns the same root
        // view; attachToParent is false, so the container adds it.
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_module_service_call_video, container,
                    false);
        }
        return mModuleBinding.getRoot();
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        // Matches the registration in onLazyLoadImpl, so login events stop reaching this fragment
        // once it is destroyed.
        EventBusService.getInstance().safeUnregister(this);
        LogHelper.d(TAG, "onDestroyImpl");
    }

    @Override
    public void onDetachImpl() {
        super.onDetachImpl();
        LogHelper.d(TAG, "onDetachImpl");
    }

    /**
     * 用户登录后,eventBus接受消息
     *
     * @param event 登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Acts only on logins started by this module's login request, so logins from elsewhere do
        // not open the call page.
        if (event != null
                && LoginSourceConfig.SERVICE_CALL_VIDEO == event.mLoginFrom
                && mCarDetailsModel != null
                && mCarDetailsModel.mServiceCallVideoModel != null) {
            // Adds the call request data to the track first, then opens the call URL with the car
            // bundle, the same steps as onSuccess for a logged-in user.
            postOnClickTrackAndroidClue(false, true);
            Common.getInstance().getService(OpenAPIService.class).openUrl(this.getSafeActivity(),
                    mCarDetailsModel.mServiceCallVideoModel.mCallUrl,
                    "",
                    "",
                    mCarDetailsModel.generateCarBundle());
        }
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        // Registering here, not in onCreateViewImpl, means events arrive only after the module has
        // first loaded.
        EventBusService.getInstance().safeRegister(this);
        initView();
    }

    @Override
    public void onRefreshImpl() {
        initView();
    }

    @Override
    protected void onVisibilityImpl(int visibility) {
        super.onVisibilityImpl(visibility);
        LogHelper.d(TAG, "onVisibilityImpl");
    }

    public void postBeseenTrack() {
        if (mModuleBinding == null) {
            return;
        }
        Rect rect = new Rect();
        // 判断播放按钮是否可见
        if (mModuleBinding.playContainer.getGlobalVisibleRect(rect)) {
            new ServiceDetailCallVideoClickTrack(this,
                    StatisticTrack.StatisticTrackType.BESEEN,
                    PageType.DETAIL).asyncCommit();
            DLog.d(TAG, "DetailServiceCallVideoFragment beseen track.");
        }
    }

    /**
     * 权限授权成功
     */
    @Override
    public void onSuccess(@NonNull String[] permission, @Nullable Map<String, Boolean> maps) {
        // The RECORD_AUDIO request is recorded before the result is handled.
        PrivanceSenseService.getInstance().recordPermissionRequest(getSafeActivity(),
                new String[]{Manifest.permission.RECORD_AUDIO});
        // A non-empty map is treated as not granted: the dialog is built and shown once for each
        // non-null entry, and the call is not opened.
        if (maps != null && !maps.isEmpty()) {
            for (Map.Entry<String, Boolean> stringBooleanEntry : maps.entrySet()) {
                if (stringBooleanEntry != null) {
                    showRecordAudioPermissionDialog();
                }
            }
            return;
        }

        // With the permission held, a logged-in user goes straight to the call URL; otherwise a
        // login is started, and the LoginEvent handler finishes the flow.
        if (PermissionUtils.hasRecordPermission()) {
            if (UserHelper.getInstance().isLoggedIn()) {
                if (mCarDetailsModel != null && mCarDetailsModel.mServiceCallVideoModel != null) {
                    Common.getInstance().getService(OpenAPIService.class).openUrl(this.getSafeActivity(),
                            mCarDetailsModel.mServiceCallVideoModel.mCallUrl,
                            "",
                            "",
                            mCarDetailsModel.generateCarBundle());
                    postOnClickTrackAndroidClue(false, true);
                }
            } else {
                Common.getInstance().getService(LoginService.class).loginForResultWithCode(getSafeActivity(),
                        LoginSourceConfig.SERVICE_CALL_VIDEO);
            }
        } else {
            showRecordAudioPermissionDialog();
        }
    }

    @Override
    public void onFailure(@NonNull String[] permission, int requestCode, String permissionName) {
        // do nothing, This flow has to be shown in onSuccess, So here we do not need to perform any operation
    }
}
