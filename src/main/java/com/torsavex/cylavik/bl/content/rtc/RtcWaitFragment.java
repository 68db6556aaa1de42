/*
 * Shows the user's wait screen for a live session and reacts to IM messages while waiting.
 * Injected arguments set the starting state: a RequestLookBean status of 2 hides the waiting hint
 * and fetches the "userwait" config, whose waitTime drives a countdown, while any other status or
 * a missing bean shows the waiting hint. IM messages can move the user into the room, hide the
 * coupon area or close the page. When the countdown ends, a timeout message is sent, and once it
 * succeeds a no-answer dialog offers ways to leave. The dot animation and the countdown are shared
 * timers that stopTimers tears down.
 */
package com.torsavex.cylavik.bl.content.rtc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bl.content.rtc.config.RtcConfigModel;
import com.torsavex.cylavik.bl.content.rtc.config.RtcConfigViewModel;
import com.torsavex.cylavik.bl.content.rtc.config.RtcWaitConfigModel;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcWaitFragmentBinding;
import com.torsavex.cylavik.bls.common.NotifyPermissionInstance;
import com.torsavex.cylavik.bls.common.listeners.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.track.CommonBeseenTrack;
import com.torsavex.cylavik.bls.common.ui.SimpleDialog;
import com.torsavex.cylavik.bls.common.ui.countdown.CustomCountDownTimer;
import com.torsavex.cylavik.mp.api.ImManagerService;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.remote.bean.RequestLookBean;

import java.util.HashMap;

/**
 * 实时直播用户等待页面
 */
public class RtcWaitFragment extends BaseUiFragment implements View.OnClickListener {

    private Handler handler;
    private RtcWaitFragmentBinding binding;
    public RequestLookBean mInfoModel;

    public String mClueId;

    public String mStoreId;

    /**
     * Created by startCountDown only. It is cancelled by a later startCountDown, by IM opt type 4
     * and by stopTimers.
     */
    private CustomCountDownTimer countDownTimer;
    /**
     * Set only in applyWaitConfig. showNoAnswerDialog returns early while it is null.
     */
    private RtcWaitConfigModel waitConfig;

    private RtcConfigViewModel configViewModel;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        ARouterManager.inject(this);
        configViewModel = getViewModelProvider().get(RtcConfigViewModel.class);
        // Created here on the main looper because setupViews posts dotsRunnable to it as soon as
        // the view is created.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.rtc_wait_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        setupViews();
        loadPageConfig();
    }

    private void setupViews() {
        // The IM callback is registered before the config request, so messages are handled even
        // while the config is loading.
        registerImCallback();
        binding.setClickListener(this);
        handler.post(dotsRunnable);
    }

    private void loadPageConfig() {
        // 请求页面配置
        configViewModel.bindPageConfigData(this, new BaseObserver<Resource<Model<RtcConfigModel>>>() {
            @Override
            protected void onChangedImpl(Resource<Model<RtcConfigModel>> resource) {
                // With status 2, resource.data is dereferenced without a check, so a successful
                // resource must carry a Model.
                if (resource.status == 2) {
                    Model<RtcConfigModel> model = resource.data;
                    RtcConfigModel data = model.data;
                    if (data != null) {
                        RtcWaitConfigModel waitModel = data.userWaitModel;
                        if (waitModel != null) {
                            binding.setWaitConfig(waitModel);
                            applyWaitConfig(waitModel);

                        }
                    }
                }
            }
        });
        // Statuses 0 and 1 show the waiting hint without requesting any config. Only status 2
        // requests "userwait", which can start a countdown. showWaiting also calls stopTimers,
        // which removes the dot animation posted in setupViews.
        if (mInfoModel != null && (mInfoModel.status == 1 || mInfoModel.status == 0)) {
            showWaiting();
        } else if (mInfoModel != null && mInfoModel.status == 2) {
            binding.setWaiting(false);
            configViewModel.getPageConfig("userwait");
        } else {
            // 其他情况显示等待状态
            showWaiting();
        }
    }

    private void registerImCallback() {
        Common.getInstance();
        ImManagerService service = Common.getService(ImManagerService.class);
        service.setRtcMsgCallBack(new ImManagerService.RtcMsgCallBack() {
            @Override
            public void onReceive(Object msg) {
                // Messages that are not ChatMsgEntity are ignored, and errors reported through
                // onError are dropped.
                if (msg instanceof ChatMsgEntity) {
                    ChatMsgEntity entity = (ChatMsgEntity) msg;
                    if (entity != null) {
                        handleImMessage(entity);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    // 处理im消息
    private void handleImMessage(ChatMsgEntity entity) {
        if (entity == null) {
            return;
        }
        switch (entity.getOptType()) {
            case 14:
                // 进入直播间
                enterRoom();
                break;
            case 4:
                // Opt type 4 stops the countdown, if one is running, and hides the coupon layout.
                // Later ticks and the timeout message therefore no longer happen.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                binding.couponLayout.setVisibility(View.GONE);
                break;
            case 3:
                // 车商取消该单子，toast并关闭页面
                ToastUtil.showInfo(getString(R.string.rtc_wait_dealer_cancel));
                finishPage();
                break;
            default:
                break;
        }
    }

    // 取消等待
    private void onCancelClicked() {
        // 发送取消指令给端
        if (mInfoModel != null && !TextUtils.isEmpty(mInfoModel.roomId)) {
            Common.getInstance();
            ImManagerService manager = Common.getService(ImManagerService.class);
            manager.sendRtcMsg(1, "", mInfoModel.roomId, new ImManagerService.SendMsgCallBack() {
                @Override
                public void onFail(int code, String msg) {

                }

                @Override
                public void onSuccess(Object msg) {
                }
            });
        }
        stopTimers();
        ToastUtil.showInfo(getString(R.string.rtc_wait_cancelled));
        // 埋点
        new CommonClickTrack(PageType.LIVE_WAIT, RtcWaitFragment.class)
                .setEventId(MtiTrackCarExchangeConfig.buildMti(getPageKey(), "button", "cancel", ""))
                .putParams("carid", mClueId)
                .putParams("dealer_id", mStoreId)
                .asyncCommit();
        finishPage();
    }

    // 显示等待提示语
    private void showWaiting() {
        binding.setWaiting(true);
        stopTimers();
    }

    private void enterRoom() {
        Common.getInstance();
        ImManagerService service = Common.getService(ImManagerService.class);
        // RTC message delivery is turned off before the room fragment opens.
        service.setRtcMsgEnabled(false);

        // 进入房间
        // 将firstAnswer置为true
        final Bundle args = getArguments();
        // When arguments exist, bundle is that same object, so the firstAnswer flag reaches the
        // room fragment through getArguments() below.
        Bundle bundle = args == null ? new Bundle() : args;
        bundle.putBoolean("firstAnswer", true);
        ExpandFragment fragment = (ExpandFragment) ARouterManager.getFragment("/rtc/room/detail", getArguments());
        showSubFragment(fragment);
        // 500ms后移除子fragment
        ThreadManager.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRoomEntered();
            }
        }, 500);
    }

    private void onRoomEntered() {
        removeSubFragment2();
    }

    private void removeSubFragment2() {
        // The cast assumes the host activity is a GZBaseActivity.
        GZBaseActivity activity = (GZBaseActivity) getSafeActivity();
        activity.removeSubFragment(this);
    }

    // 应用问题等待页配置
    private void applyWaitConfig(RtcWaitConfigModel waitModel) {
        if (waitModel == null) {
            return;
        }
        waitConfig = waitModel;
        // 应用等待时长、进度
        if (waitModel.waitTime > 0) {
            startCountDown(waitModel.waitTime);
        }
    }

    // 点圆圈变化
    private Runnable dotsRunnable = new Runnable() {
        // Cycles "" → "." → ".." → "..." → "" once per second. Text is set before advancing, so
        // the first frame is empty. The runnable reposts itself while binding is non-null, and
        // only removeCallbacks in stopTimers ends it.
        private String dots = "";

        @Override
        public void run() {
            if (binding != null) {
                binding.titleText.setText(dots);
                handler.postDelayed(this, 1000);
                dots = dots.length() == 0 ? "." : dots.length() == 1 ? ".." :
                        dots.length() == 2 ? "..." : "";
            }
        }
    };

    private void startCountDown(final long seconds) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs for seconds × 1000 ms and ticks every 500 ms. Any earlier timer is cancelled first,
        // so only one countdown is active.
        countDownTimer = new CustomCountDownTimer(seconds * 1000, 500) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Example: with seconds = 30 and 21,500 ms left, remainSec = 21 and pastSec = 9.
                // That gives 9 × 100 / 30 = 30, so the progress bar shows 70 and the hint reads
                // "21s". The bar fills down from 100 toward 0.
                long remainSec = millisUntilFinished / 1000L;
                long pastSec = seconds - remainSec;
                int progress = (int) (pastSec * 100 / seconds);
                progress = 100 - progress;
                binding.progressBar.setProgress(progress);
                binding.setHintText(remainSec + "s");
            }

            @Override
            public void onFinish() {
                binding.setHintText("0s");
                // 超时无应答
                if (mInfoModel != null) {
                    Common.getInstance();
                    ImManagerService service = Common.getService(ImManagerService.class);
                    // Sends the timeout message (type 2). The no-answer dialog appears only on
                    // success, and nothing happens without a RequestLookBean or on failure.
                    service.sendRtcMsg(2, "", mInfoModel.roomId, new ImManagerService.SendMsgCallBack() {
                        @Override
                        public void onSuccess(Object msg) {
                            showNoAnswerDialog();
                        }

                        @Override
                        public void onFail(int code, String msg) {
                        }
                    });
                }
            }
        };
        countDownTimer.start();
    }

    private void stopTimers() {
        // Both timers are null-checked, so this can run before either is created and can be called
        // more than once.
        if (handler != null) {
            handler.removeCallbacks(dotsRunnable);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    // 显示无人应答弹框
    private void showNoAnswerDialog() {
        if (waitConfig == null) {
            return;
        }
        try {
            // With notifications off, a type-2 dialog offers to open notification settings or
            // cancel. With them on, a type-1 dialog offers only a confirm button. Every button
            // ends in dismissWaitPage.
            boolean isEnabled = NotifyPermissionInstance.isNotificationEnabled();
            if (!isEnabled) {
                SimpleDialog.Builder builder = new SimpleDialog.Builder(getSafeActivity());
                builder.setType(2)
                        .setCancelable(false)
                        .setMessage(waitConfig.noAnswer)
                        .setPositiveButton(getString(R.string.rtc_wait_open_notification), view -> onNotificationSettingClick(view))
                        .setNegativeButton(getString(R.string.rtc_cancel), new OnInterceptMultiClickListener() {
                            @Override
                            public void onSafeClick(View view) {
                                dismissWaitPage();
                            }
                        })
                        .create()
                        .show();
            } else {
                SimpleDialog.Builder builder = new SimpleDialog.Builder(getSafeActivity());
                builder.setType(1)
                        .setCancelable(false)
                        .setMessage(waitConfig.noAnswer)
                        .setPositiveButton(getSafeActivity().getString(R.string.rtc_sure), view -> onDialogConfirm(view))
                        .create()
                        .show();
            }
            // 展示弹框曝光埋点
            new CommonBeseenTrack(PageType.LIVE_WAIT, RtcWaitFragment.class)
                    .setEventId(MtiTrackCarExchangeConfig.buildMti(getPageKey(), "popup", "button", ""))
                    .putParams("carid", mClueId)
                    .putParams("text", isEnabled ?
                            getSafeActivity().getString(R.string.rtc_sure) :
                            getString(R.string.rtc_wait_open_notification))
                    .asyncCommit();
        } catch (Exception e) {
        }
    }

    private void onDialogConfirm(View view) {
        dismissWaitPage();
    }

    private void onNotificationSettingClick(View view) {
        // 跳转到设置页面
        NotifyPermissionInstance.openNotificationSettings();
        dismissWaitPage();
    }

    // 关闭等待页面
    private void dismissWaitPage() {
        // The click is logged before the activity is finished. The activity finishes only when the
        // host is RtcActivity.
        new CommonClickTrack(PageType.LIVE_WAIT, RtcWaitFragment.class)
                .setEventId(MtiTrackCarExchangeConfig.buildMti(getPageKey(), "popup", "button", ""))
                .putParams("carid", mClueId)
                .putParams("dealer_id", mStoreId)
                .asyncCommit();
        if (getSafeActivity() instanceof RtcActivity) {
            getSafeActivity().finish();
        }
    }

    @Override
    protected void onVisibilityChanged(int state) {
        super.onVisibilityChanged(state);
        // In state 0, a user who is not logged in has the timers stopped and, inside RtcActivity,
        // the page closed.
        if (state == 0) {
            Common.getInstance();
            UserService service = Common.getService(UserService.class);
            if (!service.getLoginInfo().isLoggedIn()) {
                stopTimers();
                // 未登录时关闭页面
                if (getSafeActivity() instanceof RtcActivity) {
                    getSafeActivity().finish();
                }
            }
        }
    }

    @Override
    public boolean onClickImpl(View v) {
        int id = v.getId();
        if (id == R.id.cancel_iv) {
            onCancelClicked();
        }
        return super.onClickImpl(v);
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        // Stops the dot animation and countdown, so neither keeps posting to the binding after the
        // fragment is destroyed.
        stopTimers();
    }

    @Override
    public String getPageType() {
        return PageType.LIVE_WAIT.getPageType();
    }

    @Override
    public String getPageKey() {
        return PageType.LIVE_WAIT.getPageType();
    }

    @Override
    public String getPageMti() {
        return MtiTrackCarExchangeConfig.buildPageMti(getPageKey());
    }

    @Override
    public HashMap<String, String> getPageExtra() {
        HashMap<String, String> commonData = new HashMap<>();
        commonData.put("carid", mClueId);
        // Reports status "0" when the injected status is 2 or 0, and "1" for any other status or a
        // missing bean.
        if (mInfoModel != null && (mInfoModel.status == 2 || mInfoModel.status == 0)) {
            commonData.put("status", "0");
        } else {
            commonData.put("status", "1");
        }
        commonData.put("dealer_id", mStoreId);
        return commonData;
    }

    @Override
    public String getPageTag() {
        return super.getPageTag();
    }
}
