/*
 * Runs the IM chat screen between a user and a dealer or customer service, on top of the SDK's
 * DealerChatActivity. onCreate, and onNewIntent when the activity is reused, read the chat id and
 * business data from the intent, fall back to the group's stored business data, then ask for a
 * dealer phone number, report clues, send a greeting and, one second later, an open-bubble
 * message. Network repositories post into four MutableLiveData fields whose observers, attached in
 * bindData, refresh the title bar, show an add-WeChat banner or toast a failure. EventBus handlers
 * track kickouts, logins and incoming messages for tracking. The voice button is enabled only when
 * the group holds a customer-service member, and video entry points request RECORD_AUDIO before
 * opening a talk URL or a settings dialog.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SparseArrayCompat;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.PermissionsCallback;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.KeyboardUtil;
import com.torsavex.awesome.utils.android.PermissionUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.IPermissionService;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.beetle.mp.bsl.im.ImAccountManager;
import com.torsavex.beetle.mp.bsl.im.ReceiveChatMsgEvent;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.customer.communicate.R;
import com.torsavex.cylavik.bl.customer.communicate.RepositoryGetCarPhone;
import com.torsavex.cylavik.bl.customer.communicate.RepositoryGetWechatGuide;
import com.torsavex.cylavik.bl.customer.communicate.RepositoryPostSendCarCard;
import com.torsavex.cylavik.bl.customer.communicate.RepositorySendCard;
import com.torsavex.cylavik.bl.customer.communicate.StructRowNativeCard;
import com.torsavex.cylavik.bl.customer.communicate.databinding.DealerImAddWechatBinding;
import com.torsavex.cylavik.bl.customer.communicate.im.model.AddWechatModel;
import com.torsavex.cylavik.bl.customer.communicate.im.model.BusinessDataModel;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImDealerCarModel;
import com.torsavex.cylavik.bl.customer.communicate.im.model.StructCardModel;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.Dynamic400Service;
import com.torsavex.cylavik.bls.common.ReportCluesRepository;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.event.ChangeWebViewStatusEvent;
import com.torsavex.cylavik.bls.common.model.CollectViewModel;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.track.RouterTrackingHandler;
import com.torsavex.cylavik.bls.common.ui.CommonDialog;
import com.torsavex.cylavik.bls.common.ui.SimpleDialog;
import com.cylavik.im.dealersdk.DealerChatActivity;
import com.cylavik.im.dealersdk.DealerManager;
import com.cylavik.im.dealersdk.listener.ICardListener;
import com.cylavik.im.dealersdk.listener.ICustomMsgAdapter;
import com.cylavik.im.imsdk.callback.GZSendChatMsgCallBack;
import com.cylavik.im.imsdk.chat.ImMsgManager;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;
import com.cylavik.im.model.entity.greenEntity.GroupMemberEntity;
import com.cylavik.im.model.remote.bean.CardInfo;
import com.cylavik.im.model.remote.bean.ImGroupDomainDataBean;
import com.cylavik.pigeon.protocol.protobuf.UserDomain;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ARouter maps this path to the activity, so other modules open the chat by path rather than by
 * class.
 */
@Route(path = "/im/chat/detail")
public class GZDealerImChatActivity extends DealerChatActivity {
    private static final String TAG = "GZDealerImChatActivity";
    /**
     * 权限没有获取跳转到设置页面
     */
    private volatile boolean mOpenSettingPage;

    /**
     * Callbacks keyed by permission request code; onRequestPermissionsResult looks up the one
     * whose key matches the result's code.
     */
    private final SparseArrayCompat<PermissionsCallback> mPermissionsCallbacks = new SparseArrayCompat<>();
    /**
     * Built once in onCreate and re-initialised with the conversation on every onCreate or
     * onNewIntent; it receives incoming messages and supplies custom shortcuts.
     */
    private GZImCustomerUiController mGZImCustomerUiController;
    /**
     * Scoped to this activity through ViewModelProvider, so it survives configuration changes;
     * used for the greeting and for clue reports.
     */
    private DealerImViewModel mDealerImViewModel;
    /**
     * 埋点统计页面停留时间的常量
     */
    private static final long MAX_TIME = 12 * 60 * 60 * 1000; //最大统计时间是12小时
    /**
     * initData refills all of these from intent extras except mPhoneNum, which only the car-phone
     * observer sets. A missing extra becomes null, and mBusinessData may instead come from the
     * group's domain data.
     */
    private String mChatId, mBusinessData, mBusinessType, mPhoneNum, mEntrance, mTrackingData, mExtraMessage, mMessageExtra, mTkPmti, mIncidentId;
    /**
     * 用户视频来源标识
     */
    private int mVideoSource = 0;
    /**
     * 视频默认车系carType
     */
    private String mCarType;
    /**
     * Replaced with a fresh instance on each initChatEnvInfo call; the getter creates one if it is
     * asked for before that.
     */
    private GzImInitInfoManager mGzImInitInfoManager;
    /**
     * Set only by the ImDealerCarModel overload of videoOnline; performHasAudioPermission reads
     * its talk URL.
     */
    private ImDealerCarModel mImDealerCarModel;
    /**
     * Set by the ChatMsgEntity overload of videoOnline; a null entity is stored as well before
     * that method returns.
     */
    private ChatMsgEntity mVideoMsgEntity;
    /**
     * 用户是否被踢管理
     */
    private boolean mUserKicked = false;
    /**
     * Bound to this activity in onCreate; addCarCollect delegates to it.
     */
    private CollectViewModel mCollectViewModel;
    /**
     * 是否能使用语音功能
     */
    private boolean mCanVoice;
    /**
     * Car-phone lookup result. Its observer treats status 2 with a model as success and takes
     * model.data as the phone number.
     */
    private final MutableLiveData<Resource<Model<String>>> nativeImCarPhoneMutableLiveData = new MutableLiveData<>();
    /**
     * Add-WeChat guide result; a successful response with data goes to showAddWechat.
     */
    private final MutableLiveData<Resource<Model<AddWechatModel>>> addWechatMutableLiveData = new MutableLiveData<>();
    /**
     * Result of sendNativeKefuCard's request; the observer only toasts failures that carry a
     * message.
     */
    private final MutableLiveData<Resource<ModelNoData>> nativeImSendCardMutableLiveData = new MutableLiveData<>();
    /**
     * Result of sendCar's request; its observer takes no action.
     */
    private final MutableLiveData<Resource<ModelNoData>> nmSendCarLiveData = new MutableLiveData<>();
    /**
     * Looked up in renderViewTree from the SDK's chat panel; null when the panel has no such view.
     */
    private ViewGroup mChatEditLayout;
    /**
     * Slot under the navigation bar for banner cards; made in onCreate.
     */
    private FrameLayout topBannerLayout;

    /**
     * Convert button inside the edit layout; syncMemberVoice shows or hides it, and every use
     * checks it for null.
     */
    private View mConvertIcon;
    /**
     * Reset on every onResume; onPause measures the visible span from it.
     */
    private long createTime;

    public static final int REQUEST_PERMISSIONS_QRIMG = 111;

    /**
     * Of the two video sources, only this one makes performHasAudioPermission open a talk URL.
     */
    public static final int SOURCE_DEALER_CAR_LIST = 1001;

    public static final int SOURCE_DEALER_CARD = 1002;

    /**
     * Car type reported when none was parsed from a car model or a video message.
     */
    public static final String GOLD_DEALER_VIDEO_CAR_TYPE = "3";

    /**
     * True until the activity is first restarted; onRestart clears it.
     */
    public boolean firstShow = true;

    /**
     * 是否显示了加微信引导
     */
    public boolean hasAddWechat = false;

    /**
     * 是否需要请求加微信引导
     */
    public boolean needRequestGetWechat = true;
    /**
     * Last text passed to sendMsg, used once by refreshCustomShortcutDisplay and then cleared.
     */
    private String mQuestion;
    /**
     * Created on first request by getCustomMsgAdapter and then reused.
     */
    ICustomMsgAdapter mCustomMsgAdapter;


    /**
     * Step order matters: observers are bound before initData starts requests, initData fills
     * mChatId before initChatEnvInfo uses it, and the controller is initialised with business data
     * that initData may have taken from the group.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set on the shared DealerManager before the base class runs its onCreate.
        DealerManager.getInstance().setHighLightColor("#19AC38");
        super.onCreate(savedInstanceState);
        // Created detached; addTopBannerView inserts it under the navigation bar the first time a
        // banner is shown.
        topBannerLayout = new FrameLayout(this);
        // Dialog mode keeps the window's own background, and only the full-screen page gets the IM
        // background drawable.
        if (!isDialogMode()) {
            getWindow().setBackgroundDrawableResource(R.drawable.bg_im_default);
        }
        // When opened as a dialog from a live room, the page enters with the dialog animation and
        // hands a ChangeWebViewStatusEvent to EventBusService; otherwise it slides in. finish
        // picks the matching exit animation.
        if (isImDialogModeFromRtcLive()) {
            ChangeWebViewStatusEvent event = new ChangeWebViewStatusEvent(1, "im_page");
            EventBusService.getInstance().register(event);
            overridePendingTransition(R.anim.dialog_enter, 0);
        } else {
            overridePendingTransition(R.anim.slide_right_in, 0);
        }

        // Registers the @Subscribe handlers below; onDestroy unregisters them.
        EventBusService.getInstance().registerIfAbsent(this);
        mDealerImViewModel = new ViewModelProvider(this).get(DealerImViewModel.class);
        mCollectViewModel = new ViewModelProvider(this).get(CollectViewModel.class);
        mCollectViewModel.bindAddLiveData(this, this);
        mGZImCustomerUiController = new GZImCustomerUiController(this);
        // Attaches the LiveData observers first, so results of requests started by initData reach
        // them.
        bindData();
        initData(getIntent());
        initChatEnvInfo();
        ImSdkManager.getInstance().setWxCardClickAll(true);
        // A greeting is sent here only when business data exists; initData sends one for the empty
        // case, and only when an IM uid is known.
        if (!TextUtils.isEmpty(mBusinessData)) {
            sendClueAndTrackShow();
            postImSayHello();
        }
        // Delayed one second and null-checked, since mConv is managed by the base class; it tags
        // outgoing messages with the conversation id and then sends the open-bubble message.
        ThreadManager.postOnUiDelayed(() -> {
            if (mConv != null) {
                ImSdkManager.getInstance().setSendMsgExtra(mConv.getConvId() + "");
                ImMsgManager.getInstance().sendOpenBubblePage(mConv.getConvId() + "", mConv.getConvType(), new GZSendChatMsgCallBack() {
                    @Override
                    public void sendMsgSuccess(ChatMsgEntity chatMsgEntity) {
                        LogHelper.withTag(TAG).d("gz dealer ,open bubble ,entity is " + chatMsgEntity);
                    }

                    @Override
                    public void sendMsgFail(int errorCode, String errorDes) {
                    }
                });
            }
        }, 1000);
        // Reads mConv directly, so the base class must have set the conversation by the end of its
        // onCreate.
        mGZImCustomerUiController.init(mChatPanel, mConv.getConvId(), mConv.getConvType(), mBusinessData, mBusinessType);
        checkShowAuthDialog();
    }

    /**
     * Observers are tied to this activity's lifecycle, so no results are delivered after
     * destruction.
     */
    private void bindData() {
        nativeImCarPhoneMutableLiveData.observe(this, new BaseObserver<Resource<Model<String>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<String>> stringResource) {
                // A phone number changes which buttons the title bar shows, so the bar is rebuilt.
                if (stringResource.status == 2 && stringResource.model != null) {
                    LogHelper.withTag(TAG).d("phone is :" + stringResource.model);
                    mPhoneNum = stringResource.model.data;
                    setTitleBar();
                }
            }
        });
        addWechatMutableLiveData.observe(this, new BaseObserver<Resource<Model<AddWechatModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<AddWechatModel>> modelResource) {
                if (modelResource.status == 2 && modelResource.model != null && modelResource.model.data != null) {
                    showAddWechat(modelResource.model.data);
                }
            }
        });
        nativeImSendCardMutableLiveData.observe(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<ModelNoData> modelNoDataResource) {
                // Successes are silent; a failure without a message is silent too.
                if (modelNoDataResource.status != 2 && !TextUtils.isEmpty(modelNoDataResource.message)) {
                    ToastUtil.showFailed(modelNoDataResource.message);
                }
            }
        });
        nmSendCarLiveData.observe(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<ModelNoData> modelNoDataResource) {

            }
        });
    }

    /**
     * The chat is shown as a dialog window when it was opened with window_mode 1 (see
     * ImAccountManager.openChatDetail).
     */
    protected boolean isDialogMode() {
        // A missing extra or any value other than 1 yields false.
        return getIntent() != null && getIntent().getIntExtra("window_mode", 0) == 1;
    }

    /**
     * Puts a banner card (such as the add-WeChat guide) into the slot under the navigation bar;
     * the slot joins the page on first use.
     */
    protected void addTopBannerView(View view) {
        // The slot is attached only once, directly after mNavBar in the same parent, at full width
        // and wrapped height. Without a navigation bar it stays detached and banners added to it
        // are not on screen.
        if (topBannerLayout.getParent() == null && mNavBar != null && mNavBar.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) mNavBar.getParent();
            parent.addView(topBannerLayout, parent.indexOfChild(mNavBar) + 1,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Banners pile up in the slot, so callers that show one banner clear it first, as
        // showAddWechat does.
        topBannerLayout.addView(view);
    }

    /**
     * 是否是从直播间以弹窗模式打开的im详情页
     */
    public boolean isImDialogModeFromRtcLive() {
        // Both conditions must hold: window_mode 1 and from_rtc_live true. Any exception while
        // reading the intent, such as a null intent, yields false.
        boolean isImDialogModeFromRtcLive = false;
        try {
            isImDialogModeFromRtcLive = getIntent().getBooleanExtra("from_rtc_live", false);
            return isDialogMode() && isImDialogModeFromRtcLive;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Shows a one-time consent dialog per user. The texts default to resources and are replaced
     * field by field by non-empty remote config values, and closeStartConsultPop equal to 1
     * suppresses the dialog entirely.
     */
    private void checkShowAuthDialog() {
        String uid = "";
        UserService.UserData data = Common.getService(UserService.class).getUserData();
        if (data != null) {
            uid = data.newUserId;
        }

        // Key is per user; without user data the uid stays empty, so all signed-out sessions share
        // one flag.
        final String key = "im_auth_dialog_show_flag" + uid;
        String title = "";
        String msg = "";
        String positiveStr = "";
        String negativeStr = "";
        boolean isCloseStartConsultPop = false;
        title = getResources().getString(R.string.im_auth_dialog_title);
        msg = getResources().getString(R.string.im_auth_dialog_message);
        positiveStr = getResources().getString(R.string.im_auth_dialog_btn_text);
        negativeStr = getResources().getString(R.string.im_auth_dialog_btn_cancel_text);

        ConfigureModel configModel = GlobleConfigService.getInstance().getConfigureModel();
        ConfigureModel.IMConfigModel imConfig = null;
        if (configModel != null && configModel.mExtendGroupConfigModel != null) {
            imConfig = configModel.mExtendGroupConfigModel.imConfigModel;
            if (imConfig != null) {
                isCloseStartConsultPop = imConfig.closeStartConsultPop == 1;
                if (!TextUtils.isEmpty(imConfig.dialogTitle)) {
                    title = imConfig.dialogTitle;
                }
                if (!TextUtils.isEmpty(imConfig.dialogMessage)) {
                    msg = imConfig.dialogMessage;
                }
                if (!TextUtils.isEmpty(imConfig.dialogBtnText)) {
                    positiveStr = imConfig.dialogBtnText;
                }
                if (!TextUtils.isEmpty(imConfig.dialogCancelBtnText)) {
                    negativeStr = imConfig.dialogCancelBtnText;
                }
            }
        }

        if (isCloseStartConsultPop) {
            return;
        }


        // Either button stores the flag, and the dialog cannot be dismissed in any other way, so
        // it appears until the user answers once.
        if (!SharePreferenceManager.getInstance(Common.getInstance().getContext()).getBoolean(key)) {
            new SimpleDialog.Builder(this)
                    .setType(2)
                    .setTitle(title)
                    .setTitleHidden(false)
                    .setMessage(msg)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setConfirmButton(positiveStr, view -> {
                        // Confirm also sends a click tracking event; cancel only stores the flag.
                        SharePreferenceManager.getInstance(Common.getInstance().getContext()).putBoolean3(key, true);
                        TrackingHelper.trackCommon(new ITrackingService.ParamsBuilder().setPageInfo(PageType.IM_POP.getName(), "IMchat", PageType.IM_POP.getName())
                                .setMti(MtiTrackCarExchangeConfig.buildPageMti("IMchat", "authority_popup", "clk", "")).getParams());
                    }).setCancelButton(negativeStr, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharePreferenceManager.getInstance(Common.getInstance().getContext()).putBoolean3(key, true);
                        }
                    }).create().show();
            // Exposure is reported as soon as the dialog is shown, independent of the answer.
            TrackingHelper.reportEvent(new ITrackingService.ParamsBuilder().setPageInfo(PageType.IM_POP.getName(), "IMchat", PageType.IM_POP.getName())
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti("IMchat", "authority_popup", "clk", "")).getParams());
        }
    }

    /**
     * The checks run in order. An already shown banner stops everything. needRetry re-arms
     * needRequestGetWechat so the next successful user message asks again. A missing showGuide or
     * canAcquisition ends quietly while requests stay disarmed. Any exception is swallowed,
     * leaving hasAddWechat false.
     */
    private void showAddWechat(AddWechatModel addWechatModel) {
        try {
            if (hasAddWechat) return;
            if (addWechatModel.needRetry) {
                needRequestGetWechat = true;
                return;
            }
            if (!addWechatModel.showGuide || !addWechatModel.canAcquisition) {
                return;
            }
            // Inflates with the current activity from Common rather than this instance; a null
            // binding stops without showing anything.
            DealerImAddWechatBinding binding = DataBindingUtil.bind(LayoutInflater.from(Common.getInstance().getCurrentActivity()).inflate(R.layout.dealer_im_add_wechat, null));
            if (binding == null) return;
            binding.setHeadImage(addWechatModel.agentImg);
            binding.setPersonName(addWechatModel.agentNickName);
            binding.setDesc(addWechatModel.showContent);
            // Clears earlier banners so only this card occupies the slot.
            topBannerLayout.removeAllViews();

            addTopBannerView(binding.getRoot());
            binding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Close hides only the content view; the banner root stays attached and
                    // hasAddWechat stays true, so the guide is not offered again.
                    if (view.getId() == R.id.ll_close) {
                        // 关闭
                        binding.llContent.setVisibility(View.GONE);
                        String mti = MtiTrackCarExchangeConfig.buildPageMti(PageType.IM_POP.getName(),
                                "add_person_top_close",
                                "",
                                "");
                        Common.getService(ITrackingService.class).trackActivate(new ITrackingService.ParamsBuilder().setPageInfo(PageType.IM_POP.getName(),
                                        "", GZDealerImChatActivity.class.getSimpleName())
                                .setMti(mti)
                                .getParams());
                    } else if (view.getId() == R.id.iv_add_wechat) {
                        // 添加微信
                        Common.getService(IRouterService.class).openWithCallback(getApplicationContext(), addWechatModel.openViewUrl, "", new Bundle(), new IRouterService.APIResult() {
                            @Override
                            public void onComplete(Object data) {
                                // Tracked only after the router reports completion, and the
                                // router's result is sent as is_jump_wx.
                                String mti = MtiTrackCarExchangeConfig.buildPageMti(PageType.IM_POP.getName(),
                                        "add_person_top",
                                        "",
                                        "");
                                Common.getService(ITrackingService.class).trackActivate(new ITrackingService.ParamsBuilder().setPageInfo(PageType.IM_POP.getName(),
                                                "", GZDealerImChatActivity.class.getSimpleName())
                                        .setMti(mti)
                                        .putJson(addWechatModel.extra)
                                        .put("jump_wx", addWechatModel.openViewUrl)
                                        .put("is_jump_wx", data.toString())
                                        .getParams());
                            }
                        });
                    }

                }
            });
            // Exposure of the banner is sent through trackClick with the response's extra JSON
            // attached.
            String mti = MtiTrackCarExchangeConfig.buildPageMti(PageType.IM_POP.getName(),
                    "add_person_top",
                    "",
                    "");
            Common.getService(ITrackingService.class).trackClick(new ITrackingService.ParamsBuilder().setPageInfo(PageType.IM_POP.getName(),
                            "", GZDealerImChatActivity.class.getSimpleName())
                    .setMti(mti)
                    .putJson(addWechatModel.extra)
                    .getParams());
            // Set last, so a failure anywhere above leaves the guide eligible for another
            // response.
            hasAddWechat = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Exit animation is chosen after super.finish, mirroring the entrance chosen in onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        if (isImDialogModeFromRtcLive()) {
            overridePendingTransition(0, R.anim.dialog_exit);
        } else {
            overridePendingTransition(0, R.anim.slide_right_out);
        }
    }

    /**
     * A live-room dialog hands a RtcRoomDialogDismissEvent to EventBusService when destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isImDialogModeFromRtcLive()) {
            EventBusService.getInstance().register(new LiveWatchService.RtcRoomDialogDismissEvent());
        }
        EventBusService.getInstance().unregister(this);
    }

    /**
     * 登录事件：用户被踢后重新登录时关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LoginEvent loginEvent) {
        // Only a login that follows a kickout closes the page; ordinary logins are ignored.
        if (mUserKicked) {
            finish();
        }
    }

    /**
     * The live-room check still reads the old intent, because setIntent comes later; such dialogs
     * keep their current data. Other reuses repeat onCreate's data steps without re-binding
     * observers or showing the consent dialog, then scroll to the newest message.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 根据from_rtc_live判断是否更新界面数据
        if (isImDialogModeFromRtcLive()) {
            return;
        }
        // Replaces the stored intent first, because initData and the dialog-mode checks read
        // getIntent.
        setIntent(intent);
        initData(getIntent());
        initChatEnvInfo();
        if (!TextUtils.isEmpty(mBusinessData)) {
            sendClueAndTrackShow();
            postImSayHello();
        }
        ThreadManager.postOnUiDelayed(() -> {
            if (mConv != null) {
                ImSdkManager.getInstance().setSendMsgExtra(mConv.getConvId() + "");
                ImMsgManager.getInstance().sendOpenBubblePage(mConv.getConvId() + "", mConv.getConvType(), new GZSendChatMsgCallBack() {
                    @Override
                    public void sendMsgSuccess(ChatMsgEntity chatMsgEntity) {
                        LogHelper.withTag(TAG).d("gz dealer ,open bubble ,entity is " + chatMsgEntity);
                    }

                    @Override
                    public void sendMsgFail(int errorCode, String errorDes) {
                    }
                });
            }
        }, 1000);
        // Re-initialises the controller with the new conversation and business data.
        mGZImCustomerUiController.init(mChatPanel, mConv.getConvId(), mConv.getConvType(), mBusinessData, mBusinessType);
        scroll2Bottom();
    }

    /**
     * Reports the time since the last onResume, and only when it lies strictly between 0 and
     * 43,200,000 ms (12 hours). For example, resuming at 1,000,000 ms and pausing at 1,300,000 ms
     * reports 300,000; a clock set backwards gives a negative span, which is dropped.
     */
    @Override
    protected void onPause() {
        super.onPause();
        long timeDelta = System.currentTimeMillis() - createTime;
        if (timeDelta < MAX_TIME && timeDelta > 0) {
            TrackingHelper.trackDuration(timeDelta, new ITrackingService.ParamsBuilder().setPageInfo(PageType.IM_POP.getName(),
                    "", GZDealerImChatActivity.class.getName())
                    .setMti("c2c.android.12.IMchat.null.null").put("p_mti", mTkPmti).put("incident_id", mIncidentId).put("pagekey", "IMchat")
                    .getParams());
        }
    }

    /**
     * Without a registered callback only the base class handles the result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsCallback handler = mPermissionsCallbacks.get(requestCode);
        if (handler != null) {
            // Denied names come from PermissionUtil based on the permission names, not from
            // grantResults. Each one maps to whether a rationale should be shown, so an empty map
            // means success.
            Set<String> tmpSet = PermissionUtil.getDeniedPermissions(permissions);

            Map<String, Boolean> permissionResult = new ArrayMap<>();
            for (String permission : tmpSet) {
                permissionResult.put(permission, ActivityCompat.shouldShowRequestPermissionRationale(this, permission));
            }

            if (permissionResult.isEmpty()) {
                handler.onSuccess(permissions, permissionResult);
            } else {
                handler.onLackPermissions(permissions, permissionResult);
            }
        }
    }

    /**
     * Types 30 and 31 trigger a fresh voice check, which runs two seconds later as a non-first
     * call.
     */
    public void onReceiveChatMsg(ChatMsgEntity chatMsgEntity) {
        if (mGZImCustomerUiController != null) {
            mGZImCustomerUiController.onMessageReceived(chatMsgEntity);
        }
        if (chatMsgEntity != null && (chatMsgEntity.getMsgType() == 30 || chatMsgEntity.getMsgType() == 31)) {
            syncMemberVoice(false);
        }
    }

    /**
     * Refreshes the title bar, restarts the duration timer and reports a page view on every
     * resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setTitleBar();
        createTime = System.currentTimeMillis();
        TrackingHelper.reportData(new ITrackingService.ParamsBuilder().setPageInfo(PageType.IM_POP.getName(),
                "", getClass().getSimpleName())
                .setMti("c2c.android.12.IMchat.null.null").put("p_mti", mTkPmti).put("incident_id", mIncidentId).put("pagekey", "IMchat")
                .getParams());
        // When returning from the settings page opened by the no-permission dialog, the audio
        // action is retried if background pop-ups are now allowed. The flag is cleared either way,
        // so only one retry happens.
        if (mOpenSettingPage) {
            if (Common.getService(IPermissionService.class).isBackgroundPopAllowed()) {
                performHasAudioPermission();
            }
            mOpenSettingPage = false;
        }
        // The SDK's refresh layout, when present, has load-more turned off on every resume.
        SmartRefreshLayout topRefreshLayout = findViewById(R.id.refresh_layout);
        if (topRefreshLayout != null) {
            topRefreshLayout.setEnableLoadMore(false);
        }
        ImSdkManager.getInstance().setAppInForeground(true);
    }

    /**
     * Remembered so the next LoginEvent closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.UserKickoutEvent userKickoutEvent) {
        mUserKicked = true;
    }

    /**
     * Handles incoming messages for tracking only. Messages for other conversations are ignored by
     * comparing mChatId with the message's conv id as a string, and an empty mChatId ignores all
     * of them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReceiveChatMsgEvent event) {
        if (event == null) {
            return;
        }
        ChatMsgEntity mChatMsgEntity = event.mChatMsgEntity;
        if (mChatMsgEntity == null || TextUtils.isEmpty(mChatId)) {
            return;
        }

        if (!mChatId.equals(String.valueOf(mChatMsgEntity.getConvId()))) {
            return;
        }

        //名片消息集团埋点拆分
        if (mChatMsgEntity.getMsgType() == 130) {
            try {
                String content = mChatMsgEntity.getContent();
                if (TextUtils.isEmpty(content)) {
                    // Returns from the whole handler, so an empty-content type-130 message also
                    // skips the extra-based tracking below.
                    return;
                }
                JSONObject jsonObject = new JSONObject(content);
                String cardCode = jsonObject.optString("cardCode");
                String bsExtConfig = jsonObject.optString("bs_ext_config");
                String carType = "";
                if (bsExtConfig != null) {
                    JSONObject carTypeJson = new JSONObject(bsExtConfig);
                    carType = carTypeJson.optString("carType");
                }
                // Only the car_1v1_video card code is reported; its car type falls back to
                // GOLD_DEALER_VIDEO_CAR_TYPE when empty.
                if ("car_1v1_video".equals(cardCode)) {
                    TrackingHelper.reportEvent(new ITrackingService.ParamsBuilder().setPageInfo(PageType.IM_POP.getName(),
                            "", getClass().getSimpleName())
                            .put("cartype", TextUtils.isEmpty(carType) ? GOLD_DEALER_VIDEO_CAR_TYPE : carType).setEventId("901577073444")
                            .getParams());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //自建卡片的点击埋点
        try {
            // Reads tk_mti and tk_params from the message's extra JSON and URL-decodes both as
            // UTF-8; a click is tracked only when tk_mti is non-empty. Any exception, including
            // bad JSON or a bad escape, is swallowed.
            String extra = mChatMsgEntity.getExtra();
            Log.e("onChannelCardClick", extra);
            if (!TextUtils.isEmpty(extra)) {
                JSONObject json = new JSONObject(extra);
                String tkMti = json.optString("tk_mti");
                String tkParam = json.optString("tk_params");
                tkMti = URLDecoder.decode(tkMti, "UTF-8");
                tkParam = URLDecoder.decode(tkParam, "UTF-8");
                Log.e("onChannelCardClick", "{tk_mti}" + tkMti);
                Log.e("onChannelCardClick", "{tk_params}" + tkParam);
                if (!TextUtils.isEmpty(tkMti)) {
                    RouterTrackingHandler.TrackingParamsModel params = RouterTrackingHandler.buildModel(tkMti, tkParam, new HashMap<>(1));

                    //结构化卡片的点击埋点
                    Common.getService(ITrackingService.class).trackClick(new ITrackingService.ParamsBuilder().setPageInfo(params.pageType, params.pageKey,
                                    params.pageType)
                            .setMti(params.mti)
                            .putAll(params.extParams)
                            .getParams());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mChatMsgEntity.getMsgType() == 132) {
            try {
                String content = mChatMsgEntity.getContent();
                JSONObject jsonObject = new JSONObject(content);
                String customContent = jsonObject.optString("customContent");
                // fastjson maps customContent onto StructCardModel; its tkParams travel as the
                // map's toString, so tkParams {pos=3} send anls_info "{pos=3}".
                StructCardModel structCard = JSON.parseObject(customContent, StructCardModel.class);
                Map<String, String> clickTrackParam = new HashMap<>();
                if (!EmptyUtil.isEmpty(structCard.tkParams)) {
                    clickTrackParam.putAll(structCard.tkParams);
                }
                String mti = MtiTrackCarExchangeConfig.buildPageMti("IMchat", "card", "", "");
                Common.getService(ITrackingService.class).trackClick(new ITrackingService.ParamsBuilder().setPageInfo(PageType.IM_POP.getName(),
                                "", StructRowNativeCard.class.getSimpleName())
                        .setMti(mti)
                        .put("anls_info", clickTrackParam.toString())
                        .getParams());

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Collects without a callback; results flow through the LiveData bound in onCreate.
     */
    public void addCarCollect(String carId) {
        mCollectViewModel.addCarCollect(carId, null);
    }

    /**
     * Dials only when a phone number was fetched, but reports the phone clue in either case;
     * sendPhoneClue itself needs business data.
     */
    public void callZuoxi() {
        if (!TextUtils.isEmpty(mPhoneNum)) {
            Dynamic400Service.getInstance().dialPhone(this, mPhoneNum);
        }
        sendPhoneClue();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        firstShow = false;
        try {
            // A restarted live-room dialog hands a RestartImDialogEvent to EventBusService.
            if (isImDialogModeFromRtcLive()) {
                EventBusService.getInstance().register(new LiveWatchService.RestartImDialogEvent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Remembers the text after the base class sends it, for refreshCustomShortcutDisplay.
     */
    @Override
    public void sendMsg(String message, int fromType) {
        super.sendMsg(message, fromType);
        mQuestion = message;
    }

    /**
     * Lookups use the SDK's resource ids and run after the base class builds the view tree, so the
     * edit layout and convert icon exist by then if the SDK provides them.
     */
    @Override
    protected void renderViewTree() {
        super.renderViewTree();
        mChatEditLayout = mChatPanel.findViewById(com.cylavik.im.dealersdk.R.id.chat_edit_layout);
        if (mChatEditLayout != null) {
            mConvertIcon = mChatEditLayout.findViewById(com.cylavik.im.dealersdk.R.id.convert);
        }
    }

    /**
     * 根据业务数据中的线索自动发送车辆卡片
     */
    private void autoSendCar() {
        // Needs business data that parses to a model with a clue id; each missing piece returns
        // quietly.
        if (mBusinessData == null) {
            return;
        }
        BusinessDataModel businessDataModel = JSON.parseObject(mBusinessData, BusinessDataModel.class);
        if (businessDataModel == null) {
            return;
        }
        String clueId = businessDataModel.mClueId;
        if (TextUtils.isEmpty(clueId)) {
            return;
        }
        sendCar(clueId, true);
    }

    /**
     * 发送经销商商品卡片
     *
     * @param isAutoSender 为true时上报0，否则上报1
     */
    public void sendCar(final String clueId, boolean isAutoSender) {
        // mChatId must be a numeric group id; otherwise parseLong throws out of this method. No
        // local group means no card.
        long groupId = Long.parseLong(mChatId);
        GroupEntity groupEntity = DataManager.getInstance().getGroup(groupId);
        if (groupEntity == null) {
            return;
        }
        String groupMsgExtra = groupEntity.getMsgExtra();
        String sceneId = "";
        // The scene id comes from the group's msgExtra JSON; a missing key or bad JSON leaves it
        // empty and the card is not sent.
        try {
            JSONObject msgExtraJson = new JSONObject(groupMsgExtra);
            sceneId = msgExtraJson.getString("scene_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(sceneId)) {
            return;
        }
        // A JSONException only leaves fields out; the request is still sent.
        JSONObject json = new JSONObject();
        try {
            json.put("businessUid", Common.getService(UserService.class).getUserData().userId);
            json.put("clientType", 2);
            json.put("cardId", 59);
            json.put("chatId", mChatId);
            json.put("clueId", clueId);
            json.put("gzUserId", Common.getService(UserService.class).getUserData().newUserId);
            json.put("sceneId", sceneId);
            json.put("isAutoSender", isAutoSender ? 0 : 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON string is re-parsed by fastjson into an object for the repository, which posts
        // its result into nmSendCarLiveData.
        new RepositoryPostSendCarCard().postSendCarCard(nmSendCarLiveData, JSON.parse(json.toString()));

    }

    /**
     * 有经销商信息时通过sdk获取名片，否则发送车辆卡片
     */
    public void sendCardInfo(String clueId) {
        long groupId = Long.parseLong(mChatId);
        DataManager.getInstance().getGroup(groupId);
        // Any business data containing the substring dealer_id goes through the SDK card request,
        // whose results are only logged. Otherwise the car card is sent with isAutoSender false,
        // so the request carries 1.
        if (!TextUtils.isEmpty(mBusinessData) && mBusinessData.contains("dealer_id")) {
            DealerManager.getInstance().getCardInfo(mConv.getConvType(), mConv.getConvId(), "1", "0", clueId, "car_source_user", "", "", new ICardListener() {
                @Override
                public void onGetCardFail(String error) {
                    LogHelper.info(TAG, "onGetCardFail", error);
                }

                @Override
                public void onGetCardSuccess(CardInfo cardInfo) {
                    LogHelper.info(TAG, "onGetCardSuccess");
                }
            });
        } else {
            sendCar(clueId, false);
        }
    }

    /**
     * 打开车辆卡片选择弹框
     */
    public void openCardListDialog(String showType) {
        // Hides the keyboard before the dialog fragment opens. Its arguments carry chat type 2,
        // the chat id and the caller's showType, and the fragment is tagged with its class name.
        KeyboardUtil.hideKeyboard(GZDealerImChatActivity.this);
        Bundle bundle = new Bundle();
        bundle.putInt("chat_type", 2);
        bundle.putString("chat_id", mChatId);
        bundle.putString("showType", showType);
        ImMineCarsFragment fragment = new ImMineCarsFragment();
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), ImMineCarsFragment.class.getSimpleName());
    }

    /**
     * 发送客服卡片，extra中的字段一并上报
     */
    public void sendNativeKefuCard(int cardId, int cardDomain, Map<String, String> extra) {
        // Null or empty extra sends nothing; the scene id check matches sendCar's.
        if (extra != null && !extra.isEmpty()) {
            long groupId = Long.parseLong(mChatId);
            GroupEntity groupEntity = DataManager.getInstance().getGroup(groupId);
            if (groupEntity == null) {
                return;
            }
            // The group's raw msgExtra string is sent both as the extra field and as the source of
            // scene_id.
            String groupMsgExtra = groupEntity.getMsgExtra();
            String sceneId = "";
            try {
                JSONObject msgExtraJson = new JSONObject(groupMsgExtra);
                sceneId = msgExtraJson.getString("scene_id");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(sceneId)) {
                return;
            }
            JSONObject json = new JSONObject();
            try {
                json.put("chat_id", mChatId);
                json.put("scene_id", sceneId);
                json.put("domain", cardDomain);
                json.put("extra", groupMsgExtra);
                // Entries with empty keys or values are skipped, and the rest may overwrite the
                // fields above. sub_card_type and domain become integers; a non-numeric value is
                // dropped. For example, domain "7" with cardDomain 3 sends 7, while domain "abc"
                // keeps 3.
                for (Map.Entry<String, String> entry : extra.entrySet()) {
                    if (TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue())) {
                        continue;
                    }
                    //对int筛选
                    if (TextUtils.equals("sub_card_type", entry.getKey()) || TextUtils.equals("domain", entry.getKey())) {
                        try {
                            json.put(entry.getKey(), Integer.parseInt(entry.getValue()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        json.put(entry.getKey(), entry.getValue());
                    }
                }
                // Written last, so card_type always equals cardId whatever extra contains.
                json.put("card_type", cardId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Result goes to nativeImSendCardMutableLiveData, whose observer toasts failures.
            new RepositorySendCard().sendCard(nativeImSendCardMutableLiveData, JSON.parse(json.toString()));
        }
    }

    /**
     * Overrides the SDK shortcut bar to stay hidden; custom shortcuts come from the controller
     * instead.
     */
    @Override
    public void refreshShortcutDisplay() {
        // 隐藏输入框上方的快捷引导
        mChatPanel.setShortcutVisibility(false);
    }

    /**
     * Runs on the UI thread and only when the controller uses custom shortcuts.
     */
    public void refreshCustomShortcutDisplay() {
        ThreadManager.runOnUi(() -> {
            if (mGZImCustomerUiController != null &&
                    mGZImCustomerUiController.mUseCustomShortcut) {
                mGZImCustomerUiController.loadShortcuts(mQuestion);
                // Cleared after use, so a refresh without a new sendMsg passes null.
                mQuestion = null;
            }
        });
    }

    /**
     * Each call builds a manager for the current mChatId and starts its observation, so
     * onNewIntent switches it to the new chat.
     */
    private void initChatEnvInfo() {
        mGzImInitInfoManager = new GzImInitInfoManager(this, mChatId);
        mGzImInitInfoManager.observeInitInfo();
    }

    public GzImInitInfoManager getGzImInitInfoManager() {
        if (mGzImInitInfoManager == null) {
            mGzImInitInfoManager = new GzImInitInfoManager(this, mChatId);
        }
        return mGzImInitInfoManager;
    }

    /**
     * A null intent keeps all previous values.
     */
    private void initData(Intent intent) {
        if (intent == null) {
            return;
        }
        mChatId = intent.getStringExtra("chat_id");
        mBusinessData = intent.getStringExtra("extra_data");
        mBusinessType = intent.getStringExtra("businessType");
        mEntrance = intent.getStringExtra("entrance");
        mTrackingData = intent.getStringExtra("trackingData");
        mTkPmti = intent.getStringExtra("tk_p_mti");
        mExtraMessage = intent.getStringExtra("extra_message");
        mMessageExtra = intent.getStringExtra("message_extra");
        mIncidentId = intent.getStringExtra("incident_id");
        // Sent through the normal sendMsg path 1.5 seconds later, which also records it as
        // mQuestion.
        if (!TextUtils.isEmpty(mExtraMessage)) {
            ThreadManager.postOnUiDelayed(() -> sendMsg(mExtraMessage, 0), 1500);
        }
        // With a chat id but no business data, the data is taken from the stored group's business
        // list. Domain 7 is preferred and domain 13 is the fallback; within a domain the last
        // match wins. For example, domains [13, 7, 7] yield the second domain-7 entry.
        if (!TextUtils.isEmpty(mChatId) && TextUtils.isEmpty(mBusinessData)) {
            try {
                long groupId = Long.parseLong(mChatId);
                GroupEntity groupEntity = DataManager.getInstance().getGroup(groupId);
                if (groupEntity != null) {
                    List<ImGroupDomainDataBean> domainDataBeans = groupEntity.getBusinessInfoList();
                    if (!EmptyUtil.isEmpty(domainDataBeans)) {
                        for (ImGroupDomainDataBean imGroupDomainDataBean : domainDataBeans) {
                            if (imGroupDomainDataBean == null) {
                                continue;
                            }
                            if (imGroupDomainDataBean.getDomain() == 7) {
                                mBusinessData = imGroupDomainDataBean.getBusinessData();
                            }
                        }
                        if (TextUtils.isEmpty(mBusinessData)) {
                            //兼容domain13的车源数据
                            for (ImGroupDomainDataBean imGroupDomainDataBean : domainDataBeans) {
                                if (imGroupDomainDataBean == null) {
                                    continue;
                                }
                                if (imGroupDomainDataBean.getDomain() == 13) {
                                    mBusinessData = imGroupDomainDataBean.getBusinessData();
                                }
                            }
                        }
                    }
                    // In this branch the phone lookup runs only when the group exists locally; any
                    // exception, such as a non-numeric chat id, is logged.
                    getRemotePhone();
                }
            } catch (Exception e) {
                LogHelper.error(TAG, e.toString());
            }

            // A greeting is sent only when no business data was found and an IM uid exists.
            if (TextUtils.isEmpty(mBusinessData) && !TextUtils.isEmpty(ImAccountManager.getInstance().imUid)) {
                // 没有businessData需要打招呼
                postImSayHello();
            }
        } else {
            // With business data from the intent, or with no chat id, the phone is requested
            // directly.
            try {
                getRemotePhone();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void getRemotePhone() {
        // Business type 14 never asks for a phone; syncMemberVoice treats the same type as
        // voice-disabled.
        if (!TextUtils.isEmpty(mBusinessType) && "14".equals(mBusinessType)) {
            return;
        }
        if (TextUtils.isEmpty(mBusinessData)) {
            return;
        }
        try {
            BusinessDataModel businessDataModel = JSON.parseObject(mBusinessData, BusinessDataModel.class);
            // Only models without a dealer id request a number; with a dealer id, setTitleBar
            // shows the phone button from the dealer id alone.
            if (TextUtils.isEmpty(businessDataModel.mDealerId)) {
                String clueId = businessDataModel.mClueId;
                Map<String, String> map = new HashMap<>();
                if (!TextUtils.isEmpty(clueId)) {
                    map.put("clueId", clueId);
                }
                // pos, scene and scene_id come from message_extra JSON, with scene_id renamed to
                // sceneId. A parse failure here skips the whole request.
                if (!TextUtils.isEmpty(mMessageExtra)) {
                    JSONObject jsonObject = new JSONObject(mMessageExtra);
                    String pos = jsonObject.optString("pos");
                    if (!TextUtils.isEmpty(pos)) {
                        map.put("pos", pos);
                    }
                    String scene = jsonObject.optString("scene");
                    if (!TextUtils.isEmpty(scene)) {
                        map.put("scene", scene);
                    }
                    String sceneId = jsonObject.optString("scene_id");
                    if (!TextUtils.isEmpty(sceneId)) {
                        map.put("sceneId", sceneId);
                    }
                }
                // businessType is always put, even when null.
                map.put("businessType", mBusinessType);
                RepositoryGetCarPhone repositoryGetCarPhone = new RepositoryGetCarPhone();
                repositoryGetCarPhone.loadCarPhone(nativeImCarPhoneMutableLiveData, map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing before the view model exists.
     */
    private void postImSayHello() {
        if (mDealerImViewModel == null) return;
        mDealerImViewModel.postSayHello(mChatId, mTrackingData, mEntrance, mBusinessData);
    }

    /**
     * Dialog mode leaves the navigation bar untouched.
     */
    private void setTitleBar() {
        if (isDialogMode()) {
            return;
        }
        // Posted to the UI thread because it is called from LiveData observers as well as from
        // onResume.
        ThreadManager.runOnUi(() -> {
            boolean showPhone = false;
            if (!TextUtils.isEmpty(mBusinessData)) {
                showPhone = true;
                try {
                    BusinessDataModel businessDataModel = JSON.parseObject(mBusinessData, BusinessDataModel.class);
                    // Business data shows the phone button when a dealer id exists or a number was
                    // fetched. If parsing throws, showPhone stays true; without business data the
                    // button never shows.
                    showPhone = !TextUtils.isEmpty(businessDataModel.mDealerId) || !TextUtils.isEmpty(mPhoneNum);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (showPhone) {
                mNavBar.setBarButtons("", "", R.drawable.ic_common_header_back, R.drawable.common_phone);
            } else {
                mNavBar.setBarButtons("", "", R.drawable.ic_common_header_back, 0);
            }
        });
    }

    /**
     * Created on first request and reused for later calls.
     */
    @Override
    protected ICustomMsgAdapter getCustomMsgAdapter() {
        if (mCustomMsgAdapter == null) {
            mCustomMsgAdapter = new CustomMsgAdapter();
        }
        return mCustomMsgAdapter;
    }


    public interface OpenVideoListener {
    }


    /**
     * 信息流上行埋点上传接口
     */
    private void sendClueAndTrackShow() {
        // The show event needs a pos, a clue id and a signed-in token; the clue report runs for
        // any parsed model.
        if (TextUtils.isEmpty(mBusinessData)) {
            return;
        }

        BusinessDataModel businessDataModel = JSON.parseObject(mBusinessData, BusinessDataModel.class);
        if (businessDataModel != null && !TextUtils.isEmpty(businessDataModel.mPos)
                && !TextUtils.isEmpty(businessDataModel.mClueId)
                && Common.getService(UserService.class).getUserData().hasToken()) {
            TrackingHelper.reportEvent(new ITrackingService.ParamsBuilder().setPageInfo(PageType.IM_POP.getName(),
                    "", GZDealerImChatActivity.class.getSimpleName())
                    .put("carid", businessDataModel.mClueId)
                    .put("dealer", businessDataModel.mDealerId)
                    .put("userid", Common.getService(UserService.class).getUserData().userId)
                    .put("userIphoneNO", Common.getService(UserService.class).getUserData().phoneMask)
                    .put("chatid", getIntent().getStringExtra("chat_id"))
                    .put("pos", businessDataModel.mPos)
                    .setEventId("901577073928")
                    .getParams());
        }
        if (businessDataModel != null) {
            mDealerImViewModel.reportClues(businessDataModel, mEntrance);
            // mCanVoice is only ever set to true here, so it stays true across later intents.
            if (businessDataModel.isVoiceOpen()) {
                mCanVoice = true;
            }
        }
        // First call runs synchronously and does not reveal the icon.
        syncMemberVoice(true);
    }

    /**
     * 群内有客服成员时才允许发送语音
     */
    private void syncMemberVoice(boolean isFirst) {
        // Business type 14 disables voice outright.
        if (!TextUtils.isEmpty(mBusinessType) && "14".equals(mBusinessType)) {
            ImSdkManager.getInstance().setCanSendVoice(false);
            return;
        }
        // Without a chat id or the voice flag, voice is disabled; the icon is hidden only on
        // non-first calls, on the UI thread.
        if (TextUtils.isEmpty(mChatId) || !mCanVoice) {
            ImSdkManager.getInstance().setCanSendVoice(false);
            if (!isFirst) {
                ThreadManager.runOnUi(() -> {
                    if (mConvertIcon != null) {
                        mConvertIcon.setVisibility(View.GONE);
                    }
                });
            }
            return;
        }

        // Voice is enabled if any user in the group is a customer-service member. Enabling shows
        // the icon on later calls and reports a stat, while no match disables voice and hides the
        // icon on any call.
        Runnable runnable = () -> {
            boolean existCustomer = false;
            long groupId = Long.parseLong(mChatId);
            GroupEntity groupEntity = DataManager.getInstance().getGroup(groupId);
            if (groupEntity != null) {
                Set<Long> userIds = groupEntity.getUserList();
                if (!EmptyUtil.isEmpty(userIds)) {
                    for (Long userId : userIds) {
                        if (isCustomerService(groupEntity, userId)) {
                            existCustomer = true;
                            break;
                        }
                    }
                }
            }

            if (existCustomer) {
                ImSdkManager.getInstance().setCanSendVoice(true);
                if (!isFirst && mConvertIcon != null) {
                    mConvertIcon.setVisibility(View.VISIBLE);
                }
                sendVoiceBeseen();
            } else {
                ImSdkManager.getInstance().setCanSendVoice(false);
                if (mConvertIcon != null) {
                    mConvertIcon.setVisibility(View.GONE);
                }
            }
        };
        // Later calls, such as from message types 30 and 31, wait two seconds on the UI thread
        // before checking.
        if (isFirst) {
            runnable.run();
        } else {
            ThreadManager.postOnUiDelayed(runnable, 2000);
        }
    }

    /**
     * 判断群成员是否为客服身份
     */
    private boolean isCustomerService(GroupEntity groupEntity, long memberId) {
        // A member counts when its id matches and its domain equals the protobuf CUSTOM_SERVICE
        // number; a null group or an empty member set gives false.
        if (groupEntity == null) {
            return false;
        }
        Set<GroupMemberEntity> groupMemberEntities = groupEntity.getAllGroupMemberEntities();
        if (EmptyUtil.isEmpty(groupMemberEntities)) {
            return false;
        }
        for (GroupMemberEntity groupMemberEntity : groupMemberEntities) {
            if (groupMemberEntity.getMemberId() == memberId && groupMemberEntity.getDomain() == UserDomain.Domain.CUSTOM_SERVICE.getNumber()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reported each time a customer-service member is found, including on repeated checks.
     */
    private void sendVoiceBeseen() {
        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder().setPageInfo(PageType.IM_POP.getName(),
                "", GZDealerImChatActivity.class.getName())
                .put("userid", ImAccountManager.getInstance().imUid)
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("IMchat",
                        "bottom",
                        "send_mesg",
                        ""))
                .getParams());
    }

    /**
     * 上报电话线索
     */
    public void sendPhoneClue() {
        // Reports a native-im-400-phone clue with clue id, dealer id and cpc tag; the fresh
        // LiveData is not observed.
        if (TextUtils.isEmpty(mBusinessData)) {
            return;
        }
        BusinessDataModel businessDataModel = JSON.parseObject(mBusinessData, BusinessDataModel.class);
        ReportCluesRepository reportCluesRepository = new ReportCluesRepository();
        reportCluesRepository.reportClues(new MutableLiveData<>(), "native-im-400-phone", businessDataModel.mClueId,
                businessDataModel.mDealerId, "", "", businessDataModel.mCpcTag);
    }

    /**
     * Falls back to GOLD_DEALER_VIDEO_CAR_TYPE when no car type was captured.
     */
    public String getCarType() {
        return TextUtils.isEmpty(mCarType) ? GOLD_DEALER_VIDEO_CAR_TYPE : mCarType;
    }

    /**
     * A null model keeps any earlier mCarType. Tracking and the permission request run regardless.
     */
    public void videoOnline(int videoSource, ImDealerCarModel carModel) {
        mVideoSource = videoSource;
        mImDealerCarModel = carModel;
        if (carModel != null) {
            mCarType = carModel.mCarType;
        }
        Common.getService(ITrackingService.class).trackActivate(new ITrackingService.ParamsBuilder().setPageInfo(PageType.IM_POP.getName(),
                "", getClass().getSimpleName()).put("cartype", getCarType())
                .setEventId("901577073446")
                .getParams());
        startCheckAudioPermission();
    }

    /**
     * A null entity stores the source and returns before tracking or asking for permission.
     */
    public void videoOnline(int videoSource, ChatMsgEntity chatMsgEntity) {
        mVideoSource = videoSource;
        mVideoMsgEntity = chatMsgEntity;
        String carType = "";
        if (mVideoMsgEntity == null) {
            return;
        }
        String content = mVideoMsgEntity.getContent();
        if (!TextUtils.isEmpty(content)) {
            try {
                // The car type is read from bs_ext_config inside the message content; any parse
                // failure is logged and keeps the earlier mCarType.
                JSONObject contentObj = new JSONObject(content);
                String businessExtConfig = contentObj.optString("bs_ext_config");
                JSONObject businessExtConfigJson = new JSONObject(businessExtConfig);
                carType = businessExtConfigJson.optString("carType");
                mCarType = carType;
            } catch (Exception e) {
                LogHelper.error(TAG, e.toString());
            }
        }
        Common.getService(ITrackingService.class).trackActivate(new ITrackingService.ParamsBuilder().setPageInfo(PageType.IM_POP.getName(),
                "", getClass().getSimpleName()).put("cartype", getCarType())
                .setEventId("901577073444")
                .getParams());
        startCheckAudioPermission();
    }

    private void startCheckAudioPermission() {
        // Requests only RECORD_AUDIO through the shared permission service; the callbacks below
        // route to the granted or denied handling.
        Common.getService(IPermissionService.class).requestPermissionsSimple(GZDealerImChatActivity.this, new String[]{"android.permission.RECORD_AUDIO"}, new IPermissionService.RequestPermissionListener() {
            @Override
            public void onRequestResult(@NonNull String[] permission, List<String> permissionsGranted, List<String> permissionsDenied) {
                // No granted permission, or background pop-ups not being allowed, shows the
                // no-permission dialog.
                if (EmptyUtil.isEmpty(permissionsGranted) || !Common.getService(IPermissionService.class).isBackgroundPopAllowed()) {
                    performNoAudioPermission();
                } else {
                    performHasAudioPermission();
                }
            }

            @Override
            public void onPermissionDenied(@NonNull String[] permission, List<String> permissionDenied) {
                // Outright denial shows the same dialog as an empty grant list.
                performNoAudioPermission();
            }
        });
    }

    /**
     * Only the dealer car-list source with a non-empty talk URL opens anything; other sources end
     * here silently.
     */
    private void performHasAudioPermission() {
        if (mVideoSource == SOURCE_DEALER_CAR_LIST) {
            if (mImDealerCarModel == null || TextUtils.isEmpty(mImDealerCarModel.mTalkUrl)) {
                return;
            }
            ImOpenApiProxy.openUrl(GZDealerImChatActivity.this, mImDealerCarModel.mTalkUrl, "", "");
        }

    }

    /**
     * 视频单独使用埋点
     */
    private void performNoAudioPermission() {
        // Shows the no-permission dialog and reports its exposure right after it is shown.
        new CommonDialog().showDialog(GZDealerImChatActivity.this, getString(R.string.video_no_permission_title), getString(R.string.video_no_permission_message),
                getString(R.string.video_no_permission_positive_text), getString(R.string.video_no_permission_negative_text),
                view -> {
                    //跳系统页
                    mOpenSettingPage = true;
                    // Setting mOpenSettingPage before leaving lets onResume retry the audio action
                    // once on return.
                    Common.getService(IPermissionService.class).showPermissionGuide(GZDealerImChatActivity.this);
                    TrackingHelper.trackCommon(new ITrackingService.ParamsBuilder().setPageInfo(PageType.IM_POP.getName(),
                            "", getClass().getSimpleName()).put("cartype", getCarType()).put("platform", "2")
                            .setEventId("901577071476")
                            .getParams());
                }
                , view -> {
                    // Declining still proceeds when background pop-ups are allowed.
                    if (Common.getService(IPermissionService.class).isBackgroundPopAllowed()) {
                        performHasAudioPermission();
                    }
                    TrackingHelper.trackCommon(new ITrackingService.ParamsBuilder().setPageInfo(PageType.IM_POP.getName(),
                            "", getClass().getSimpleName()).put("cartype", getCarType()).put("platform", "2")
                            .setEventId("901577071477")
                            .getParams());
                });

        TrackingHelper.reportEvent(new ITrackingService.ParamsBuilder().setPageInfo(PageType.IM_POP.getName(),
                "", getClass().getSimpleName()).put("cartype", getCarType()).put("platform", "2")
                .setEventId("901577071476")
                .getParams());
    }

    public void setPanelHintNewText(String text) {
        mChatPanel.setEditTextHint(text);
    }

    /**
     * Without a conversation nothing is sent; send failures are ignored.
     */
    public void transToLabor(String msg) {
        if (mConv != null) {
            ImMsgManager.getInstance().sendDistribute(mConv.getConvId() + "", mConv.getConvType(), msg, new GZSendChatMsgCallBack() {
                @Override
                public void sendMsgSuccess(ChatMsgEntity chatMsgEntity) {
                    // The callback may arrive off the UI thread, so the hint change is posted to
                    // it.
                    ThreadManager.runOnUi(() -> setPanelHint());
                }

                @Override
                public void sendMsgFail(int errorCode, String errorDes) {

                }

                private void setPanelHint() {
                    setPanelHintNewText("\u6709\u95ee\u9898\u8bf7\u54a8\u8be2\u5c0f\u8475");

                }
            });
        }
    }


    /**
     * 用户发消息成功回调
     */
    public void userSendMessageSuccess() {
        // Once the banner is shown no more requests are made; otherwise a request goes out at most
        // once until a needRetry response re-arms the flag.
        if (hasAddWechat) return;
        if (needRequestGetWechat) {
            needRequestGetWechat = false;
            requestAddWeChat();
        }
    }

    private void requestAddWeChat() {
        try {
            // Missing user data throws here and is swallowed, leaving needRequestGetWechat false.
            String userId = Common.getService(UserService.class).getUserData().newUserId;
            RepositoryGetWechatGuide repositoryGetCarPhone = new RepositoryGetWechatGuide();
            repositoryGetCarPhone.loadWechatGuide(addWechatMutableLiveData, userId, mChatId, mBusinessType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
