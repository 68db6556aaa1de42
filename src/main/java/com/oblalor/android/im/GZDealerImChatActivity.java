/*
 * Runs the chat screen for a dealer conversation on top of DealerChatActivity. onCreate reads the
 * intent, then works out the business-data JSON from the intent, from the locally stored group, or
 * from a remote fetch whose result arrives through LiveData observed in bindData. Once that JSON
 * is known, the screen reports a clue, records exposure, sends a greeting and may fetch a phone
 * number that decides whether the title bar shows a phone icon. Video viewing stores a source and
 * a message or car model, asks for audio permission, then routes through
 * performHasAudioPermission, and onResume resumes that flow after a trip to system settings.
 * EventBus handlers are registered in onCreate and unregistered in onDestroy, and they share
 * fields such as mBusinessData, mPhoneNum and mCarType with the other callbacks.
 */
package com.oblalor.android.im;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.SparseArrayCompat;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.PermissionUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.base.PermissionsCallback;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.cylavik.mp.api.GzPermissionService;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.data.event.im.ReceiveChatMsgEvent;
import com.oblalor.android.data.event.im.UserKickoutEvent;
import com.oblalor.android.data.event.video.NotConnectedEvent;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.dialog.CommonDialog;
import com.oblalor.android.im.chatPresenter.CustomMsgAdapter;
import com.oblalor.android.im.model.ImSendCardRepository;
import com.oblalor.android.network.model.ModelWithOneToast;
import com.oblalor.android.network.model.NativeImBussinessData;
import com.oblalor.android.network.model.owner.ImDealerCarModel;
import com.oblalor.android.service.Dynamic400Service;
import com.oblalor.android.service.PrivanceSenseService;
import com.oblalor.android.utils.ActivityHelper;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.track.SentryTrack;
import com.cylavik.framework.core.utils.EventBusService;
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
import com.cylavik.im.model.remote.bean.CardInfo;
import com.cylavik.im.model.remote.bean.ImGroupDomainDataBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class GZDealerImChatActivity extends DealerChatActivity {
    /**
     * 权限申请回调
     */
    private final SparseArrayCompat<PermissionsCallback> mPermissionsCallbacks = new SparseArrayCompat<>();
    public static final int REQUEST_PERMISSIONS_QRIMG = 111;

    static final String TAG = GZDealerImChatActivity.class.getSimpleName();


    /**
     * Assigned in onCreate before initData runs; the null checks in postImSayHello, agreeAuthPhone
     * and the login handler cover calls that arrive before that assignment.
     */
    private DealerImViewModel mDealerImViewModel;

    /**
     * Taken from the "chat_id" extra. It is parsed as a long for local group lookups and compared
     * as a string against the conversation id of incoming messages.
     */
    private String mChatId;
    /**
     * JSON text parsed into BusinessDataModel wherever it is needed. It can start empty and be
     * filled later by the local group lookup or the remote fetch, and whether it is empty decides
     * clue reporting, the greeting and the phone icon.
     */
    private String mBusinessData;
    private String mEntrance;
    private String mTrackingData;
    private String mTkPmti;
    private String mExtraMessage;
    private String mIncidentId;


    /**
     * Set by the message-based videoOnline and read again by openVideo, which parses the same
     * content for the route parameters.
     */
    private ChatMsgEntity mVideoMsgEntity;
    private String mCarType;
    private String mPhoneNum;
    /**
     * Chooses the branch in performHasAudioPermission. The default of 0 matches neither source
     * constant, so nothing opens until a videoOnline overload sets it.
     */
    private int mVideoSource = 0;
    //是否已跳转到系统设置页
    private volatile boolean mOpenSettingPage;


    //视频来源，车源列表
    public final static int SOURCE_DEALER_CAR_LIST = 1001;
    /**
     * Together with SOURCE_DEALER_CAR_LIST this is compared against mVideoSource. The car-list
     * source opens a talk URL from mImDealerCarModel, and the card source goes through openVideo.
     */
    public final static int SOURCE_DEALER_CARD = 1002;
    //当前用户是否已被踢
    private boolean mUserKicked = false;

    private final NativeImBusinessDataRepository mNativeImBusinessDataRepository = new NativeImBusinessDataRepository();
    private final NativeImCarPhoneRepository mNativeImCarPhoneRepository = new NativeImCarPhoneRepository();
    private final ImSendCardRepository mImSendCardRepository = new ImSendCardRepository();
    /**
     * Each LiveData is handed to its repository call and observed once in bindData, so every
     * result is delivered to an observer tied to this activity's lifecycle.
     */
    private final MutableLiveData<Resource<Model<NativeImBussinessData>>> nativeImBussinessDataMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<String>>> nativeImCarPhoneMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<ModelNoData>> nativeImSendCardMutableLiveData = new MutableLiveData<>();


    /**
     * Notified only in the car-list branch, just before the talk URL is opened.
     */
    private OpenVideoListener mOpenVideoListener;

    public void setOpenVideoListener(OpenVideoListener openVideoListener) {
        mOpenVideoListener = openVideoListener;
    }


    /**
     * The order matters here. initData calls bindData, which registers the observers before any
     * remote fetch can post to them, and the greeting and clue calls below use whatever initData
     * resolved synchronously.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The slide-in animation is paired with the slide-out set in finish.
        overridePendingTransition(R.anim.slide_right_in, 0);
        // Registration is needed for the @Subscribe handlers and is undone in onDestroy.
        EventBusService.getInstance().register(this);
        mDealerImViewModel = ViewModelProviders.of(this).get(DealerImViewModel.class);
        mGZImCustomerUiController = new GZImCustomerUiController(this);
        DealerManager.getInstance().setHighLightColor("#22AC38");
        initData(getIntent());
        bindAuthPhoneData();

        //发送了电销服务和gz监控埋点(如果有的话)
        if(!TextUtils.isEmpty(mBusinessData)) {
            // This runs only when business data came from the intent or from the local group. When
            // it has to be fetched remotely, the first observer in bindData makes the same two
            // calls after the data arrives.
            sendClueAndTrackShow();
            postImSayHello();
        }

        /*
         *  曝光
         */
        new DefaultPageLoadTrack(PageType.IM_POP, this)
                .recordMti("c2c.android.12.IMchat.null.null")
                .putParams("p_mti", mTkPmti)
                .putParams("incident_id", mIncidentId)
                .putParams("pagekey", "IMchat")
                .asyncCommit();
        // Delayed 1000 ms and rechecks mConv inside the task. It sets the conversation id as the
        // SDK's send-message extra and sends the open-bubble message; success is only logged and
        // failure is ignored.
        ThreadManager.postDelayed(() -> {
            if (mConv != null) {
                ImSdkManager.getInstance().setSendMsgExtra(mConv.getConvId() + "");
                ImMsgManager.getInstance().sendOpenBubblePage(mConv.getConvId() + "", mConv.getConvType(), new GZSendChatMsgCallBack() {
                    @Override
                    public void sendMsgSuccess(ChatMsgEntity entity) {
                        LogHelper.withTag(TAG).error("gz dealer ,open bubble ,entity is " + entity);
                    }

                    @Override
                    public void sendMsgFail(int errorNumber, String errorStr) {

                    }
                });
            }
        }, 1000);

        // The controller receives mBusinessData as it stands now. A value that arrives later
        // through the remote fetch is not passed to it again.
        mGZImCustomerUiController.attach(mChatPanel, mConv.getConvId(), mConv.getConvType(), mBusinessData);
    }


    /**
     * Exposure tracking needs a logged-in user plus non-empty pos and clue ids. The clue increase
     * is sent whenever parsing yields an object, even if those ids are empty. It is called from
     * onCreate and from the business-data observer.
     */
    private void sendClueAndTrackShow() {
        if (TextUtils.isEmpty(mBusinessData)) {
            return;
        }
        BusinessDataModel businessData = JSON.parseObject(mBusinessData, BusinessDataModel.class);
        if (businessData != null && !TextUtils.isEmpty(businessData.mPos)
                && !TextUtils.isEmpty(businessData.mClueId)) {//商家聊天组装数据后，需要曝光和发送clue
            if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
                new CommonShowTrack(PageType.IM_POP, GZDealerImChatActivity.class)
                        .putParams("carid", businessData.mClueId)
                        .putParams("dealer", businessData.mDealerId)
                        .putParams("userid", Common.getInstance().getService(UserService.class).getUserInfo().userId)
                        .putParams("userIphoneNO", Common.getInstance().getService(UserService.class).getUserInfo().phone)
                        .putParams("chatid", getIntent().getStringExtra("chat_id"))
                        .putParams("pos", businessData.mPos)
                        .setEventId("901577073928")
                        .asyncCommit();
            }
        }

        //发送clue
        if (businessData != null) {
            mDealerImViewModel.increaseClues(businessData, mEntrance);
        }

    }

    /**
     * 请求电话号码
     */
    private void getRemotePhone() {
        // Fetches a phone number only when the business data has no dealer id but does have a clue
        // id. The result goes to the phone observer, which stores mPhoneNum and refreshes the
        // title bar. Parse failures, including a null model, are caught and printed.
        if (TextUtils.isEmpty(mBusinessData)) {
            return;
        }
        try {
            BusinessDataModel businessData = JSON.parseObject(mBusinessData, BusinessDataModel.class);
            if (TextUtils.isEmpty(businessData.mDealerId) && !TextUtils.isEmpty(businessData.mClueId)) {
                String clueId = businessData.mClueId;
                //走远端
                mNativeImCarPhoneRepository.loadCarPhone(nativeImCarPhoneMutableLiveData, clueId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * bindData runs first so the observers exist before getRemoteBussinessData can post a result.
     * Everything after that is about filling in mBusinessData when the intent did not supply it.
     */
    private void initData(Intent intent) {
        if (intent == null) {
            return;
        }
        bindData();

        mChatId = intent.getStringExtra("chat_id");
        mBusinessData = intent.getStringExtra("extra_data");
        mEntrance = intent.getStringExtra("entrance");
        mTrackingData = intent.getStringExtra("trackingData");
        mTkPmti = intent.getStringExtra("tk_p_mti");
        mExtraMessage = intent.getStringExtra("extra_message");
        mIncidentId = intent.getStringExtra("incident_id");

        //如果extraMessage不为空，延时发送
        if (!TextUtils.isEmpty(mExtraMessage)) {
            // Sent 1500 ms later, after the 1000 ms open-bubble task from onCreate. The sendMsg
            // override also keeps this text in mQuestion.
            ThreadManager.postDelayed(() -> {
                sendMsg(mExtraMessage, 0);
            }, 1500);
        }

        /**
         * 电销组装业务数据的入口
         */
        if (!TextUtils.isEmpty(mChatId) && TextUtils.isEmpty(mBusinessData)) {//无法获得业务数据走远端
            try {
                // A non-numeric chat id throws NumberFormatException here. It is caught below,
                // which skips the local lookup but still reaches the remote fetch.
                long gid = Long.parseLong(mChatId);
                GroupEntity group = DataManager.getInstance().getGroup(gid);
                if (group != null) {
                    List<ImGroupDomainDataBean> domainDataList = group.getBusinessInfoList();
                    if (!EmptyUtil.isEmpty(domainDataList)) {
                        for (ImGroupDomainDataBean pair : domainDataList) {
                            // The loop does not break, so the last matching entry wins. For
                            // example, entries [domain 13 "A", domain 7 "B", domain 7 "C"] leave
                            // mBusinessData as "C".
                            if (pair != null && pair.getDomain() == 7) {
                                mBusinessData = pair.getBusinessData();
                            }
                        }

                        // Domain 13 entries are consulted only when no domain 7 entry produced
                        // data.
                        if(TextUtils.isEmpty(mBusinessData)) {
                            for (ImGroupDomainDataBean pair : domainDataList) {
                                if (pair != null && pair.getDomain() == 13) {
                                    mBusinessData = pair.getBusinessData();
                                }
                            }
                        }

                    }
                    // Called once a group is found, even if no data was extracted; getRemotePhone
                    // returns early when mBusinessData is empty.
                    getRemotePhone();
                }
            } catch (Exception e) {
                LogHelper.error(TAG, e.toString());
            }


            // The remote fetch needs a non-empty IM account uid. Without one the business data
            // stays empty, and neither the clue nor the greeting is sent for this screen.
            if (TextUtils.isEmpty(mBusinessData)) {
                postSentryBusinessDataError("init-data");
                if (!TextUtils.isEmpty(ImAccountManager.getInstance().uid)) {
                    getRemoteBussinessData(mChatId, ImAccountManager.getInstance().uid);
                }
            }


        } else {
            // This branch covers both an empty chat id and business data already supplied by the
            // intent. Only the empty-chat-id case is reported, and it is reported with "null" in
            // place of an empty entrance.
            if (TextUtils.isEmpty(mChatId)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("uid", Common.getInstance().getService(UserService.class).getUserInfo().userId);
                map.put("imUid", ImAccountManager.getInstance().uid);
                map.put("entrance", TextUtils.isEmpty(mEntrance) ? "null" : mEntrance);
                SentryTrack.trackEvent("气泡页没有chatId", PageType.IM_POP.name(), map);
            }

            try {
                getRemotePhone();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Sends the greeting with the chat id, tracking data, entrance and current business data. On
     * the remote-failure path, mBusinessData may still be empty when this is called.
     */
    private void postImSayHello() {
        if (mDealerImViewModel == null) {
            return;
        }
        mDealerImViewModel.sayHello(mChatId, mTrackingData, mEntrance, mBusinessData);
    }


    @Override
    protected void onResume() {
        // The title bar is rebuilt on every resume because mBusinessData or mPhoneNum may have
        // changed while the screen was away.
        super.onResume();
        setTitleBar();

        // The flag is set by the dialog's settings button. The flag is cleared whether or not
        // permission was granted, so the recheck happens once per trip to settings.
        if (mOpenSettingPage) {
            if (Common.getInstance().getService(GzPermissionService.class).checkPermissions()) {
                //如果已经获取权限，修改
                performHasAudioPermission();
            }
            mOpenSettingPage = false;
        }

        // Turns off load-more on the refresh layout when it is found by id; the null check skips
        // this otherwise.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        if(refreshLayout != null) {
            refreshLayout.setEnableLoadMore(false);
        }
        // Tells the IM SDK on every resume that the app is in the foreground.
        ImSdkManager.getInstance().setAppInForeground(true);
    }

    /**
     * Posted through ThreadManager. The phone icon appears when business data exists and has
     * either a dealer id or a fetched phone number. For example, with an empty dealer id and a
     * clue id, the icon is hidden until the phone observer sets mPhoneNum and calls this again. A
     * parse exception leaves showPhone true.
     */
    private void setTitleBar() {

        ThreadManager.post(() -> {
            boolean showPhone = false;
            if(!TextUtils.isEmpty(mBusinessData) ) {
                showPhone = true;
                try {
                    BusinessDataModel businessDataModel = JSON.parseObject(mBusinessData, BusinessDataModel.class);
                    if(TextUtils.isEmpty(businessDataModel.mDealerId) && TextUtils.isEmpty(mPhoneNum)) {
                        showPhone = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            mNavBar.setBarContent("", "", "",
                    R.drawable.ic_common_header_back,
                    showPhone ? R.drawable.common_phone : 0);
        });


    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * 视频看车
     *
     * @param msgEntity
     */
    public void videoOnline(int videoSource, ChatMsgEntity msgEntity) {
        mVideoSource = videoSource;
        mVideoMsgEntity = msgEntity;
        //解析下车型
        if(mVideoMsgEntity == null) {
            return;
        }
        String msgContent = mVideoMsgEntity.getContent();
        if(!TextUtils.isEmpty(msgContent)) {
            try {
                JSONObject obj = new JSONObject(msgContent);
                //这里的bs_ext_config是个string，需要再解析一次
                String bsExtConfigStr = obj.optString("bs_ext_config");
                // bs_ext_config is itself a JSON string, so it is parsed a second time to reach
                // carType. A failure in either parse is reported with the chat id, both uids and
                // the raw content.
                JSONObject bsExtObj = new JSONObject(bsExtConfigStr);
                mCarType = bsExtObj.optString("carType");
            } catch (Exception e) {
                LogHelper.error(TAG, e.toString());
                HashMap<String, String> map = new HashMap<>();
                map.put("chatId", mChatId);
                map.put("uid", Common.getInstance().getService(UserService.class).getUserInfo().userId);
                map.put("content", msgContent);
                map.put("imUid", ImAccountManager.getInstance().uid);
                SentryTrack.trackEvent("1v1视频看车消息体解析异常", PageType.IM_POP.name(), map);
            }
        }



        new CommonClickTrack(PageType.IM_POP, getClass())
                .putParams("cartype", getCarType())
                .setEventId("901577073444")
                .asyncCommit();

        startCheckAudioPermission();
    }

    /**
     * 视频看车
     *
     * @param model
     */
    public void videoOnline(int videoSource, ImDealerCarModel model) {
        mVideoSource = videoSource;
        mImDealerCarModel = model;
        if(mImDealerCarModel != null) {
            mCarType = mImDealerCarModel.mCarType;
        }

        new CommonClickTrack(PageType.IM_POP, getClass())
                .putParams("cartype", getCarType())
                .setEventId("901577073446")
                .asyncCommit();

        startCheckAudioPermission();
    }


    /*
     * 跳转视频看车页
     */
    private void openVideo() {
        if (mVideoMsgEntity == null) {
            return;
        }

        String msgContent = mVideoMsgEntity.getContent();
        if (TextUtils.isEmpty(msgContent)) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(msgContent);
            String businessId = obj.optString("businessId");
            String bsExtConfig = obj.optString("bs_ext_config");
            String bsExtConfigEntrance = "";
            if (bsExtConfig != null) {
                JSONObject bsExtObdObj = new JSONObject(bsExtConfig);
                bsExtConfigEntrance = bsExtObdObj.optString("dealer_id");
            }
            //保护一下，防止还没有跳转，再次点击跳转按钮
            List<Activity> activities = ActivityHelper.getInstance().getActivities();
            // If the topmost tracked activity is already a BaseGoldVideoCallActivity, a repeated
            // tap does not navigate a second time.
            if (!EmptyUtil.isEmpty(activities)) {
                Activity currentActivity = activities.get(activities.size() - 1);
                if (currentActivity instanceof BaseGoldVideoCallActivity) {
                    return;
                }
            }

            Bundle bundle = new Bundle();
            bundle.putString("clue_id", businessId);
            bundle.putString("dealer_id", bsExtConfigEntrance);
            bundle.putString("car_type", getCarType());
            bundle.putString("source", "1");
            ARouterManager.navigate("/gold/dealer/video", bundle);
        } catch (JSONException e) {
            LogHelper.error(TAG, e.toString());
        }
    }


    /**
     * Asks for RECORD_AUDIO through GzPermissionService. Proceeding needs a non-empty granted list
     * and a positive checkPermissions(); anything else shows the no-permission dialog.
     */
    private void startCheckAudioPermission() {
        //check权限
        String permissionStr = Manifest.permission.RECORD_AUDIO;

        Common.getInstance().getService(GzPermissionService.class).requestPermissions(this, new String[]{permissionStr}, false, "",
                new GzPermissionService.RequestPermissionListener() {
                    @Override
                    public void onPermissionsResult(String[] permissions, List<String> grantedPermissions, List<String> deniedPermissions) {
                        if (!EmptyUtil.isEmpty((grantedPermissions))) {
                            if (Common.getInstance().getService(GzPermissionService.class).checkPermissions()) {
                                performHasAudioPermission();
                            } else {
                                performNoAudioPermission();
                            }
                        } else {
                            performNoAudioPermission();
                        }
                    }

                    @Override
                    public void onPermissionsGranted(String[] permissions, List<String> grantedPermissions) {
                        performNoAudioPermission();
                    }
                });
    }

    /**
     * Reached from the permission result, from onResume after settings and from the dialog's
     * second button. Only the two source constants lead anywhere; any other mVideoSource does
     * nothing.
     */
    private void performHasAudioPermission() {
        if (mVideoSource == SOURCE_DEALER_CAR_LIST) {
            //主机厂跳转视频看车,通过scheme来跳
            if (mImDealerCarModel == null || TextUtils.isEmpty(mImDealerCarModel.mTalkUrl)) {
                return;
            }
            if (mOpenVideoListener != null) {
                mOpenVideoListener.onBeforeOpenVideo();
            }
            // The talk URL is opened as a page through OpenAPIService with empty extra parameters.
            Common.getInstance().getService(OpenAPIService.class).openPageWithParams(this, mImDealerCarModel.mTalkUrl, "", "");
        }else if(mVideoSource == SOURCE_DEALER_CARD){//1v1

            openVideo();
        }


    }


    /**
     * The first button sets mOpenSettingPage before opening app settings, so onResume can continue
     * the video flow on return. The second button rechecks permission and proceeds if it is now
     * granted. Both buttons record a click, and the dialog's display is recorded after it is
     * shown.
     */
    private void performNoAudioPermission() {
        new CommonDialog().showDialog(this,
                getString(R.string.video_no_permission_title),
                getString(R.string.video_no_permission_message),
                getString(R.string.video_no_permission_positive_text),
                getString(R.string.video_no_permission_negative_text),
                view -> {
                    mOpenSettingPage = true;
                    Common.getInstance().getService(GzPermissionService.class).openAppSettings(GZDealerImChatActivity.this);
                    new CommonClickTrack(PageType.SESSION_TALK, getClass())
                            .putParams("cartype", getCarType())
                            .putParams("platform", "2")
                            .setEventId("901577071476")
                            .asyncCommit();
                }, view -> {
                    if (Common.getInstance().getService(GzPermissionService.class).checkPermissions()) {
                        performHasAudioPermission();
                    }
                    new CommonClickTrack(PageType.SESSION_TALK, getClass())
                            .putParams("cartype", getCarType())
                            .putParams("platform", "2")
                            .setEventId("901577071477")
                            .asyncCommit();
                });
        new CommonShowTrack(PageType.SESSION_TALK, getClass())
                .putParams("cartype", getCarType())
                .putParams("platform", "2")
                .setEventId("901577071476")
                .asyncCommit();
    }

    /**
     * Returns "3" when no car type has been parsed or copied from a model. The value goes into
     * every tracking call and into the video route bundle.
     */
    public String getCarType() {
        if (TextUtils.isEmpty(mCarType)) {
            return "3";
        }
        return mCarType;
    }

    /**
     * A logged-in user gets agreeAuth at once. Otherwise login starts with the IM_AGREE_AUTH_PHONE
     * source, and the LoginEvent handler calls agreeAuth when a login from that source comes back.
     */
    public void agreeAuthPhone() {
        new CommonClickTrack(PageType.IM_POP, getClass())
                .setEventId("901577074748")
                .asyncCommit();

        if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
            if (mDealerImViewModel != null) {
                mDealerImViewModel.agreeAuth(mChatId);
            }
        } else {
            Common.getInstance().getService(UserService.class).login(this, UserService.LoginSourceConfig.IM_AGREE_AUTH_PHONE);
        }
    }

    /**
     * For each denied permission, the map records whether the system would show a rationale;
     * callers can use this to tell a plain denial from one the system will not ask about again.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsCallback callback = mPermissionsCallbacks.get(requestCode);
        if (callback != null) {
            Set<String> deniedPermissions = PermissionUtil.getDeniedPermissions(permissions);
            Map<String, Boolean> map = new ArrayMap<>();
            for (String deniedPermission : deniedPermissions) {
                //缺乏权限时，是否需要requestPermission
                boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, deniedPermission);
                map.put(deniedPermission, shouldShowRequestPermissionRationale);
            }
            callback.onPermissionResult(permissions, map);
        }
    }

    /**
     * Created in onCreate and attached to the chat panel there. It supplies the custom shortcuts
     * and receives forwarded chat messages.
     */
    private GZImCustomerUiController mGZImCustomerUiController;


    @Override
    public void finish() {
        super.finish();
        // Set after super.finish() so the exit uses the slide-out animation, matching the slide-in
        // from onCreate.
        overridePendingTransition(0, R.anim.slide_right_out);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate, so a destroyed screen no longer receives events.
        EventBusService.getInstance().unregister(this);
    }

    /**
     * Runs on the main thread. finish() does not return from this method, so a kicked user's
     * screen can still reach the auth check below. agreeAuth runs only for logins started by
     * agreeAuthPhone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        if (mUserKicked) {
            finish();
        }
        if (event == null) {
            return;
        }
        if (UserService.LoginSourceConfig.IM_AGREE_AUTH_PHONE == event.mLoginFrom) {//快捷授权登录
            if (mDealerImViewModel != null) {
                mDealerImViewModel.agreeAuth(mChatId);
            }
        }
    }

    /**
     * Only sets the flag; the screen closes on the next login event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserKickoutEvent event) {
        mUserKicked = true;
    }

    /**
     * Ignores messages when mChatId is empty or the message belongs to another conversation. Only
     * type 130 messages are parsed, and only the two card codes below are tracked. A missing
     * bs_ext_config throws in the inner parse and skips tracking. For example, cardCode
     * "car_1v1_video" with an empty carType is tracked as "3".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReceiveChatMsgEvent event) {
        if(event == null) {
            return;
        }
        ChatMsgEntity msgEntity = event.chatMsg;
        if (msgEntity != null && !TextUtils.isEmpty(mChatId)) {
            if (!mChatId.equals(String.valueOf(msgEntity.getConvId()))) {
                return;
            }
            if (msgEntity.getMsgType() == 130) {
                try {
                    String msgContent = msgEntity.getContent();
                    if (TextUtils.isEmpty(msgContent)) {
                        return;
                    }

                    JSONObject obj = new JSONObject(msgContent);
                    String cardCode = obj.optString("cardCode");
                    String bsExtConfig = obj.optString("bs_ext_config");
                    String carType = "";
                    if (bsExtConfig != null) {
                        JSONObject bsExtObdObj = new JSONObject(bsExtConfig);
                        carType = bsExtObdObj.optString("carType");
                    }
                    //商家收到信息
                    if ("car_1v1_video".equals(cardCode)) {
                        new CommonShowTrack(PageType.IM_POP, getClass())
                                .putParams("cartype", TextUtils.isEmpty(carType) ? "3" : carType)
                                .setEventId("901577073444")
                                .asyncCommit();
                    } else if ("car_authorized_mobile_no".equals(cardCode)) {
                        new CommonShowTrack(PageType.IM_POP, getClass())
                                .setEventId("901577074747")
                                .asyncCommit();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Set by the model-based videoOnline; its mTalkUrl is what the car-list branch opens.
     */
    private ImDealerCarModel mImDealerCarModel;


    /**
     * Lets an outside component act just before the talk URL page is opened.
     */
    public interface OpenVideoListener {
        void onBeforeOpenVideo();
    }

    /******************************
     ******************************
     * 本地注册监听和view绑定
     *******************************
     ******************************/

    private void bindData() {
        // Only status 2 with non-null nested data is used. As in initData, the last entry per
        // domain wins and domain 7 is preferred over 13. For example, [7 "", 13 "D"] gives "D". An
        // empty domain list does nothing at all, while the else branch still sends the greeting
        // and reports the failure.
        nativeImBussinessDataMutableLiveData.observe(this, new BaseObserver<Resource<Model<NativeImBussinessData>>>() {
            @Override
            protected void onValue(Resource<Model<NativeImBussinessData>> model) {
                //拉取业务数据
                if(model.status == 2 && model.data != null && model.data.data != null) {
                    NativeImBussinessData bussinessData = model.data.data;
                    if(!EmptyUtil.isEmpty(bussinessData.domainDataList)) {
                        List<NativeImBussinessData.IMGroupDomainData> temps = bussinessData.domainDataList;
                        String supBusinessData = null;
                        String dealerBusinessData = null;
                        for (int i = 0; i < temps.size(); i++) {
                            NativeImBussinessData.IMGroupDomainData data = temps.get(i);
                            if(data.domain == 7) {
                                supBusinessData = data.businessData;
                            } else if(data.domain == 13) {
                                dealerBusinessData = data.businessData;
                            }
                        }

                        mBusinessData = TextUtils.isEmpty(supBusinessData)?dealerBusinessData:supBusinessData;
                        sendClueAndTrackShow();
                        postImSayHello();
                        /**
                         * 请求电话号码
                         */
                        if(!TextUtils.isEmpty(mBusinessData)) {
                            getRemotePhone();
                        }
                    }

                } else {
                    postImSayHello();
                    postSentryBusinessDataError("request-im-chat");
                }
            }
        });

        // A status 2 result stores the phone number, which may be null if the body is empty, and
        // rebuilds the title bar so the phone icon can appear.
        nativeImCarPhoneMutableLiveData.observe(this, new BaseObserver<Resource<Model<String>>>() {
            @Override
            protected void onValue(Resource<Model<String>> modelModel) {
                if(modelModel.status == 2 && modelModel.data != null) {
                    LogHelper.withTag(TAG).error("phone is :" + modelModel.data);
                    mPhoneNum = modelModel.data.data;
                    setTitleBar();
                }
            }
        });


        // Shows a failure toast only for a non-2 status that also carries a message; results with
        // other statuses pass silently.
        nativeImSendCardMutableLiveData.observe(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(Resource<ModelNoData> modelNoDataResource) {
                if(modelNoDataResource.status != 2 && !TextUtils.isEmpty(modelNoDataResource.message)) {
                    ToastUtil.showFail(modelNoDataResource.message);
                }
            }
        });

    }



    /**
     * The function name marks the caller, either "init-data" or "request-im-chat". An empty
     * entrance is sent as the text "null", and any exception while building the report is
     * swallowed so the chat flow continues.
     */
    private void postSentryBusinessDataError(String funtionName) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("chatId", mChatId);
            map.put("uid", Common.getInstance().getService(UserService.class).getUserInfo().userId);
            map.put("imUid", ImAccountManager.getInstance().uid);
            map.put("entrance", TextUtils.isEmpty(mEntrance)?"null":mEntrance);
            map.put("function", funtionName);


            SentryTrack.trackEvent("ImBussinessData获取失败", PageType.IM_POP.name(), map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The result is delivered to the first observer registered in bindData.
     */
    private void getRemoteBussinessData(String chatId, String uid) {
        mNativeImBusinessDataRepository.getBusinessData(nativeImBussinessDataMutableLiveData, chatId, uid);
    }


    /**
     * When agreeing to share the phone succeeds with status 2, PrivanceSenseService records the
     * contact authorisation state as true.
     */
    private void bindAuthPhoneData() {
        if (mDealerImViewModel == null) {
            return;
        }
        mDealerImViewModel.observeAuth(this, new BaseObserver<Resource<Model<ModelWithOneToast>>>() {
            @Override
            protected void onValue(Resource<Model<ModelWithOneToast>> model) {
                if (model.status == 2) {
                    PrivanceSenseService.getInstance().setContactAuthState(true);
                }
            }
        });

    }


    /**
     * Created on first request and reused after that.
     */
    ICustomMsgAdapter mCustomMsgAdapter;

    @Override
    protected ICustomMsgAdapter getCustomMsgAdapter() {
        if (mCustomMsgAdapter == null) {
            mCustomMsgAdapter = new CustomMsgAdapter();
        }
        return mCustomMsgAdapter;
    }


    /**
     * Dials only when a phone number has been fetched. sendPhoneClue runs regardless and returns
     * on its own when there is no business data.
     */
    public void callZuoxi() {
        if(!TextUtils.isEmpty(mPhoneNum)) {
            Dynamic400Service.getInstance().dialPhone(this, mPhoneNum);
        }
        sendPhoneClue();
    }

    /**
     * 转至人工
     * @param distributeText
     */
    public void transToLabor(String distributeText) {
        // Does nothing when mConv is null. On a successful send the hint change is posted through
        // ThreadManager, and a failed send changes nothing.
        if(mConv != null) {
            ImMsgManager.getInstance().sendDistribute(mConv.getConvId() + "", mConv.getConvType(), distributeText, new GZSendChatMsgCallBack() {
                @Override
                public void sendMsgSuccess(ChatMsgEntity entity) {
                    ThreadManager.post(() ->
                            showHint());
                }

                private void showHint() {
                    setPanelHintNewText( "有问题请咨询小呱");
                }

                @Override
                public void sendMsgFail(int errorNumber, String errorDes) {

                }
            });
        }
    }

    /**
     * 发送商家的车源卡片
     * @param clueId
     */
    public void sendCardInfo(String clueId) {
        // A non-numeric chat id throws NumberFormatException to the caller. Business data
        // containing the text "dealer_id" asks the SDK for the card, with the outcome only logged;
        // otherwise a native card is built with the payload {"clueId": clueId}.
        long gid = Long.parseLong(mChatId);
        DataManager.getInstance().getGroup(gid);

        if(!TextUtils.isEmpty(mBusinessData) && mBusinessData.contains("dealer_id")) {
            DealerManager.getInstance().getCardInfo(mConv.getConvType(), mConv.getConvId(), "1", "0", clueId,
                    "car_source_user", "", "", new ICardListener() {
                        @Override
                        public void onGetCardSuccess(CardInfo cardInfo) {
                            LogHelper.info(TAG, "onGetCardSuccess");
                        }

                        @Override
                        public void onGetCardFail(String s) {
                            LogHelper.info(TAG, "onGetCardFail", s);
                        }
                    });

        } else {
            HashMap<String, String> map = new HashMap<>();
            try {
                JSONObject clueIdObj = new JSONObject();
                clueIdObj.put("clueId", clueId);
                map.put("payload", clueIdObj.toString());
                map.put("card_type", "51");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The "card_type" entry in the map is overwritten by the integer card type in
            // sendNativeKefuCard, so the body carries 51 as a number.
            sendNativeKefuCard(51, 7, map);
        }
    }
    
    /**
     * 发起电话来源线索
     */
    public void sendPhoneClue() {
        // Parses the business data and reports a clue with the source "native-im-400-phone", the
        // clue id, dealer id and cpc tag. The result LiveData is created inline and is not
        // observed here.
        if(TextUtils.isEmpty(mBusinessData)) {
            return;
        }
        BusinessDataModel businessData = JSON.parseObject(mBusinessData, BusinessDataModel.class);
        ImIncreaseCluesRepository repository = new ImIncreaseCluesRepository();
        repository.reportIncreaseClues(new MutableLiveData<>(),"native-im-400-phone", businessData.mClueId, businessData.mDealerId, businessData.mCpcTag);
    }

    /**
     * 发送原生卡片
     * @param cardType
     * @param domain
     * @param attach
     */
    public void sendNativeKefuCard(int cardType, int domain, HashMap<String, String> attach) {
        // Needs a non-empty attach map, a local group and a scene_id in the group's msgExtra JSON.
        // getString throws when the key is missing, and a null msgExtra fails in the JSONObject
        // constructor; both are caught, leaving sceneId empty so nothing is sent.
        if (attach == null || attach.isEmpty()) {
            return;
        }

        long gid = Long.parseLong(mChatId);
        GroupEntity group = DataManager.getInstance().getGroup(gid);
        if (group == null) {
            return;
        }
        String msgExtra = group.getMsgExtra();
        String sceneId = "";
        try {
            JSONObject jsonObject = new JSONObject(msgExtra);
            sceneId = jsonObject.getString("scene_id");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(TextUtils.isEmpty(sceneId)) {
            //scene_id为空，不发送卡片
            return;
        }

        // The domain parameter is written first, so an integer "domain" entry in attach replaces
        // it. If that entry fails to parse, the parameter value stays. "extra" holds the raw
        // msgExtra text, not a nested object.
        JSONObject sendBody = new JSONObject();
        try {
            sendBody.put("chat_id", mChatId);
            sendBody.put("scene_id", sceneId);
            sendBody.put("domain", domain);
            sendBody.put("extra", msgExtra);

            for (Map.Entry<String, String> item : attach.entrySet()) {
                // Entries with an empty key or value are dropped. Any key other than sub_card_type
                // or domain is copied as a string.
                if(TextUtils.isEmpty(item.getKey()) || TextUtils.isEmpty(item.getValue())) {
                    continue;
                }
                //这两个字段传int
                if(TextUtils.equals("sub_card_type", item.getKey()) || TextUtils.equals("domain", item.getKey())) {
                    try {
                        sendBody.put(item.getKey(), Integer.parseInt(item.getValue()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                sendBody.put(item.getKey(), item.getValue());
            }
            // Written last, so it overrides any "card_type" the attach map supplied.
            sendBody.put("card_type", cardType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mImSendCardRepository.sendCard(nativeImSendCardMutableLiveData, sendBody.toString());
    }


    /**
     * Shown, for example, after transToLabor's distribute message is sent successfully.
     */
    public void setPanelHintNewText(String hint) {
        mChatPanel.setEditTextHint(hint);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotConnectedEvent event) {
        //这里可以检测连接的错误信息
    }

    @Override
    public void refreshShortcutDisplay() {
        mChatPanel.setShortcutVisibility(false);
    }

    @Override
    public void sendMsg(String extraMessage, int msgType) {
        super.sendMsg(extraMessage, msgType);
        mQuestion = extraMessage;
    }

    private String mQuestion;

    /**
     * Posted through ThreadManager and acts only when the controller has shortcuts. The question
     * is cleared after use, so the next request passes null unless another message has been sent.
     */
    public void refreshCustomShortcutDisplay() {
        ThreadManager.post(() -> {
            if(mGZImCustomerUiController != null && mGZImCustomerUiController.hasShortcuts) {
                mGZImCustomerUiController.requestShortcuts(mQuestion);
                mQuestion = null;
            }
        });
    }


    /**
     * Forwards incoming messages to the UI controller, and is skipped if the controller has not
     * been created.
     */
    public void onReceiveChatMsg(ChatMsgEntity chatMsgEntity) {
        if(mGZImCustomerUiController != null) {
            mGZImCustomerUiController.onMessageReceived(chatMsgEntity);
        }
    }

}
