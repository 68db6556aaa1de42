/*
 * Runs the check-car live room screen. It inflates a data-bound layout, hooks a LiveStatusListener
 * onto the shared RtcRoomManager singleton, and observes roomViewModel results for option config,
 * confirm pops, car progress and the exit question list. The room lifecycle hooks onRoomLoaded,
 * onRoomReady and onConfigApplied request that data, and a CountDownTimer re-requests car progress
 * at the configured interval. Car progress and option config each set a loaded flag, and together
 * with isConfigOk these gate a one-time newbie guide whose OK button counts down before it can
 * close the guide. The confirm button, confirm pops and SOP chat messages feed actions back
 * through submitExitAction or wrap JSON in a BroadcatAllWebviewEvent, while the shared float
 * container view is moved into flVideo when the room is shown.
 */
package com.torsavex.cylavik.bl.content.rtc.room.check;

import com.google.gson.JsonElement;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.config.RtcGuideConfigModel;
import com.torsavex.cylavik.bl.content.rtc.confirmcar.ConfirmCarDialog;
import com.torsavex.cylavik.bl.content.rtc.databinding.CheckRoomFragmentBinding;
import com.torsavex.cylavik.bl.content.rtc.feedback.RtcFeedBackDialog;
import com.torsavex.cylavik.bl.content.rtc.feedback.listener.FeedBackViewListener;
import com.torsavex.cylavik.bl.content.rtc.feedback.model.FeedBackModel;
import com.torsavex.cylavik.bl.content.rtc.model.CallSellerModel;
import com.torsavex.cylavik.bl.content.rtc.model.CheckCarProgressModel;
import com.torsavex.cylavik.bl.content.rtc.model.CoverageAndTextModel;
import com.torsavex.cylavik.bl.content.rtc.model.IconControlModel;
import com.torsavex.cylavik.bl.content.rtc.model.LiveDefaultImgModel;
import com.torsavex.cylavik.bl.content.rtc.model.LiveShopCouponMsgModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcConfirmBtnModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcConfirmPopModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionConfigModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcSopModel;
import com.torsavex.cylavik.bl.content.rtc.model.SaleVoiceInfoModel;
import com.torsavex.cylavik.bl.content.rtc.model.VideoStreamModel;
import com.torsavex.cylavik.bl.content.rtc.room.LiveStatusListener;
import com.torsavex.cylavik.bl.content.rtc.room.base.BaseRoomFragment;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bl.content.rtc.room.model.LiveUserVolumeInfo;
import com.torsavex.cylavik.bl.content.rtc.utils.CheckCarConfirmBtnAnimationUtils;
import com.torsavex.cylavik.bl.content.rtc.utils.LiveTrackUtils;
import com.torsavex.cylavik.bl.content.rtc.view.CouponTipView;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.imageloader.FrescoImageLoader;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.ViewClickDoubleChecker;
import com.torsavex.cylavik.bls.common.event.BroadcatAllWebviewEvent;
import com.torsavex.cylavik.bls.common.event.GetConfirmDialogEvent;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.SimpleDialog;
import com.torsavex.cylavik.bls.common.ui.guide.NewbieGuide;
import com.torsavex.cylavik.bls.common.ui.guide.core.Controller;
import com.torsavex.cylavik.bls.common.ui.guide.listener.OnLayoutInflatedListener;
import com.torsavex.cylavik.bls.common.ui.guide.model.GuidePage;
import com.torsavex.cylavik.bls.common.ui.guide.model.RelativeGuide;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.remote.bean.UserRoomBean;
import com.cylavik.im.model.remote.bean.UserRoomInfoBean;
import com.cylavik.im.ui.base.systembar.SystemBarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 看车室直播间
 */
@Route(path = "/rtc/room/check")
public class CheckRoomFragment extends BaseRoomFragment {
    /**
     * Action value on a confirm button model that makes onConfirmBtnAction call refreshPage
     * instead of submitting the action through roomViewModel.submitExitAction.
     */
    public static final String CONFIRM_BUTTON_ACTION_CLOSE = "checkCar_close_room";
    /**
     * Main-looper handler that holds the delayed hide runnables for the check-car warning strip
     * and the confirm gif, so that removeCallbacks on it can restart their timers.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set just before the guide is posted in tryShowGuide and never cleared in this class, so the
     * newbie guide is scheduled at most once per fragment instance.
     */
    private boolean guideShown;
    // 标识车流程和btns配置数据是否取回
    private boolean carProgressLoaded, optionConfigLoaded;
    /**
     * Set when onQuestionChanged receives type 6; updateConfirmButton then replaces the mic name
     * with the button model's dealerLeftRoomText.
     */
    private boolean dealerLeftRoom;
    /**
     * At most one polling timer exists: startCountDown returns early while this is non-null, and
     * stopCountDown cancels it and clears it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Child web page added by showH5Fragment; whether it is null also decides if showGuide raises
     * the guide's OK button, and it is removed on room exit and on leave.
     */
    private ExpandFragment h5Fragment;
    /**
     * Kept so a second feedback result does not open another dialog while one is showing, and so
     * refreshAll can dismiss it.
     */
    private RtcFeedBackDialog feedBackDialog;
    /**
     * Null until createContentView inflates the layout, which is why most callbacks and helpers
     * check it before touching views.
     */
    private CheckRoomFragmentBinding binding;
    // 计时器第一次回调时不刷新
    private boolean roomRefreshPending = true;
    /**
     * Handle to the shown newbie guide; handleClick removes it when the OK button is tapped, and
     * onLeaveRoom removes it if it is still showing.
     */
    private Controller guideController;

    /**
     * Registers four roomViewModel observers; when roomViewModel is null nothing is observed, so
     * option buttons, confirm pops, car progress and the exit feedback all go unhandled.
     */
    @Override
    protected void observeExtraData() {
        if (roomViewModel == null) {
            return;
        }
        roomViewModel.observeCheckOptions(this, new BaseObserver<Resource<Model<RtcOptionConfigModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<RtcOptionConfigModel>> modelResource) {
                switch (modelResource.status) {
                    // Status 2 applies the server configuration; the icon preload then works on
                    // the copy returned by loadCheckRoomBottomButtons, not on the data just
                    // applied.
                    case 2:
                        if (modelResource.model == null) {
                            return;
                        }
                        applyOptionConfig(modelResource.model.data);
                        RtcOptionConfigModel local = roomViewModel.loadCheckRoomBottomButtons(getHostActivity());
                        roomViewModel.preloadBottomButtonIcons(local);
                        break;
                    // On status -1 the locally stored bottom-button configuration is applied
                    // instead, so the room still gets buttons when the request fails; a null
                    // result stops at applyOptionConfig's null check.
                    case -1:
                        RtcOptionConfigModel cacheOption = roomViewModel.loadCheckRoomBottomButtons(getHostActivity());
                        applyOptionConfig(cacheOption);
                        break;
                    default:
                        break;
                }
            }
        });
        roomViewModel.observeConfirmPop(this, new BaseObserver<Resource<Model<RtcConfirmPopModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<RtcConfirmPopModel>> modelResource) {
                switch (modelResource.status) {
                    case 2:
                        if (modelResource.model == null) {
                            return;
                        }
                        final RtcConfirmPopModel model = modelResource.model.data;
                        if (model == null) {
                            return;
                        }
                        // 更新按钮状态
                        if (!TextUtils.isEmpty(model.successButton)) {
                            RtcConfirmBtnModel btnModel = binding.viewConfirmCar.getModel();
                            if (btnModel == null) {
                                btnModel = new RtcConfirmBtnModel();
                            }
                            btnModel.text = model.successButton;
                            btnModel.action = model.successButtonAction;
                            binding.viewConfirmCar.setConfirmData(btnModel);
                        }
                        // A non-empty commentMessage is sent through
                        // RtcRoomManager.sendReplaceUserMsg with false as the second argument,
                        // before the pop appears.
                        if (!TextUtils.isEmpty(model.commentMessage)) {
                            RtcRoomManager.getInstance().sendReplaceUserMsg(model.commentMessage, false);
                        }
                        // 展示弹框
                        showConfirmPop(getHostActivity(), model);
                        break;
                    case -1:
                        // Status -1 shows the server message only while the network is reachable;
                        // without a network, and on status -2, the same fixed network-error hint
                        // is shown.
                        boolean isConnected = NetworkUtil.isNetworkAvailable();
                        if (!isConnected) {
                            ToastUtil.showHint("网络异常，请稍后再试");
                        } else {
                            ToastUtil.showHint(modelResource.message);
                        }
                        break;
                    case -2:
                        ToastUtil.showHint("网络异常，请稍后再试");
                        break;
                    default:
                        break;
                }
            }
        });
        roomViewModel.observeCheckProgress(this, new BaseObserver<Resource<Model<CheckCarProgressModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<CheckCarProgressModel>> modelResource) {
                // Any status other than 2 still marks car progress as loaded, so a failed request
                // does not hold back tryShowGuide; only non-null data shows the view and runs the
                // guide check.
                if (modelResource.status != 2) {
                    carProgressLoaded = true;
                    return;
                }
                if (modelResource.model.data != null) {
                    binding.carProgressView.setData(modelResource.model.data);
                    binding.carProgressView.setVisibility(View.VISIBLE);
                    carProgressLoaded = true;
                    // 车流程自动话术更新
                    handleSopTransData(modelResource.model.data.h5TalkingAnchor);
                    // 数据更新后，检测一下是否满足展示引导的条件
                    tryShowGuide();
                } else {
                    // 如果当前没有车流程节点数据，则不展示车流程
                    binding.carProgressView.setVisibility(View.GONE);
                }
            }
        });
        roomViewModel.observeQuestionList(this, new BaseObserver<Resource<Model<FeedBackModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<FeedBackModel>> modelResource) {
                // Every result other than status 2 goes to showFeedBack(null), which shows the
                // plain exit confirmation instead of the feedback questionnaire.
                if (modelResource.status != 2) {
                    showFeedBack(null);
                } else {
                    showFeedBack(modelResource.model.data);
                }
            }
        });
    }

    @Override
    protected void initRoomParams() {

    }

    /**
     * Applies option config in a fixed order: left banners and bottom buttons are set before
     * trackOptionItems because that method reads the lists back from the views. optionConfigLoaded
     * is only set for non-null data, after which the guide check runs.
     */
    private void applyOptionConfig(RtcOptionConfigModel data) {
        if (binding == null || data == null) {
            return;
        }
        applyLeftBanners(data);
        binding.viewBottomBtns.setData(data.bottomBtnList);
        trackOptionItems();
        if (data.specialOptionModel != null) {
            broadcastSopData(data.specialOptionModel, false);
        }
        // The base charge page is shown only with a non-empty url and a positive height;
        // showH5Fragment repeats the url and zero-height checks and also returns when
        // RtcRoomManager reports H5 fragments disabled.
        if (data.baseChargeModel != null && !TextUtils.isEmpty(data.baseChargeModel.url)
                && data.baseChargeModel.height > 0) {
            showH5Fragment(data.baseChargeModel.url, data.baseChargeModel.height);
        }
        optionConfigLoaded = true;
        tryShowGuide();
    }

    /**
     * Caps the left banner column at 225dp minus half the SOP icon height: for iconHeight 60 the
     * cap is dip2px(225) minus dip2px(30), and without a SOP model the full 225dp applies.
     */
    private void applyLeftBanners(RtcOptionConfigModel data) {
        if (data == null || binding == null) {
            return;
        }
        RtcSopModel sopModel = data.specialOptionModel;
        int sopMinusHeight = 0;
        if (sopModel != null) {
            sopMinusHeight = ScreenUtil.dip2px(sopModel.iconHeight / 2.0f);
        }
        binding.viewLeftBanners.setMaxHeight(ScreenUtil.dip2px(225) - sopMinusHeight);
        binding.viewLeftBanners.setData(data.leftBtnList);
    }

    private void showH5Fragment(String url, float height) {
        if (RtcRoomManager.getInstance().isH5FragmentDisabled()) {
            return;
        }
        if (TextUtils.isEmpty(url) || height == 0) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putFloat("extra_change_web_view_height", height);
        // The web page comes from OpenAPIService.invokeService on the webkit route with the url
        // and desired height in the bundle, is cast to ExpandFragment and attached as a child
        // inside flH5Fragment.
        h5Fragment = (ExpandFragment) Common.getService(OpenAPIService.class).invokeService("/h5/newIndex/webkit", bundle);
        addChildFragment(h5Fragment, binding.flH5Fragment.getId());
    }

    @Override
    protected void prepareRoomManager() {
        // The listener is set on the RtcRoomManager singleton and hands this fragment back through
        // getFragment; callbacks that touch views check binding first since it is null until
        // createContentView runs.
        RtcRoomManager.getInstance().setStatusListener(new LiveStatusListener() {
            @Override
            public void onLiveEnd() {
                // Live end and live start send the same page info, mti and car, scene and dealer
                // ids; the end goes through TrackingHelper.track and the start through
                // TrackingHelper.reportStats.
                String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "risk", "popup", "");
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIVE_ROOM.getName(), getPageKey(), BaseRoomFragment.class.getName())
                        .setMti(mti)
                        .put("carid", mClueId)
                        .put("sceneid", mRoomId)
                        .put("dealer_id", mStoreId)
                        .getParams());
            }

            @Override
            public BaseRoomFragment getFragment() {
                return CheckRoomFragment.this;
            }

            @Override
            public void onSaleVoiceUpdated(SaleVoiceInfoModel infoModel) {
                // do nothing
            }

            @Override
            public void onNetworkStatusChanged(int status) {
                if (binding == null) {
                    return;
                }
                // Clamps status into 0..100 and multiplies by 100 into the drawable level range
                // 0..10000: 150 becomes level 10000, -5 becomes 0 and 42 becomes 4200.
                if (status < 0) {
                    status = 0;
                }
                if (status > 100) {
                    status = 100;
                }
                Drawable drawable = binding.ivVolume.getDrawable();
                if (drawable == null) {
                    return;
                }
                drawable.setLevel(status * 100);
            }

            @Override
            public void onDefaultImageUpdated(LiveDefaultImgModel liveDefaultImgModel) {
                // do nothing
            }

            @Override
            public void onQuestionChanged(String question, int type) {
                if (binding == null) {
                    return;
                }
                // 摄像头关闭
                if (type == 20) {
                    if (roomConfig != null) {
                        binding.setMicName(roomConfig.getCameraCloseTitle());
                    } else {
                        String cameraCloseTitle = getResources().getString(R.string.rtc_room_camera_close);
                        binding.setMicName(cameraCloseTitle);
                    }
                } else if (type == 6) {
                    dealerLeftRoom = true;
                    onRoomReady();
                } else {
                    if (roomConfig != null) {
                        binding.setMicName(roomConfig.getLiveSuspendTitle());
                    } else {
                        String text = getResources().getString(R.string.rtc_room_video_empty);
                        binding.setMicName(text);
                    }
                }
                // Whatever the type, bullet chat is shown, the manager is marked anchor-live and a
                // new RtcRemoveMaskEvent is handed to EventBusService.register; resume() below
                // undoes the first two.
                binding.setShowBulletChat(true);
                RtcRoomManager.getInstance().setAnchorLive(true);
                EventBusService.getInstance().register(new LiveWatchService.RtcRemoveMaskEvent());
            }

            @Override
            public void onStreamChanged(VideoStreamModel.StreamItemModel model) {
                // do nothing
            }

            @Override
            public void onUserVolumeChanged(ArrayList<LiveUserVolumeInfo> userVolumes, int totalVolume) {
                // do nothing
            }

            @Override
            public void onCameraStateChanged(boolean open, String reason) {
                if (binding == null) {
                    return;
                }
                // An open camera shows the given reason as the title; a closed camera sets the
                // title to null.
                if (open) {
                    binding.setTitle(reason);
                } else {
                    binding.setTitle(null);
                }
            }

            @Override
            public void onForbidVoiceChanged(IconControlModel.ForbidVoiceControl control) {
                // do nothing
            }

            @Override
            public void playError() {
                // do nothing
            }

            @Override
            public void onCallStatusChanged(String date, String duration) {
                // do nothing
            }

            @Override
            public void onRoomEntered() {
                // Entering the room resets the mic UI to the off-mic state through
                // onMicStateChanged(false).
                onMicStateChanged(false);
            }

            @Override
            public void onCallSeller(CallSellerModel sellerModel) {
                // do nothing
            }

            @Override
            public void onVideoStarted() {
                // do nothing
            }

            @Override
            public void onLiveStart() {
                String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "risk", "popup", "");
                TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIVE_ROOM.getName(), getPageKey(), BaseRoomFragment.class.getName())
                        .setMti(mti)
                        .put("carid",mClueId)
                        .put("sceneid",mRoomId)
                        .put("dealer_id",mStoreId)
                        .getParams());
            }

            @Override
            public void receiveOneMsg(ChatMsgEntity msgEntity) {
                // Incoming messages are moved onto the UI thread with ThreadManager.runOnUi before
                // they reach the bullet-chat view; sendMsgSuccess below calls addBulletChat
                // directly.
                ThreadManager.runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        addBulletChat(msgEntity);
                    }
                });
            }

            @Override
            public void receiveMsgList(final List<ChatMsgEntity> msgList) {
                ThreadManager.runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        addBulletChats(msgList);
                    }
                });
            }

            @Override
            public void sendMsgSuccess(ChatMsgEntity msg) {
                addBulletChat(msg);
            }

            @Override
            public void resume() {
                if (binding == null) {
                    return;
                }
                binding.setShowBulletChat(false);
                RtcRoomManager.getInstance().setAnchorLive(false);
            }

            @Override
            public void onAnchorJoined() {

            }

            @Override
            public void onPauseStatusChanged(int mutedStatus) {
                if (binding == null) {
                    return;
                }
                // The muted status is passed as is to the bottom buttons' mic volume display.
                binding.viewBottomBtns.setMicVolume(mutedStatus);
            }

            @Override
            public void onGuestJoined() {

            }

            @Override
            public void onMuteChanged(boolean mute) {
                if (binding == null) {
                    return;
                }
                binding.setShowEmptyTips(mute);
            }

            @Override
            public void onMsgArrived(ChatMsgEntity entity) {
                dispatchImMessage(entity);
            }

            @Override
            public void onSeatChanged(int waitingCount) {
                // The seat count always updates the wait time; when it reaches 0, showApplyError
                // runs 300 ms later to clear the mic-wait state and show a hint.
                onWaitTimeUpdated(waitingCount);
                if (waitingCount == 0) {
                    ThreadManager.postOnUiDelayed(() -> {
                        showApplyError();
                    }, 300);
                }
            }

            @Override
            public void onReconnecting() {
                // Network receiver registration follows the connection: it is registered while
                // reconnecting and unregistered when the room is exited.
                registerNetReceiver();
            }

            @Override
            public void onRoomExited() {
                unregisterNetReceiver();
            }

            private void showApplyError() {
                setMicVisible(false);
                // Falls back to the rtc_apply_error string when applyTimeoutMsg is empty.
                ToastUtil.showHint(TextUtils.isEmpty(applyTimeoutMsg) ? getAppResources().getString(R
                        .string.rtc_apply_error) : applyTimeoutMsg);
            }

            @Override
            public void onAnchorLeft() {
                enterLiveRoom();
            }

            @Override
            public void onGuestLeft() {
                leaveRoom(false);
            }

            @Override
            public void onTimerTick(int duration) {
                // Coupon tips follow the timer only while this fragment is visible; other ticks
                // are dropped.
                if (binding == null || getVisibility2() != View.VISIBLE) {
                    return;
                }
                binding.viewCopon.showCouponAt(duration);
            }

            @Override
            public void onRoomInfoUpdated(UserRoomInfoBean infoBean) {
                onRoomInfoFetched(infoBean);
            }
        });
    }

    /**
     * Polls car progress every elapseTime seconds, so validateNodeTrainTime 5 gives a 5000 ms
     * interval; non-positive values and calls while a timer is running are ignored.
     */
    private void startCountDown(long elapseTime) {
        if (elapseTime <= 0) {
            return;
        }
        if (countDownTimer != null) {
            return;
        }
        // 超长总时长的计时器，仅用于按固定间隔轮询
        countDownTimer = new CountDownTimer(Integer.MAX_VALUE, elapseTime * 1000) {
            @Override
            public void onTick(long l) {
                // CountDownTimer delivers its first tick right after start; while
                // roomRefreshPending is still true that tick only clears the flag, so the first
                // request goes out one interval later.
                if (roomViewModel != null && !roomRefreshPending) {
                    roomViewModel.requestCheckCarProgress(mRoomId, mStoreId);
                }
                roomRefreshPending = false;
            }

            @Override
            public void onFinish() {
                // Only reached after Integer.MAX_VALUE ms, about 24.8 days, when the timer clears
                // itself through stopCountDown.
                stopCountDown();
            }
        };
        countDownTimer.start();
    }

    private void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 通知直播间弹框已关闭
     *
     * @param view
     */
    private static void postRoomDialogDismiss(View view) {
        // The dismissal is signalled by handing a new RtcRoomDialogDismissEvent to
        // EventBusService.register.
        EventBusService.getInstance().register(new LiveWatchService.RtcRoomDialogDismissEvent());
    }

    /**
     * 更新直播间确定按钮
     * @param btnModel
     */
    private void updateConfirmButton(RtcConfirmBtnModel btnModel) {
        // A button still GONE is treated as receiving its first configuration, so the confirm
        // animation is played before that data is set; later updates only swap the data.
        boolean isFirstConfigUpdated = binding.viewConfirmCar.getVisibility() == View.GONE;
        if (isFirstConfigUpdated) {
            CheckCarConfirmBtnAnimationUtils.playConfirmAnimation(getHostActivity(), binding.viewConfirmCar);
        }
        binding.viewConfirmCar.setConfirmData(btnModel);
        // A null model skips the dealer-left text.
        if (dealerLeftRoom && btnModel != null && !TextUtils.isEmpty(btnModel.dealerLeftRoomText)) {
            binding.setMicName(btnModel.dealerLeftRoomText);
        }
        if (btnModel != null && btnModel.trackingInfo != null) {
            LiveTrackUtils.trackObjectRecord(btnModel.trackingInfo);
        }
    }

    /**
     * 处理车流程按钮响应动作
     * @param btnModel
     */
    private void onConfirmBtnAction(RtcConfirmBtnModel btnModel) {
        if (btnModel == null || roomViewModel == null) {
            return;
        }
        // The event is tracked before either branch; the close action refreshes the page, and any
        // other action is submitted to submitExitAction with the store and room ids.
        LiveTrackUtils.trackObjectEvent(btnModel.trackingInfo);
        // 如果action是关闭直播间action，则退出直播间
        if (CONFIRM_BUTTON_ACTION_CLOSE.equals(btnModel.action)) {
            refreshPage();
        } else {
            // 否则按照action参数重新加载配置信息
            roomViewModel.submitExitAction(mStoreId, mRoomId, btnModel.action, false);
        }
    }

    /**
     * 响应车流程弹框确定按钮
     */
    private void onPopSubmit(RtcConfirmPopModel data, View view) {
        LiveTrackUtils.trackObjectEvent(data.submitTrackingInfo);
        // nextAction is submitted only when present, but the confirm gif preload runs either way.
        if (roomViewModel != null && !TextUtils.isEmpty(data.nextAction)) {
            roomViewModel.submitExitAction(mStoreId, mRoomId, data.nextAction, false);
        }
        preloadConfirmGif(data);
    }

    /**
     * 响应车流程弹框取消按钮
     */
    private void onPopCancel(RtcConfirmPopModel data, View view) {
        LiveTrackUtils.trackObjectEvent(data.cancelTrackingInfo);
        // Cancel tracking always runs; cancelAction is only submitted when it is non-empty.
        if (roomViewModel != null && !TextUtils.isEmpty(data.cancelAction)) {
            // 如果弹框点击取消,则执行cancelAction
            roomViewModel.submitExitAction(mStoreId, mRoomId, data.cancelAction, false);
        }
    }

    @Override
    protected void onRoomTypeResolved() {
        // An Android View can have only one parent, so the shared float container is detached from
        // wherever it sits before flVideo is cleared and it is added at full size; the end layout
        // is then hidden and emptied.
        View floatContainer = RtcRoomManager.getInstance().getFloatContainer();
        if (floatContainer != null) {
            if (floatContainer.getParent() != null) {
                ((ViewGroup) floatContainer.getParent()).removeView(floatContainer);
            }
        }
        if (floatContainer != null) {
            binding.flVideo.removeAllViews();
            binding.flVideo.addView(floatContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        binding.layoutEnd.setVisibility(View.GONE);
        binding.layoutEnd.removeAllViews();
    }

    @Override
    protected void initViews() {
        int type = RtcRoomManager.getInstance().getStreamType();
        RtcRoomManager.getInstance().setStreamType(type);
        createInputDialogs();
        // When entering from the float window, mic-up state, mute, wait time and mic-wait
        // visibility are copied from RtcRoomManager so the buttons match the room's current state.
        if (mFromFloat) {
            // 从悬浮框进入直播间时同步连麦状态
            onMicStateChanged(RtcRoomManager.getInstance().isUpMic());
            binding.viewBottomBtns.setMicMute(RtcRoomManager.getInstance().isMute());
            onWaitTimeUpdated(RtcRoomManager.getInstance().getWaitTime());
            setMicVisible(RtcRoomManager.getInstance().isMicWaiting());
        }

        binding.layoutEnd.setOnClickListener(this);
        // Every new button model from the car progress view goes through updateConfirmButton, so
        // progress changes drive the confirm button's data, animation and tracking.
        binding.carProgressView.setListener(newBtnModel -> {
            updateConfirmButton(newBtnModel);
        });
        // The left banners start capped at 225dp; applyLeftBanners lowers the cap once a SOP model
        // with an icon height arrives.
        binding.viewLeftBanners.setMaxHeight(ScreenUtil.dip2px(225f));
        // 处理确定按钮响应动作
        binding.viewConfirmCar.setClickListener(btnModel -> {
            onConfirmBtnAction(btnModel);
        });
        binding.viewBottomBtns.setBasicTrackInfo(getPageParams());
        bindCouponListeners();
    }

    /**
     * Dialog from the last showConfirmPop call; handleConfirmDialogEvent and onLeaveRoom dismiss
     * it while it is showing. PopType 4 opens a page and leaves the previous value here.
     */
    private Dialog confirmDialog;

    @Override
    protected void onMessageSent() {

    }

    @Override
    protected void onRoomInfoUpdated() {

    }

    /**
     * Picks the pop by the popType string: "-1" shows and tracks nothing, "4" opens data.linkUrl
     * as a page, "3" builds a ConfirmCarDialog, "1" a left-aligned SimpleDialog of type 2, and any
     * other value a centered SimpleDialog of type 1; the tracking record follows every case except
     * "-1".
     */
    public void showConfirmPop(Activity activity, RtcConfirmPopModel data) {
        if (data == null || activity == null || activity.isFinishing()) {
            return;
        }
        if ("-1".equals(data.popType)) {
            return;
        }
        if ("4".equals(data.popType)) {
            //打开H5webview
            Common.getService(OpenAPIService.class).openPage(getHostActivity(),
                    data.linkUrl);
        } else if ("3".equals(data.popType)) {
            confirmDialog = new ConfirmCarDialog(activity, roomViewModel, data, mRoomId, mStoreId, mClueId,
                    getImUserId());
            confirmDialog.show();
        } else {
            // The dialog cannot be cancelled by touching outside, and its title is hidden when
            // data.title is empty.
            boolean isLeftAligned = "1".equals(data.popType);
            // 其它类型走原始的确认框逻辑
            confirmDialog = new SimpleDialog.Builder(activity)
                    .setType(isLeftAligned ? 2 : 1)
                    .setTitle(data.title)
                    .setLeftAligned(isLeftAligned)
                    .setCanceledOnTouchOutside(false)
                    .setContentLayoutId(R.layout.rtc_cofirm_car_dialog)
                    .setTitleHidden(TextUtils.isEmpty(data.title))
                    .setMessage(data.desc)
                    // 确定按钮事件
                    .setConfirmButton(data.nextButton, view -> onPopSubmit(data, view))
                    .setCancelButton(data.cancelButton, view -> onPopCancel(data, view))
                    .create();
            confirmDialog.show();
        }
        LiveTrackUtils.trackObjectRecord(data.trackingInfo);
    }

    /**
     * 优惠券提示点击和展示监听绑定
     */
    private void bindCouponListeners() {
        if (binding == null) {
            return;
        }
        // A click opens couponModel.link as a native page with the page mti and is tracked with
        // TrackingHelper.track; a missing model or link does nothing.
        binding.viewCopon.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                LiveShopCouponMsgModel couponModel = binding.viewCopon.getCouponModel();
                if (couponModel == null || TextUtils.isEmpty(couponModel.link)) {
                    return;
                }
                Common.getService(OpenAPIService.class).openNativePage(getHostActivity(),
                        couponModel.link,
                        "", "", getPmti());
                String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                        "couponnotice",
                        "couponnotice", "");
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                        .setMti(mti)
                        .putAll(getPageParams())
                        .putAll(couponModel.trackParams)
                        .put("couponcarid", couponModel.couponCarId)
                        .getParams());
            }
        });
        binding.viewCopon.setStatusChangeListener(new CouponTipView.StatusChangeListener() {
            @Override
            public void onCouponShown(int duration, LiveShopCouponMsgModel model) {
                // Coupon exposure uses the same couponnotice mti, page params and coupon fields as
                // the click, but goes through reportStats.
                if (model == null) {
                    return;
                }
                String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                        "couponnotice",
                        "couponnotice", "");
                TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                        .setMti(mti)
                        .putAll(getPageParams())
                        .putAll(model.trackParams)
                        .put("couponcarid", model.couponCarId)
                        .getParams());
            }
        });
    }

    @Override
    protected void showFloatView(int streamType, float textHeight, String title) {
        // 不支持小窗
    }

    @Override
    protected void onPageResumed() {
        // Re-attaches the shared float container on resume only when flVideo has no child,
        // detaching it from any old parent first.
        View view = RtcRoomManager.getInstance().getFloatContainer();
        if (binding.flVideo.getChildCount() == 0) {
            if (view != null) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
            }
            if (view != null) {
                binding.flVideo.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    @Override
    protected void onRoomSwitchDismiss(boolean isFloat) {

    }

    private void handleSopTransData(String transData) {
        // Wraps the car progress h5TalkingAnchor string in a new RtcSopModel so it follows the
        // same tracked broadcast path as SOP messages.
        RtcSopModel sopModel = new RtcSopModel();
        sopModel.transData = transData;
        broadcastSopData(sopModel, true);
    }

    /**
     * 处理SOP消息
     * 将消息中的转发数据体转换成H5可以使用的JSON然后转发
     *
     * @param entity SOP消息体
     */
    private void handleSopMsg(ChatMsgEntity entity) {
        if (entity == null) {
            return;
        }
        // 拿到原始内容
        String content = entity.getContent();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Parsing, broadcasting and the progress selection share one try block, so a malformed
        // message or a failure while selecting is printed and dropped without touching the warning
        // strip.
        try {
            RtcSopModel sopModel = JSON.parseObject(content, RtcSopModel.class);
            broadcastSopData(sopModel, true);
            // 提示车流程节点更新
            CheckCarProgressModel.PopDescModel popModel = binding.carProgressView.selectProgressItem(sopModel.anchorId);
            if (popModel != null && !TextUtils.isEmpty(popModel.text)) {
                // Removing the pending hide first means a second message within 1500 ms restarts
                // the full 1.5 s window instead of being cut short by the earlier timer.
                handler.removeCallbacks(hideWarnRunnable);
                binding.llCheckCarWarn.setVisibility(View.VISIBLE);
                binding.checkCarWarnLayout.setPopDescModel(popModel);
                handler.postDelayed(hideWarnRunnable, 1500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 广播SOP消息到H5
     *
     * @param sopModel h5所需要的数据体
     */
    private void broadcastSopData(RtcSopModel sopModel, boolean track) {
        // Only a call with track true and a non-empty transData that parses as a JSON object
        // reaches EventBusService, wrapped as the event's mInfoJson.
        if (sopModel == null) {
            return;
        }
        if (binding == null) {
            return;
        }
        if (track) {
            String transData = sopModel.transData;
            if (!TextUtils.isEmpty(transData)) {
                try {
                    // org.json throws JSONException for text that is not a JSON object; it is
                    // printed and the event is not sent.
                    JSONObject json = new JSONObject(transData);
                    BroadcatAllWebviewEvent event = new BroadcatAllWebviewEvent();
                    event.mInfoJson = json;
                    EventBusService.getInstance().register(event);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 给左侧入口和底部按钮上报曝光埋点
     */
    private void trackOptionItems() {
        if (binding == null) {
            return;
        }
        // The lists are read back from the views, so this must run after their setData calls; null
        // items, items without tracking info and items whose mapped info is empty are skipped.
        List<RtcOptionItemModel> leftBannerList = binding.viewLeftBanners.getData();
        if (!EmptyUtil.isEmpty(leftBannerList)) {
            for (RtcOptionItemModel item : leftBannerList) {
                if (item == null || item.trackingInfo == null || item.trackingInfo.isEmpty()) {
                    continue;
                }
                // Left banner exposure carries micstatus "1" when RtcRoomManager reports up-mic
                // and "0" otherwise; the bottom-button loop below sends no mic status.
                boolean isMicUp = RtcRoomManager.getInstance().isUpMic();
                Map<String, String> map = item.handleTrackingInfo(item.trackingInfo);
                if (!EmptyUtil.isEmptyMap(map)) {
                    TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                            .put("micstatus", isMicUp ? "1" : "0")
                            .putAll(map)
                            .putAll(RtcRoomManager.getInstance().getTrackParams())
                            .getParams());
                }
            }
        }

        List<RtcOptionItemModel> bottomBtnList = binding.viewBottomBtns.getData();
        if (!EmptyUtil.isEmpty(bottomBtnList)) {
            for (RtcOptionItemModel item : bottomBtnList) {
                if (item == null || item.trackingInfo == null || item.trackingInfo.isEmpty()) {
                    continue;
                }
                Map<String, String> map = item.handleTrackingInfo(item.trackingInfo);
                if (!EmptyUtil.isEmptyMap(map)) {
                    TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                            .putAll(map)
                            .putAll(RtcRoomManager.getInstance().getTrackParams())
                            .getParams());
                }
            }
        }

    }

    @Override
    public boolean handleClick(View v) {
        // 防止双击
        if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            // A detected double click returns true at once, so neither the id dispatch nor
            // super.handleClick runs.
            return true;
        }
        int id = v.getId();
        if (id == R.id.iv_close) {
            refreshPage();
        } else if (id == R.id.send_msg) {
            showTopInputDialog();
        } else if (id == R.id.ll_ok) {
            // The OK id only becomes a click target once updateGuideOkButton finishes its
            // countdown and sets this fragment as its listener.
            if (guideController != null && guideController.isShowing()) {
                guideController.remove();
            }
        }
        // Every click that is not a double click still reaches super.handleClick after the close,
        // send and guide-OK cases.
        return super.handleClick(v);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.check_room_fragment, container, false);
        binding.setOnClickListener(this);
        // Top padding is the status bar height plus 10dp; a 72 px status bar at density 3 gives
        // about 72 + 30 = 102 px, passed through setMicState.
        int paddingTop = SystemBarUtils.getStatusBarHeight(getContext()) + ScreenUtil.dip2px(10f);
        binding.setMicState(paddingTop);
        String close = getAppResources().getString(R.string.rtc_room_video_empty);
        binding.setMicName(close);
        return binding.getRoot();
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver this on the main thread, so handleConfirmDialogEvent
     * can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetConfirmDialogEvent event) {
        handleConfirmDialogEvent();
    }

    @Override
    public void releaseResources() {
        // Base resources are released first, then the polling timer is cancelled.
        super.releaseResources();
        stopCountDown();
    }

    @Override
    protected void onVisibilityChanged(int visibility) {
        super.onVisibilityChanged(visibility);
        // Hiding dismisses the coupon tip; showing resumes it at the manager's showCouponIndex
        // plus one, so index 2 resumes at 3.
        if (visibility != View.VISIBLE) {
            if (binding != null) {
                binding.viewCopon.dismiss();
            }
        } else {
            if (binding != null) {
                int showCouponIndex = RtcRoomManager.getInstance().getShowCouponIndex();
                binding.viewCopon.showCouponAt(showCouponIndex + 1);
            }
        }
    }

    @Override
    protected void onRoomStatusRefresh() {
    }

    @Override
    protected void setCallerName(String caller) {

    }

    @Override
    protected void onMicStateChanged(boolean upMic) {
        if (binding == null) {
            return;
        }
        // Car progress display in the layout follows the mic state; going on mic also clears mute
        // and the mic-wait state.
        binding.setShowCarProgress(upMic);
        binding.viewBottomBtns.setMicUp(upMic);
        // 上麦时清除静音标记
        if (upMic) {
            binding.viewBottomBtns.setMicMute(false);
            setMicVisible(false);
        }
    }

    @Override
    protected void onStoreEntered(String storeId) {

    }

    /**
     * 移出直播间
     */
    @Override
    protected void onRoomExit() {
        // Exit hides bullet chat and car progress, clears mute, removes the web child and stops
        // polling.
        if (binding != null) {
            binding.setShowBulletChat(false);
            binding.viewBottomBtns.setMicMute(false);
            binding.carProgressView.setVisibility(View.GONE);
        }
        if (h5Fragment != null) {
            removeSubFragment(h5Fragment);
        }
        stopCountDown();
        applyOptionConfig(null);
    }

    @Override
    protected void setMicVisible(boolean visible) {
        if (binding == null) {
            return;
        }
        binding.viewBottomBtns.setMicWait(visible);
    }

    @Override
    protected void onApplyResult(boolean isSuccess, String msg) {
        // Success shows msg as given; a failure with an empty msg falls back to the
        // rtc_apply_error string.
        if (isSuccess) {
            ToastUtil.showSuccess(msg);
        } else {
            if (TextUtils.isEmpty(msg)) {
                msg = getAppResources().getString(R.string.rtc_apply_error);
                ToastUtil.showHint(msg);
            } else {
                ToastUtil.showHint(msg);
            }
        }
    }

    @Override
    protected void onUserEntered(UserRoomBean roomInfo) {
        // Both the entry path and the room info path forward the bizData JSON to handleBizData.
        JsonElement roomInfoJson = roomInfo.bizData;
        handleBizData(roomInfoJson);
    }

    @Override
    protected void onRoomInfoFetched(UserRoomInfoBean infoBean) {
        handleBizData(infoBean.bizData);
    }

    @Override
    protected void onCoverageUpdated(CoverageAndTextModel data) {

    }

    @Override
    protected void onWaitTimeUpdated(int time) {
        if (binding == null) {
            return;
        }
        binding.viewBottomBtns.setWaitTime(time);
    }

    @Override
    protected void onRoomLoaded() {
        // With a view model, option config and car progress are requested back to back; their
        // observers set the two loaded flags that tryShowGuide waits for.
        if (roomViewModel == null) {
            return;
        }
        roomViewModel.requestCheckOptions(mClueId, mRoomId);
        if (roomViewModel != null) {
            roomViewModel.requestCheckCarProgress(mRoomId, mStoreId);
        }
    }

    @Override
    protected void onRefuseReceived() {
        setMicVisible(false);
    }

    /**
     * 看车室特有配置参数
     */
    @Override
    protected void onConfigApplied() {
        // 数据更新后，检测一下是否满足展示引导的条件
        tryShowGuide();
        // 按配置的间隔轮询车流程节点
        if (roomConfig != null && roomConfig.validateNodeTrainTime > 0) {
            // validateNodeTrainTime is in seconds; startCountDown multiplies it by 1000 for the
            // tick interval.
            startCountDown(roomConfig.validateNodeTrainTime);
        }
        // 如果有默认留言，填入输入框
        if (roomConfig != null && !TextUtils.isEmpty(roomConfig.commentDefault)) {
            // extraText is kept so that an input dialog created later can pick up the default
            // text; a dialog that already exists gets it right away.
            this.extraText = roomConfig.commentDefault;
            // The send button text is set before the dialog check, so the default comment shows at
            // once even if no input dialog exists yet.
            binding.sendMsg.setText(extraText);
            // 如果输入框已经初始化过了
            if (bottomInputDialog != null && !TextUtils.isEmpty(extraText)) {
                bottomInputDialog.setHint(extraText);
            }
        }
    }

    /**
     * Hides the warning strip shown by handleSopMsg; posted on handler with a 1500 ms delay.
     */
    Runnable hideWarnRunnable = new Runnable() {
        @Override
        public void run() {
            binding.llCheckCarWarn.setVisibility(View.GONE);
        }
    };

    /**
     * Hides the confirm gif after getGifShowTime; checks binding since it runs after a delay.
     */
    private Runnable hideGifRunnable = new Runnable() {
        @Override
        public void run() {
            if (binding != null) {
                binding.llCheckCarGif.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 直播间弹框操作确定以后，如果配置有确定gif需要展示一段时间
     *
     * @param model 车流程弹框数据体
     */
    private void showConfirmGif(RtcConfirmPopModel model) {
        // Config sizes are halved before dip conversion: confirmGifWidth 200 and confirmGifHeight
        // 120 give 100dp by 60dp. Any exception, such as unexpected layout params, is printed and
        // swallowed.
        try {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.imageSuccessGif.getLayoutParams();
            layoutParams.width = ScreenUtil.dip2px((float) model.confirmGifWidth / 2);
            layoutParams.height = ScreenUtil.dip2px((float) model.confirmGifHeight / 2);
            binding.imageSuccessGif.setLayoutParams(layoutParams);
            binding.setEmptyTips(model.confirmGif);
            binding.llCheckCarGif.setVisibility(View.VISIBLE);
            // Removing the pending hide first lets a new confirm restart the full display time.
            handler.removeCallbacks(hideGifRunnable);
            handler.postDelayed(hideGifRunnable, model.getGifShowTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 先加载确定gif，加载结束后再展示
     *
     * @param model
     */
    private void preloadConfirmGif(RtcConfirmPopModel model) {
        try {
            if (!TextUtils.isEmpty(model.confirmGif)) {
                // All three callbacks call showConfirmGif, so the gif appears once the load
                // attempt ends, whether it succeeded, failed or was cancelled; an empty url skips
                // everything.
                FrescoImageLoader.getInstance().loadBitmap(model.confirmGif,
                        new FrescoImageLoader.FrescoBitmapCallback<Bitmap>() {
                            @Override
                            public void onSuccess(Uri uri, Bitmap bitmap) {
                                showConfirmGif(model);
                            }

                            @Override
                            public void onFailure(Uri uri, Throwable throwable) {
                                showConfirmGif(model);
                            }

                            @Override
                            public void onCancelled(Uri uri) {
                                showConfirmGif(model);
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void tryShowGuide() {
        // The flags come from the car progress observer, applyOptionConfig and isConfigOk, and
        // each of those paths reruns this check, so the guide waits for the last of them. A
        // missing guide config returns before guideShown is set, so a later call can still show
        // it.
        if (carProgressLoaded && optionConfigLoaded && isConfigOk && !guideShown) {
            if (roomConfig == null || roomConfig.guideConfigModel == null) {
                return;
            }
            // Marked shown before the 600 ms post, so repeated calls during the delay cannot
            // schedule a second guide.
            guideShown = true;
            ThreadManager.postOnUiDelayed(new Runnable() {
                @Override
                public void run() {
                    showGuide();
                }
            }, 600);
        }
    }

    private void showGuide() {
        // 顶部的引导
        RelativeGuide topGuide = new RelativeGuide(R.layout.check_room_top_guide_layout, Gravity.BOTTOM);
        topGuide.setInflateViewListener(new RelativeGuide.InflateViewListener() {
            @Override
            public void onInflated(View view) {
                if (view != null) {
                    try {
                        // 处理UI宽度问题
                        LinearLayout llTopView = view.findViewById(R.id.ll_top);
                        // Lookups and layout param casts run inside try, so a layout mismatch only
                        // loses the margin change and titles instead of failing the guide.
                        FrameLayout.LayoutParams topParams = (FrameLayout.LayoutParams) llTopView.getLayoutParams();
                        topParams.leftMargin = 0;
                        llTopView.setLayoutParams(topParams);
                        TextView tvTitle = view.findViewById(R.id.tv_topTitle);
                        TextView tvDesc = view.findViewById(R.id.tv_topDesc);
                        if (tvTitle != null) {
                            tvTitle.setText(roomConfig.guideConfigModel.tableTitle);
                        }
                        if (tvDesc != null) {
                            tvDesc.setText(roomConfig.guideConfigModel.tableDesc);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // 麦克风引导
        RelativeGuide micGuide = new RelativeGuide(R.layout.check_room_mic_guide_layout, Gravity.TOP);
        micGuide.setInflateViewListener(new RelativeGuide.InflateViewListener() {
            @Override
            public void onInflated(View view) {
                if (view != null) {
                    TextView tvMicTitle = view.findViewById(R.id.tv_micTitle);
                    if (tvMicTitle != null) {
                        tvMicTitle.setText(roomConfig.guideConfigModel.voiceDesc);
                    }
                    try {
                        // 左边距修复
                        RelativeLayout rlView = view.findViewById(R.id.rl_content);
                        FrameLayout.LayoutParams rlParams = (FrameLayout.LayoutParams) rlView.getLayoutParams();
                        rlParams.leftMargin = 0;
                        rlView.setLayoutParams(rlParams);
                        // 箭头UI修复
                        ImageView ivArrow = view.findViewById(R.id.iv_arrow);
                        // The arrow and text placement need the mic view's screen position;
                        // without a mic view only the title text and left margin are set.
                        View micView = binding.viewBottomBtns.getMicView();
                        if (micView != null) {
                            RelativeLayout.LayoutParams arrowLayoutParams = (RelativeLayout.LayoutParams) ivArrow.getLayoutParams();
                            int[] location = new int[2];
                            micView.getLocationOnScreen(location);
                            // 按钮边界x
                            int btnLeftX = location[0];
                            int btnWidth = micView.getWidth();
                            // 箭头左边距，与按钮居中对齐
                            arrowLayoutParams.leftMargin = btnLeftX + (btnWidth - ScreenUtil.dip2px(40)) / 2;
                            ivArrow.setLayoutParams(arrowLayoutParams);
                            // 文本UI修复
                            RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) tvMicTitle.getLayoutParams();
                            // Text width is measured with a separate 20dp bold Paint, not
                            // tvMicTitle's own paint, to decide where the title goes.
                            Paint paint = new Paint();
                            paint.setTextSize(ScreenUtil.dip2px(20));
                            paint.setFakeBoldText(true);
                            // 获取文本宽度
                            int textWidth = (int) paint.measureText(tvMicTitle.getText().toString());
                            int padding = ScreenUtil.dip2px(12);
                            // Text too wide for the screen with 12dp padding each side starts at
                            // the padding; otherwise it is centered on the button if that keeps
                            // padding on both sides, else pinned to the right edge.
                            if (textWidth + padding * 2 >= ScreenUtil.getScreenWidth()) {
                                textParams.leftMargin = padding;
                            } else {
                                // Example with screen 1080, padding 36, textWidth 600, btnLeftX
                                // 800 and btnWidth 120: newMargin is 800 - 240 = 560, 560 + 600 +
                                // 36 exceeds 1080, so leftMargin becomes 1080 - 600 - 36 = 444.
                                int newMargin = btnLeftX - (textWidth - btnWidth) / 2;
                                if (newMargin + textWidth + padding < ScreenUtil.getScreenWidth() && newMargin > padding) {
                                    textParams.leftMargin = newMargin;
                                } else {
                                    textParams.leftMargin = ScreenUtil.getScreenWidth() - textWidth - padding;
                                }
                            }
                            tvMicTitle.setLayoutParams(textParams);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        GuidePage page = GuidePage.newInstance();
        page.setHighLightPadding(ScreenUtil.dip2px(5f));
        // The progress highlight is added only while that view is visible, and the mic highlight
        // only when the bottom bar returns a mic view, so a page can carry either, both or
        // neither.
        if (binding.carProgressView.getVisibility() == View.VISIBLE) {
            page.addHighLight(binding.carProgressView, topGuide);
        }
        if (binding.viewBottomBtns.getMicView() != null) {
            page.addHighLight(binding.viewBottomBtns.getMicView(), micGuide);
        }
        //创建一个引导页Controller
        page.setLayoutRes(R.layout.check_room_ok_layout)
                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(View view, Controller controller) {
                        if (view != null) {
                            TextView tvOkTitle = view.findViewById(R.id.tv_okTitle);
                            TextView tvOkNumber = view.findViewById(R.id.tv_okNumber);
                            TextView tvOkDesc = view.findViewById(R.id.tv_okDesc);
                            LinearLayout llOk = view.findViewById(R.id.ll_ok);
                            try {
                                // Without a web child the OK button is placed 210dp from the
                                // bottom; with one, the layout's own margin stays.
                                if (h5Fragment == null) {
                                    // 没有h5的时候才使用
                                    RelativeLayout.LayoutParams okParams = (RelativeLayout.LayoutParams) llOk.getLayoutParams();
                                    okParams.bottomMargin = ScreenUtil.dip2px(210f);
                                    llOk.setLayoutParams(okParams);
                                }
                                updateGuideOkButton(tvOkTitle, tvOkNumber, tvOkDesc, llOk, roomConfig.guideConfigModel.bottomWaitTime);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .setOutsideCancelable(false);
        // alwaysShow(true) under the checkRoomGuide label; the returned controller is kept for
        // removal from handleClick and onLeaveRoom.
        guideController = NewbieGuide.with(this)
                .setLabel("checkRoomGuide")
                .alwaysShow(true)
                .addGuidePage(page)
                .show();
    }

    /**
     * 更新底部【我知道了】按钮Ui
     *
     * @param tvOkTitle
     * @param tvOkNumber
     * @param tvOkDesc
     * @param llOk
     * @param count
     */
    private void updateGuideOkButton(TextView tvOkTitle, TextView tvOkNumber, TextView tvOkDesc, LinearLayout llOk, int count) {
        // Counts down by reposting itself every 1000 ms: count 3 shows "(3s)", then "(2s)",
        // "(1s)", and at 0 switches to baseTitle and baseDesc, hides the number and enables the
        // button; a count of 0 or less enables it at once.
        if (roomConfig == null) {
            return;
        }
        RtcGuideConfigModel guideModel = roomConfig.guideConfigModel;
        if (guideModel == null) {
            return;
        }
        if (count >= 1) {
            // The trailing space separates the title from the "(Ns)" number shown next to it.
            tvOkTitle.setText(roomConfig.guideConfigModel.bottomTitle + " ");
            tvOkNumber.setText(String.format("(%ds)", count));
            llOk.setBackgroundResource(R.drawable.rtc_room_guide_ok_unclick);
            int nextCount = count - 1;
            ThreadManager.postOnUiDelayed(new Runnable() {
                @Override
                public void run() {
                    updateGuideOkButton(tvOkTitle, tvOkNumber, tvOkDesc, llOk, nextCount);
                }
            }, 1000);
        } else {
            tvOkTitle.setText(guideModel.baseTitle);
            tvOkDesc.setText(roomConfig.guideConfigModel.baseDesc);
            tvOkDesc.setVisibility(View.VISIBLE);
            tvOkNumber.setVisibility(View.GONE);
            llOk.setBackgroundResource(R.drawable.rtc_room_guide_ok_click);
            // Only here does the OK button get this fragment as its listener, which routes the tap
            // to handleClick's ll_ok case.
            llOk.setOnClickListener(this);
        }
    }

    private void addBulletChat(ChatMsgEntity msgEntity) {
        // Null messages are dropped; addBulletChats below drops empty or null lists and passes
        // each entry to the view.
        if (msgEntity == null) {
            return;
        }
        if (binding == null) {
            return;
        }
        binding.bulletChat.addMessage(msgEntity);
    }


    private void addBulletChats(List<ChatMsgEntity> msgList) {
        if (EmptyUtil.isEmpty(msgList)) {
            return;
        }
        if (binding == null) {
            return;
        }
        for (ChatMsgEntity entity : msgList) {
            binding.bulletChat.addMessage(entity);
        }
    }

    private void showFeedBack(FeedBackModel feedBackModel) {
        // A null model, showPop false or an empty questionList falls back to a plain exit dialog
        // kept in tipDialog: confirm releases the RTC room and leaves with true, cancel signals
        // dialog dismissal.
        if (feedBackModel == null || !feedBackModel.showPop || EmptyUtil.isEmpty(feedBackModel.questionList)) {
            tipDialog = new SimpleDialog.Builder(getHostActivity())
                    .setType(2)
                    .setTitleHidden(true)
                    .setCanceledOnTouchOutside(false)
                    .setMessage(getAppResources().getString(R.string.rtc_room_exit_tip))
                    .setConfirmButton(getAppResources().getString(R.string.rtc_room_exit_confirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            releaseRtcRoom();
                            leaveRoom(true);
                        }
                    })
                    .setCancelButton(getAppResources().getString(R.string.rtc_room_exit_cancel), v -> {
                        postRoomDialogDismiss(v);
                    })
                    .create();
            tipDialog.show();
            return;
        }
        // A feedback dialog that is still showing makes this call return without creating another.
        if (feedBackDialog != null) {
            if (feedBackDialog.isShowing()) {
                return;
            }
        }
        feedBackDialog = new RtcFeedBackDialog(getHostActivity(), feedBackModel, mRoomId, new FeedBackViewListener() {
            @Override
            public void onSubmit() {
                // Submitting leaves the room exactly as the exit dialog's confirm does, and
                // closing dismisses and signals dismissal like its cancel.
                releaseRtcRoom();
                leaveRoom(true);
            }

            @Override
            public void onClose() {
                feedBackDialog.dismiss();
                EventBusService.getInstance().register(new LiveWatchService.RtcRoomDialogDismissEvent());
            }
        });
        feedBackDialog.show();
    }

    private void handleConfirmDialogEvent() {
        // Acts only while the confirm button is visible and clickable; any showing confirm pop is
        // dismissed, then the button's current action is submitted.
        if (binding.viewConfirmCar.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean needNotify = binding.viewConfirmCar.isConfirmClickable();
        if (!needNotify) {
            return;
        }
        if (confirmDialog != null) {
            if (confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
        }
        RtcConfirmBtnModel btnModel = binding.viewConfirmCar.getModel();
        if (btnModel == null) {
            return;
        }
        if (roomViewModel != null) {
            roomViewModel.submitExitAction(mStoreId, mRoomId, btnModel.action, false);
        }
    }

    @Override
    protected void sendKfMessage(String txt, boolean fromUser) {

    }

    @Override
    protected void onLeaveRoom(boolean isSuccess) {
        if (binding == null) {
            return;
        }
        if (confirmDialog != null) {
            if (confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
        }
        if (guideController != null) {
            if (guideController.isShowing()) {
                guideController.remove();
            }
        }
        // A failed leave shows the end page in layoutEnd; when arguments exist, key_room_type 2 is
        // written into the fragment's own argument bundle before it is handed on.
        if (!isSuccess) {
            binding.layoutEnd.setVisibility(View.VISIBLE);
            Bundle bundle = getArguments();
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putInt("key_room_type", 2);
            ExpandFragment roomEndFragment = (ExpandFragment) Common.getService(OpenAPIService.class)
                    .invokeService("/rtc/room/end", bundle);
            addChildFragment(roomEndFragment, binding.layoutEnd.getId());
        }
        // Dialogs, guide and the web child are cleared whatever the leave result was.
        if (h5Fragment != null) {
            removeSubFragment(h5Fragment);
        }
    }

    @Override
    public void onRoomReady() {
        // After the base readiness work, car progress is requested again; onQuestionChanged type 6
        // also lands here.
        super.onRoomReady();
        if (roomViewModel != null) {
            roomViewModel.requestCheckCarProgress(mRoomId, mStoreId);
        }
    }

    @Override
    protected void refreshAll() {
        // Any open feedback dialog is dismissed before the question list is requested, so the next
        // result builds a fresh one.
        if (feedBackDialog != null) {
            if (feedBackDialog.isShowing()) {
                feedBackDialog.dismiss();
            }
        }
        if (roomViewModel != null) {
            roomViewModel.requestQuestionList(mRoomId);
        }
    }

    @Override
    protected void dispatchImMessage(ChatMsgEntity msgEntity) {
        // Base dispatch runs first for every message, then SOP messages additionally go through
        // handleSopMsg.
        super.dispatchImMessage(msgEntity);
        int optType = msgEntity.getOptType();
        // 41为SOP消息
        if (optType == 41) {
            handleSopMsg(msgEntity);
        }
    }
}
