/*
 * Base fragment for one live-stream room: it reads the room request from its arguments, joins the
 * IM room, starts or resumes the stream and requests room config, leaving layout and UI reactions
 * to subclasses through the abstract hooks. readArguments registers for events and gets the view
 * model, and initViews2 then runs initData, initViews, prepareEnterRoom, observeViewModel and
 * loadRoomData in that order. performAction repeats most of that sequence in place when new
 * arguments name a different room. Most room state sits in the RtcRoomManager singleton, which
 * every step reads and writes. The mic flow runs from a permission check to viewModel.applyMic,
 * then through the apply observer to applyMicUp, and incoming IM messages are routed by opt type
 * in dispatchImMessage.
 */
package com.torsavex.cylavik.bl.content.rtc.room.base;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.bra.BraConfiguration;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.beetle.mp.bsal.api.IPermissionService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.content.rtc.LiveWatchServiceImpl;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.RtcActivity;
import com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo;
import com.torsavex.cylavik.bl.content.rtc.carList.view.RtcRoomCarListDialog;
import com.torsavex.cylavik.bl.content.rtc.config.RtcConfigModel;
import com.torsavex.cylavik.bl.content.rtc.config.RtcRoomConfigModel;
import com.torsavex.cylavik.bl.content.rtc.coupon.CouponServiceManager;
import com.torsavex.cylavik.bl.content.rtc.micset.MicSetDialog;
import com.torsavex.cylavik.bl.content.rtc.model.AuthorTagInfoModel;
import com.torsavex.cylavik.bl.content.rtc.model.AuthorVoiceInfoModel;
import com.torsavex.cylavik.bl.content.rtc.model.CoverageAndTextModel;
import com.torsavex.cylavik.bl.content.rtc.model.IconControlModel;
import com.torsavex.cylavik.bl.content.rtc.model.LiveVoiceInfoModel;
import com.torsavex.cylavik.bl.content.rtc.model.LiveVoiceItemModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcAnthorAgreeMicModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcApplyVoiceModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcCallerInfoModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcCallingUserModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOnlineUserNumModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionTopPartItemModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcRefuseModel;
import com.torsavex.cylavik.bl.content.rtc.model.StoreEnterModel;
import com.torsavex.cylavik.bl.content.rtc.model.VideoStreamModel;
import com.torsavex.cylavik.bl.content.rtc.moreFunction.MoreFunctionDialog;
import com.torsavex.cylavik.bl.content.rtc.room.dialog.RtcAnchorApplyMicDialog;
import com.torsavex.cylavik.bl.content.rtc.room.manager.MicTrackManager;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bl.content.rtc.room.model.LiveInfoModel;
import com.torsavex.cylavik.bl.content.rtc.room.model.LiveStatusModel;
import com.torsavex.cylavik.bl.content.rtc.room.viewmodel.RtcRoomViewModel;
import com.torsavex.cylavik.bl.content.rtc.utils.FloatPermissionUtils;
import com.torsavex.cylavik.bl.content.rtc.view.InputEditDialog;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.ImManagerService;
import com.torsavex.cylavik.bls.api.ImService;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.bls.common.ReportCluesRepository;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.event.ChangeWebViewStatusEvent;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.bls.common.ui.SimpleDialog;
import com.torsavex.cylavik.bls.common.utils.NetChangeHelper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.cylavik.im.imhttplib.callback.RemoteApiCallback;
import com.cylavik.im.imsdk.live.LiveSdkManager;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.remote.bean.RequestLookBean;
import com.cylavik.im.model.remote.bean.UserRoomBean;
import com.cylavik.im.model.remote.bean.UserRoomInfoBean;

import ezy.assist.compat.SettingsCompat;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

// base page for wrapping common live room business logic
public abstract class BaseRoomFragment extends GBaseUiFragment {

    /**
     * Log tag used by the microphone permission callbacks.
     */
    public static final String TAG = "RtcRoomFragment";

    /**
     * Argument key read as a boolean in initData; when true, prepareEnterRoom keeps the float
     * state and loadRoomData fetches room info instead of starting the stream.
     */
    public static final String PARAM_IS_FROM_SMALL = "fromFloat";
    /**
     * Argument key read in initData; together with PARAM_IS_FROM_SMALL it makes onRoomConfigLoaded
     * open the anchor invite dialog.
     */
    public static final String PARAM_FROM_ANCHOR_APPLY = "fromAnchorApply";
    /**
     * Argument key read in initData; on its own it makes onRoomConfigLoaded open the anchor invite
     * dialog once config arrives.
     */
    public static final String PARAM_CALL_ANCHOR_APPLY = "callAnchorApply";

    /**
     * Status codes compared with the status field of the room beans; in this class only STOP and
     * END change the flow, with STOP turning the camera state off and END leaving the room.
     */
    public static final int STATUS_LIVE_WATING = 1;
    public static final int STATUS_LIVE_PALYING = 3;
    public static final int STATUS_LIVE_STOP = 4;
    public static final int STATUS_LIVE_END = 5;
    public static final String SOURCE_TYPE_LIVE = "4";
    public static final String SOURCE_TYPE_LIST = "5";
    /**
     * Obtained in readArguments; several request methods return early while it is still null, so
     * they do nothing before readArguments has run.
     */
    protected RtcRoomViewModel viewModel;
    // The same view model under the name the room pages use.
    protected RtcRoomViewModel roomViewModel;
    /**
     * Room request deserialised from the "key_module_id" argument; it supplies the room id,
     * signature, stream URL, stream type and room type used to start playback.
     */
    public RequestLookBean mInfoModel;
    /**
     * Set to true in onRoomConfigLoaded once a non-null config arrives; resetRoomState does not
     * set it back to false.
     */
    public boolean isConfigOk;
    public String mStoreId;
    /**
     * Copied from mInfoModel.roomId in initData; performAction compares an incoming room id with
     * it, and every IM message and view-model request uses it.
     */
    public String mRoomId;
    public String mClueId;
    public String mAlertBeforeClose;
    /**
     * Read from PARAM_IS_FROM_SMALL in initData, with false when the key is absent.
     */
    public boolean mFromFloat;
    public boolean mFromAnchorApply;
    public boolean mCallAnchorApply;
    /**
     * One-shot flag from "key_auto_mic"; autoMicIfNeeded clears it before starting the mic request
     * so the request runs at most once per value read.
     */
    public boolean mAutoMic;
    /**
     * Created in createInputDialogs; shown by showTopInputDialog and dismissed by
     * dismissInputDialogs.
     */
    protected InputEditDialog bottomInputDialog;
    protected InputEditDialog middleInputDialog;
    protected String extraText;
    protected List<String> quickReplies;
    /**
     * Room config from the config response; showAnchorApplyDialog needs it for the wait time and
     * showCarListDialog for the description text.
     */
    protected RtcRoomConfigModel roomConfig;
    /**
     * Last parsed coverage block from bizData; handleCoverageAndText sets it to null when the
     * block is absent.
     */
    protected CoverageAndTextModel coverageAndText;
    protected RtcRoomCarListDialog carListDialog;
    /**
     * Last value passed to onShowType by the permission service; the permission callbacks log
     * system-dialog codes only when it equals 1.
     */
    protected int permissionShowType;
    protected RtcAnchorApplyMicDialog anchorApplyMicDialog;
    /**
     * Server id of the newest calling-user message handled; 0 means none yet, and older ids are
     * dropped in handleCallingUserMessage.
     */
    private long lastCallingMsgId;
    /**
     * Start time in milliseconds for the page duration that trackPageDuration reports.
     */
    private long pageEnterTime;
    /**
     * Cache store created on first use in saveRoomInfo and kept for later saves.
     */
    private Bra roomInfoCache;

    /**
     * Timeout text taken from the last successful mic apply response.
     */
    protected String applyTimeoutMsg;
    protected Dialog tipDialog;
    /**
     * Only applyForMic writes this flag; every one of its permission callbacks sets it back to
     * false.
     */
    protected boolean isRequestingPermission;  //是否正处于权限请求中

    /**
     * "anchorVoiceInfo" element taken from room bizData; it is passed to MicSetDialog only when
     * that dialog is first built.
     */
    private JsonElement anchorVoiceInfo;
    protected MoreFunctionDialog moreFunctionDialog;
    protected MicSetDialog micSetDialog;
    protected Dialog closeMicDialog;
    /**
     * One-shot flag: the next time the page is hidden, onVisibilityChanged clears it and skips the
     * exit tracking once.
     */
    protected boolean skipNextExitTrack;

    protected NetChangeHelper netChangeHelper;
    /**
     * Set when the user leaves for system settings from a permission prompt; the next permission
     * result clears it and follows the settings-return branch instead of the usual one.
     */
    boolean awaitingSettingReturn = false;

    /**
     * Returns false in every case.
     */
    @Override
    public boolean isCached() {
        return false;
    }

    /**
     * Returns false; page show and duration are reported by trackPageEnter and trackPageDuration
     * in this class.
     */
    @Override
    public boolean isTracked() {
        return false;
    }

    @NonNull
    @Override
    public String getPageName() {
        return PageType.LIVE_ROOM.getName();
    }

    @NonNull
    @Override
    public HashMap<String, String> getPageParams() {
        // Tracking parameters come from the shared room manager, so they describe whatever room it
        // currently holds.
        return RtcRoomManager.getInstance().getTrackingParams();
    }

    @NonNull
    @Override
    public String getPageKey() {
        return getPageName();
    }

    @NonNull
    @Override
    public String getPageFrom() {
        // Page prefix derived from getPageKey, which is the LIVE_ROOM page name.
        return MtiTrackCarExchangeConfig.buildPagePrefix(getPageKey());
    }

    @Override
    public String getPmti() {
        // The parent mti is the live room URL held by the watch service instance.
        return LiveWatchServiceImpl.getInstance().getLiveRoomUrl();
    }

    @Override
    protected Animation createSlideInAnimation() {
        return null;
    }
    @Override
    protected Animation createSlideOutAnimation() {
        return null;
    }

    /**
     * Returns true for every back press.
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }

    /**
     * Order matters: events are registered before any room work, the view model must exist before
     * initViews2 because its steps return early while it is null, and the live-end flag is cleared
     * because trackPageEnter and trackPageDuration skip tracking while it is true.
     */
    @Override
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        EventBusService.getInstance().register(this);
        viewModel = getViewModelProvider().get(RtcRoomViewModel.class);
        roomViewModel = viewModel;
        RtcRoomManager.getInstance().setLiveEnd(false);
    }

    @Override
    public void initViews2(View view, Bundle bundle) {
        // The steps run in a fixed order: initData fills the ids that prepareEnterRoom uses to
        // join the IM room, observers are attached before loadRoomData issues the config request,
        // and the false argument selects the first-entry stream path.
        super.initViews2(view, bundle);
        initData();
        initViews();
        prepareEnterRoom();
        observeViewModel();
        loadRoomData(false);
    }

    /**
     * Handles new arguments while the fragment stays alive, switching to another room in place; a
     * request with the same room id as mRoomId is ignored.
     */
    @Override
    public void performAction() {
        super.performAction();
        Bundle bundle = getArguments();
        if(bundle == null)
            return;

        RequestLookBean requestLookBean = (RequestLookBean) bundle.getSerializable("key_module_id");

        if (requestLookBean == null) {
            return;
        }
        String roomId = requestLookBean.roomId;
        if (!TextUtils.isEmpty(mRoomId) && mRoomId.equals(roomId)) {
            //进入相同的房间，不响应
            return;
        }
        RtcRoomManager.getInstance().setLiveEnd(false);

        // The exit is tracked before resetRoomState and initData, so the reported duration and
        // parameters still belong to the old room.
        if(getVisibility2() == 0) // 当前页面可见，则进行页面退出trace打点
               trackPageExit();

        // resetRoomState reads the already-replaced arguments to decide whether the RTC connection
        // should be cached for the new room.
        resetRoomState();
        initData();
        prepareEnterRoom();
        // true selects startRoomWithSignature, which starts play with the switch flag instead of
        // the first-entry path.
        loadRoomData(true);

        // 0 is View.VISIBLE; the enter time is reset only when the page is shown, so the next
        // duration starts at the new room.
        if(getVisibility2() == 0){
            pageEnterTime = System.currentTimeMillis();
            trackPageEnter();
        }
    }

    // implemented by subclass
    protected abstract void initRoomParams();
    /**
     * Called by prepareEnterRoom before the IM room is joined.
     */
    protected abstract void prepareRoomManager();
    /**
     * Called at the end of prepareEnterRoom, after the online-sale flag has been set on the room
     * manager.
     */
    protected abstract void onRoomTypeResolved();
    /**
     * Called only from initViews2; a room switch through performAction does not rebuild the views.
     */
    protected abstract void initViews();
    /**
     * Called with false by resetRoomState and showAnchorApplyDialog, and with true when the apply
     * response type is "4".
     */
    protected abstract void setMicVisible(boolean visible);
    protected abstract void setCallerName(String name);
    protected abstract void sendKfMessage(String msg, boolean noUpdate);
    /**
     * Called with true from applyMicUp and with false from closeMicWithReason and resetRoomState.
     */
    protected abstract void onMicStateChanged(boolean isUp);
    /**
     * Called after a quick reply, after text from an input dialog, and on NativeApiSendChatEvent.
     */
    protected abstract void onMessageSent();
    /**
     * Receives the value passed to setRoomDialogShowing.
     */
    protected abstract void onRoomSwitchDismiss(boolean isVisible);
    /**
     * Receives the room manager's apply wait time when the apply response type is "4".
     */
    protected abstract void onWaitTimeUpdated(int seconds);
    protected abstract void onCoverageUpdated(CoverageAndTextModel coverageAndTextModel);
    protected abstract void onRefuseReceived();
    protected abstract void showFloatView(int type, float progress, String time);
    /**
     * Called from both room-info callbacks after room type and car dealer have been stored on the
     * room manager.
     */
    protected abstract void onRoomInfoUpdated();
    protected abstract void refreshAll();
    /**
     * Called at the end of observeViewModel so subclasses add their observers after the three
     * shared ones.
     */
    protected abstract void observeExtraData();
    /**
     * Called by leaveRoom with its finishPage value, before the live-end flag is set.
     */
    protected abstract void onLeaveRoom(boolean finishActivity);
    /**
     * Called near the end of resetRoomState, after dialogs are dismissed and the end event is
     * posted.
     */
    protected abstract void onRoomExit();

    // configuration
    protected abstract void onConfigApplied();

    // room events
    protected abstract void onRoomLoaded();
    /**
     * Called from fetchLiveRoomInfo for every status except STATUS_LIVE_END.
     */
    protected abstract void onRoomInfoFetched(UserRoomInfoBean info);
    /**
     * Called from enterLiveRoom for every status except STATUS_LIVE_END.
     */
    protected abstract void onUserEntered(UserRoomBean room);

    // im events
    protected abstract void onStoreEntered(String storeId);
    /**
     * Receives true with the response message on status 2, or false with the error message on
     * status -1.
     */
    protected abstract void onApplyResult(boolean success, String msg);
    /**
     * Called from onFragmentVisible, after enter tracking and closing the float.
     */
    protected abstract void onPageResumed();
    /**
     * Called from fetchLiveRoomInfo only when refreshStatus is true and the room has not ended.
     */
    protected abstract void onRoomStatusRefresh();

    /**
     * Default does nothing; handleBizData calls it with the parsed "storeAuthorTagInfo" block.
     */
    protected void onAuthorTagInfo(AuthorTagInfoModel authorTagInfoModel) {
    }

    /**
     * Default does nothing; handleBizData calls it for "gzAuthorVoiceInfo", and for
     * "gzSaleVoiceInfo" when the room is not an online-sale room.
     */
    protected void onAuthorVoiceInfo(AuthorVoiceInfoModel model) {
    }

    /**
     * Default does nothing; handleBizData calls it for "gzSaleVoiceInfo" only when the live status
     * marks an online-sale room.
     */
    protected void onOnlineSaleVoiceInfo(AuthorVoiceInfoModel model) {

    }

    /**
     * Default does nothing; receives the parsed calling-user model, which may be null when parsing
     * gave nothing.
     */
    protected void onCallingUserUpdated(RtcCallingUserModel model) {
    }

    protected void onForbidVoiceControl(IconControlModel.ForbidVoiceControl model) {
    }

    /**
     * Both input dialogs get the same quick-reply list; a tapped item's text is sent as a user
     * message and the dialog closes, while a blank item is ignored. It must run after
     * createInputDialogs, or both null checks skip the binding.
     */
    protected void bindQuickReplyClicks() {
        if (bottomInputDialog != null) {
            bottomInputDialog.setQuestions(quickReplies, (parent, view, position, id) -> {
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    if (textView.getText() != null && !TextUtils.isEmpty(textView.getText().toString())) {
                        RtcRoomManager.getInstance().sendUserMsg(textView.getText().toString(), false);
                        bottomInputDialog.dismiss();
                        onMessageSent();
                    }
                }
            }, null);
        }
        if (middleInputDialog != null) {
            middleInputDialog.setQuestions(quickReplies, (parent, view, position, id) -> {
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    if (textView.getText() != null && !TextUtils.isEmpty(textView.getText().toString())) {
                        RtcRoomManager.getInstance().sendUserMsg(textView.getText().toString(), false);
                        middleInputDialog.dismiss();
                        onMessageSent();
                    }
                }
            }, null);
        }
    }

    /**
     * Typed text goes through sendReplaceUserMsg, whereas quick replies go through sendUserMsg;
     * each call replaces the previous dialog instances without dismissing them.
     */
    protected void createInputDialogs() {
        bottomInputDialog = new InputEditDialog(getHostActivity(), 0f, text -> {
            RtcRoomManager.getInstance().sendReplaceUserMsg(text, false);
            onMessageSent();
        });
        middleInputDialog = new InputEditDialog(getHostActivity(), 0.6F, text -> {
            RtcRoomManager.getInstance().sendReplaceUserMsg(text, false);
            onMessageSent();
        });
    }

    public void releaseRtcRoom() {
        RtcRoomManager.getInstance().exitRoom();
    }

    /**
     * The flag is cleared before applyForMic so a repeated room callback cannot start a second
     * request.
     */
    public void autoMicIfNeeded() {
        if (mAutoMic) {
            mAutoMic = false;
            applyForMic();
        }
    }

    public void onRoomReady() {
    }

    protected String getImUserId() {
        return Common.getInstance().getService(ImManagerService.class).getImUserId();
    }

    /**
     * Shows the bottom dialog and tracks the click with position "bottom"; the click is tracked
     * even when the dialog does not exist, while the web-view event is posted only when the dialog
     * is shown.
     */
    protected void showTopInputDialog() {
        boolean isUpMic = RtcRoomManager.getInstance().isUpMic();

        String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "live", "comment", "");
        TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                .setMti(mti)
                .putAll(getPageParams())
                .put("position", "bottom")
                .put("micstatus", isUpMic ? "1" : "0")
                .getParams());


        if (bottomInputDialog != null) {
            bottomInputDialog.show();
            EventBusService.getInstance().post(new ChangeWebViewStatusEvent(1, "live_input"));
        }
    }

    /**
     * Same flow as showTopInputDialog, but for the middle dialog and with position "middle".
     */
    protected void showMiddleInputDialog() {
        boolean isUpMic = RtcRoomManager.getInstance().isUpMic();

        String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "live", "comment", "");
        TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                .setMti(mti)
                .putAll(getPageParams())
                .put("position", "middle")
                .put("micstatus", isUpMic ? "1" : "0")
                .getParams());

        if (middleInputDialog != null) {
            middleInputDialog.show();
            EventBusService.getInstance().post(new ChangeWebViewStatusEvent(1, "live_input"));
        }
    }

    /**
     * Uses the clue id currently on the room manager, set from car-info messages and bizData,
     * rather than mClueId; the clue report gets a fresh MutableLiveData, so its result is not
     * observed here.
     */
    public void reportLiveCall() {
        if (viewModel == null) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable()) {
            showNoNetworkToast();
            return;
        }
        String clueId = RtcRoomManager.getInstance().getSayingClueId();
        viewModel.requestCallExpert(mRoomId, mStoreId, clueId);
        new ReportCluesRepository().reportClues(new MutableLiveData<>(), clueId, mStoreId, "live_video_call_kf", "", mRoomId, "");
    }

    /**
     * Forwards name as the message text and needInsert as the noUpdate flag of sendKfMessage.
     */
    public void forwardToKfInput(String time, String name, boolean needInsert) {
        sendKfMessage(name, needInsert);
    }

    public void updateFloatView(int type, float progress, String time) {
        showFloatView(type, progress, time);
    }

    public void refreshPage() {
        refreshAll();
    }

    /**
     * Only the already-granted callback acts: it checks the overlay permission again, then
     * finishes the host activity and attaches the float window to the room.
     */
    public void requestFloatPermission() {
        FloatPermissionUtils.requestFloatPermission(
                getHostActivity(),
                new FloatPermissionUtils.FloatPmisClickListener() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onAlreadyGranted() {
                        if (SettingsCompat.canDrawOverlays(getHostActivity())) {
                            getHostActivity().finish();
                            RtcRoomManager.getInstance().attachFloatToRoom();
                        }
                    }
                }
        );
    }

    /**
     * Visibility is View.VISIBLE or another value; hiding tracks the page exit unless the one-shot
     * skip flag is set.
     */
    @Override
    protected void onVisibilityChanged(int visibility) {
        super.onVisibilityChanged(visibility);

        boolean imAvailable = Common.getService(ImService.class).isImAvailable(getHostActivity());

        if (visibility == View.VISIBLE) {
            // While IM is reported available, becoming visible neither tracks entry nor closes the
            // float.
            if (imAvailable) {
                return;
            }
            onFragmentVisible();
        } else {
            if (skipNextExitTrack) {
                skipNextExitTrack = false;
                return;
            }
            trackPageExit();
        }
    }

    /**
     * The result arrives through the voice-info observer set up in observeViewModel.
     */
    public void requestRoomDetail() {
        if (viewModel == null) {
            return;
        }
        if (mInfoModel == null || TextUtils.isEmpty(mInfoModel.roomId)) {
            return;
        }
        viewModel.requestVoiceInfo(mInfoModel.roomId);
    }

    /**
     * User-started mic request. It does nothing while already on the mic, otherwise creates a new
     * mic id for this attempt and logs step 1000. Once the permission is granted,
     * refreshRoomIfSameRoom sends the apply request.
     */
    public void applyForMic() {
        if (RtcRoomManager.getInstance().isUpMic()) {
            return;
        }

        MicTrackManager.getInstance().generateMicId(); //生成唯一的micId
        LiveInfoModel liveInfo = RtcRoomManager.getInstance().getLiveInfo();
        Map<String, String> extraInfo = new HashMap<>(1);
        extraInfo.put(MicTrackManager.KEY_MIC_INVITER, String.valueOf(MicTrackManager.VALUE_MIC_INVITER_USER));
        MicTrackManager.getInstance().trackMicFlow(liveInfo, MicTrackManager.CODE_MIC_1000, extraInfo);

        //留存点击上麦状态
        RtcRoomManager.getInstance().setApplyRoomId(mRoomId);

        String[] permissions = {"android.permission.RECORD_AUDIO"};
        if (Common.getInstance().getService(IPermissionService.class).hasPermissions(getHostActivity(), permissions)) { //有麦克风权限
            MicTrackManager.getInstance().trackMicFlow(liveInfo, MicTrackManager.CODE_MIC_1100, null);
            refreshRoomIfSameRoom();
            isRequestingPermission = false;
        } else {
            isRequestingPermission = true;

            String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "live", "micpopup", "");
            // Reports that the microphone prompt is being shown.
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                    .setMti(mti)
                    .putAll(getPageParams())
                    .getParams());

            String title = getContext().getString(R.string.record_audio_live_watch_title);
            String desc = getContext().getString(R.string.record_audio_live_watch_desc);
            IPermissionService.PermissionModel model = new IPermissionService.PermissionModel("android.permission.RECORD_AUDIO", title, desc);
            // The host activity must be a FragmentActivity, or this cast throws.
            Common.getInstance().getService(IPermissionService.class).requestPermissionModels((FragmentActivity) getHostActivity(),
                    new IPermissionService.PermissionModel[]{model},
                    new IPermissionService.RequestPermissionListener() {
                        @Override
                        public void onRequestResult(@NonNull String[] permissions, List<String> grantedList, List<String> unGrantedList) {
                            LogHelper.withTag(TAG).debug("permission onSuccess");
                            // Coming back from settings, the cached room info is cleared instead
                            // of logging the system-dialog result.
                            if (awaitingSettingReturn) {
                                awaitingSettingReturn = false;
                                clearRoomInfoCache();
                            } else if (1 == permissionShowType) { // 先判断是否为系统弹框
                                // 系统弹框确定
                                LiveInfoModel liveInfo = RtcRoomManager.getInstance().getLiveInfo();
                                MicTrackManager.getInstance().trackMicFlow(liveInfo, MicTrackManager.CODE_MIC_1120, null);
                            }
                            trackMicPopup(false, "允许");
                            // The apply is sent only when something was granted and the permission
                            // service allows background pop; otherwise the flag is cleared with no
                            // request.
                            if (!EmptyUtil.isEmpty(grantedList) && Common.getService(IPermissionService.class).isBackgroundPopAllowed()) {
                                refreshRoomIfSameRoom();
                                clearRoomInfoCache();
                            }
                            isRequestingPermission = false;
                        }

                        @Override
                        public void onPermissionDenied(@NonNull String[] permissions, List<String> unPermissionList) {
                            LogHelper.withTag(TAG).debug("permission onFailure");
                            if (awaitingSettingReturn) {
                                awaitingSettingReturn = false;
                                clearRoomInfoCache();
                            } else if (1 == permissionShowType) { // 先判断是否为系统弹框
                                // 系统弹框拒绝
                                LiveInfoModel liveInfo = RtcRoomManager.getInstance().getLiveInfo();
                                MicTrackManager.getInstance().trackMicFlow(liveInfo, MicTrackManager.CODE_MIC_1122, null);
                            }
                            trackMicPopup(false, "禁止");
                            isRequestingPermission = false;
                        }
                    }, new IPermissionService.SettingPermissionListener() {
                        @Override
                        public void onSettingReturned() {
                            LogHelper.withTag(TAG).debug("permission onSetting");
                            // Marks the settings trip and saves room ids with source 1, so the
                            // next permission result takes the settings-return branch.
                            awaitingSettingReturn = true;
                            trackMicPopup(false, "去设置");
                            saveRoomInfo(1);
                            isRequestingPermission = false;

                            LiveInfoModel liveInfo = RtcRoomManager.getInstance().getLiveInfo();
                            MicTrackManager.getInstance().trackMicFlow(liveInfo, MicTrackManager.CODE_MIC_1123, null);
                        }

                        @Override
                        public void onCancel() {
                            LogHelper.withTag(TAG).debug("permission onCancel");
                            trackMicPopup(false, "取消");
                            isRequestingPermission = false;

                            LiveInfoModel liveInfo = RtcRoomManager.getInstance().getLiveInfo();
                            MicTrackManager.getInstance().trackMicFlow(liveInfo, MicTrackManager.CODE_MIC_1124, null);
                        }
                    }, new IPermissionService.OnRequestShowListener() {
                        @Override
                        public void onShowType(int type) {
                            // The type is stored for the result callbacks; 1 selects code 1111 and
                            // any other value code 1112.
                            permissionShowType = type;
                            if (1 == type) { // 系统弹框
                                LiveInfoModel liveInfo = RtcRoomManager.getInstance().getLiveInfo();
                                MicTrackManager.getInstance().trackMicFlow(liveInfo, MicTrackManager.CODE_MIC_1111, null);
                            } else {
                                LiveInfoModel liveInfo = RtcRoomManager.getInstance().getLiveInfo();
                                MicTrackManager.getInstance().trackMicFlow(liveInfo, MicTrackManager.CODE_MIC_1112, null);
                            }
                        }
                    });
        }
    }

    /**
     * Sends the apply only when the network is up, the live has not ended and the stored apply
     * room equals the current room. Example: tap in room "A", switch to "B" before granting, and
     * the check "A" equals "B" fails, so nothing is sent.
     */
    private void refreshRoomIfSameRoom() {
        if (!NetworkUtil.isNetworkAvailable()) {
            showNoNetworkToast();
            return;
        }
        String check = RtcRoomManager.getInstance().getApplyRoomId();
        if(!RtcRoomManager.getInstance().isLiveEnd() && !TextUtils.isEmpty(check) && check.equals(mRoomId)) {
            if (viewModel != null) {
                viewModel.applyMic(mRoomId, mClueId);
            }

            // Clearing the stored room id makes a second call send nothing until the next tap
            // records it again.
            RtcRoomManager.getInstance().setApplyRoomId(null);

            LiveInfoModel liveInfo = RtcRoomManager.getInstance().getLiveInfo();
            MicTrackManager.getInstance().trackMicFlow(liveInfo, MicTrackManager.CODE_MIC_1210, null);
        }
    }

    // 申请连麦
    private void requestRecordAudioPermission() {
        RtcRoomManager.getInstance().setApplyRoomId(mRoomId);
        String[] permissions = {"android.permission.RECORD_AUDIO"};
        if(Common.getInstance().getService(IPermissionService.class).
                hasPermissions(getHostActivity(), permissions)) {

            //录音权限存在，直接上麦
            LiveInfoModel liveInfo = RtcRoomManager.getInstance().getLiveInfo();
            MicTrackManager.getInstance().trackMicFlow(liveInfo, MicTrackManager.CODE_MIC_2400, null);
            applyMicUp(true);
        } else {
            String title = getContext().getString(R.string.record_audio_live_watch_title);
            String desc = getContext().getString(R.string.record_audio_live_watch_desc);
            IPermissionService.PermissionModel model = new IPermissionService.PermissionModel("android.permission.RECORD_AUDIO", title, desc);
            Common.getInstance().getService(IPermissionService.class).requestPermissionModels(
                    (FragmentActivity)getHostActivity(),
                    new IPermissionService.PermissionModel[]{model},
                    new IPermissionService.RequestPermissionListener() {
                        @Override
                        public void onRequestResult(@NonNull String[] permissions, List<String> grantedList, List<String> unGrantedList) {
                            // 录音权限申请成功
                            LogHelper.withTag(TAG).debug("permission onSuccess");
                            if (1 == permissionShowType) { // 先判断是否为系统弹框
                                // 系统弹框确定
                                LiveInfoModel liveInfo = RtcRoomManager.getInstance().getLiveInfo();
                                MicTrackManager.getInstance().trackMicFlow(liveInfo, MicTrackManager.CODE_MIC_2420, null);
                            }
                            trackMicPopup(true, "允许");
                            // After a settings trip the grant goes through refreshRoomIfSameRoom,
                            // which applies only if the user is still in the same room.
                            if (awaitingSettingReturn) {
                                awaitingSettingReturn = false;
                                refreshRoomIfSameRoom();
                                clearRoomInfoCache();
                            } else {
                                applyMicUp(true);
                            }
                        }

                        @Override
                        public void onPermissionDenied(@NonNull String[] permissions, List<String> unPermissionList) {
                            LogHelper.withTag(TAG).debug("permission onFailure");
                            if (awaitingSettingReturn) {
                                awaitingSettingReturn = false;
                                clearRoomInfoCache();
                            } else if (1 == permissionShowType) { // 先判断是否为系统弹框
                                // 系统弹框拒绝
                                LiveInfoModel liveInfo = RtcRoomManager.getInstance().getLiveInfo();
                                MicTrackManager.getInstance().trackMicFlow(liveInfo, MicTrackManager.CODE_MIC_2422, null);
                            }
                            trackMicPopup(true, "禁止");

                            // A refusal tells the room over IM, with type 12 and content
                            // {"mic":"0"}, that the user will not take the mic.
                            sendMicOffTrack();
                        }
                    }, new IPermissionService.SettingPermissionListener() {
                        @Override
                        public void onSettingReturned() {
                            awaitingSettingReturn = true;
                            LogHelper.withTag(TAG).debug("permission onSetting");
                            LiveInfoModel liveInfo = RtcRoomManager.getInstance().getLiveInfo();
                            MicTrackManager.getInstance().trackMicFlow(liveInfo, MicTrackManager.CODE_MIC_2423, null);
                            trackMicPopup(true, "去设置");
                            // Tells the room over IM that the user went to settings, then saves
                            // room ids with source 2.
                            sendGoSettingMessage();
                            saveRoomInfo(2);
                        }

                        @Override
                        public void onCancel() {
                            LogHelper.withTag(TAG).debug("permission onCancel");
                            LiveInfoModel liveInfo = RtcRoomManager.getInstance().getLiveInfo();
                            MicTrackManager.getInstance().trackMicFlow(liveInfo, MicTrackManager.CODE_MIC_2424, null);
                            trackMicPopup(true, "取消");

                            sendMicOffTrack();
                        }
                    }, new IPermissionService.OnRequestShowListener() {
                        @Override
                        public void onShowType(int type) {
                            permissionShowType = type;
                            if (1 == type) { // 系统弹框
                                LiveInfoModel liveInfo = RtcRoomManager.getInstance().getLiveInfo();
                                MicTrackManager.getInstance().trackMicFlow(liveInfo, MicTrackManager.CODE_MIC_2411, null);
                            } else {
                                LiveInfoModel liveInfo = RtcRoomManager.getInstance().getLiveInfo();
                                MicTrackManager.getInstance().trackMicFlow(liveInfo, MicTrackManager.CODE_MIC_2412, null);
                            }
                        }
                    });
        }
    }

    /**
     * Puts the user on the mic: calls leaveMic with true and 10, updates the UI hook, then sends
     * IM type 13. bizData is {"micId":"<id>"} when a mic id exists and null otherwise. submitApply
     * selects code 2510 for the anchor flow or 1310 for the server or message flow.
     */
    private void applyMicUp(boolean submitApply) {
        RtcRoomManager.getInstance().leaveMic(true, 10, null);
        onMicStateChanged(true);
        String micId = MicTrackManager.getInstance().getMicId();
        String bizData = null;
        if (!TextUtils.isEmpty(micId)) {
            Map<String, String> map = new HashMap<>();
            map.put("micId", micId);
            bizData = JsonUtil.toJson(map);
        }
        sendImMessage(13, null, bizData);
        LiveInfoModel liveInfo = RtcRoomManager.getInstance().getLiveInfo();
        if (submitApply) {
            MicTrackManager.getInstance().trackMicFlow(liveInfo, MicTrackManager.CODE_MIC_2510, null);
        } else {
            MicTrackManager.getInstance().trackMicFlow(liveInfo, MicTrackManager.CODE_MIC_1310, null);
        }
    }

    /**
     * Builds {"goSetting":"1"} as content; any exception from JSON building or sending is only
     * printed.
     */
    private void sendGoSettingMessage() {
        try {
            JSONObject object = new JSONObject();
            object.put("goSetting", "1");
            String content = object.toString();
            String micId = MicTrackManager.getInstance().getMicId();
            String bizData = null;
            if (!TextUtils.isEmpty(micId)) {
                Map<String, String> map = new HashMap<>();
                map.put("micId", micId);
                bizData = JsonUtil.toJson(map);
            }
            sendImMessage(12, content, bizData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends type 12 with content {"mic":"0"} and the same optional micId bizData as
     * sendGoSettingMessage.
     */
    private void sendMicOffTrack() {
        try {
            JSONObject object = new JSONObject();
            object.put("mic", "0");
            String content = object.toString();
            String micId = MicTrackManager.getInstance().getMicId();
            String bizData = null;
            if (!TextUtils.isEmpty(micId)) {
                Map<String, String> map = new HashMap<>();
                map.put("micId", micId);
                bizData = JsonUtil.toJson(map);
            }
            sendImMessage(12, content, bizData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every IM message from this class goes to the current mRoomId with null as the last argument.
     */
    private void sendImMessage(int type, String content, String bizData) {
        Common.getInstance().getService(ImManagerService.class).sendLiveMessage(type, content, bizData, mRoomId, null);
    }

    /**
     * Resets the enter time so the next duration counts from now, tracks entry, and closes any
     * float window.
     */
    private void onFragmentVisible() {
        pageEnterTime = System.currentTimeMillis(); // 修正进入页面时间
        trackPageEnter();
        RtcRoomManager.getInstance().closeFloat();
        onPageResumed();
    }

    /**
     * Reads every argument again on each call, and restoreRoomInfoCache consumes the cached entry
     * each time. Without a RequestLookBean, mRoomId keeps its previous value and initRoomParams is
     * skipped.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mFromFloat = bundle.getBoolean(PARAM_IS_FROM_SMALL);
            mFromAnchorApply = bundle.getBoolean(PARAM_FROM_ANCHOR_APPLY);
            mCallAnchorApply = bundle.getBoolean(PARAM_CALL_ANCHOR_APPLY);
            mClueId = bundle.getString("key_clue_id");
            mStoreId = bundle.getString("key_store_id");
            mInfoModel = (RequestLookBean) bundle.getSerializable("key_module_id");
            mAlertBeforeClose = bundle.getString("key_alert_before_close");
            mAutoMic = bundle.getBoolean("key_auto_mic", false);
            restoreRoomInfoCache();
        }
        if (mInfoModel == null) {
            return;
        }
        mRoomId = mInfoModel.roomId;
        initRoomParams();
    }

    /**
     * Unless coming from the float, float state and visibility are reset before the IM room is
     * joined with mRoomId; roomType 5 marks the room as an online-sale room.
     */
    private void prepareEnterRoom() {
        if (!mFromFloat) {
            RtcRoomManager.getInstance().setFloatState(false);
            RtcRoomManager.getInstance().setFloatVisible(false);
        }
        prepareRoomManager();
        Common.getInstance().getService(ImManagerService.class).joinImRoom(mRoomId);
        RtcRoomManager.getInstance().setRoomArguments(getArguments());
        if (mInfoModel != null) {
            RtcRoomManager.getInstance().setOnlineSaleRoom(mInfoModel.roomType == 5);
        }
        onRoomTypeResolved();
    }

    /**
     * Each observer acts only on the statuses it checks: config and voice info on status 2, and
     * mic apply on 2 and -1; other statuses are ignored.
     */
    private void observeViewModel() {
        if (viewModel == null)
            return;

        viewModel.observeLiveConfig(this, new BaseObserver<Resource<Model<RtcConfigModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<RtcConfigModel>> resource) {
                if (resource.status == 2 && resource.model != null) {
                    RtcConfigModel data = resource.model.data;
                    onRoomConfigLoaded(data);
                }
            }
        });

        viewModel.observeVoiceInfo(this, new BaseObserver<Resource<Model<LiveVoiceInfoModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<LiveVoiceInfoModel>> resource) {
                if (resource.status == 2) {
                    Model<LiveVoiceInfoModel> model = resource.model;
                    // A missing payload clears the voice info rather than leaving the previous
                    // room's list.
                    if (model == null || model.data == null) {
                        RtcRoomManager.getInstance().setVoiceInfo(false, null);
                    } else {
                        LiveVoiceInfoModel data = model.data;
                        RtcRoomManager.getInstance().setVoiceInfo(data.showVoiceInfo(), data.voiceInfoList);
                    }
                }
            }
        });

        viewModel.observeApplyMic(this, new BaseObserver<Resource<Model<RtcApplyVoiceModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<RtcApplyVoiceModel>> resource) {
                switch (resource.status) {
                    case 2:
                        // The response is applied before onApplyResult so the hook sees the
                        // updated mic state.
                        handleApplyVoiceResponse(resource.model);
                        onApplyResult(true, resource.model != null ? resource.model.message : null);
                        break;
                    // Failure logs code 1244 with the error message as detail.
                    case -1:
                        String errMsg = resource.message;
                        onApplyResult(false, errMsg);
                        Map<String, String> errInfo = new HashMap<>(1);
                        errInfo.put(MicTrackManager.KEY_ERR_DETAIL, errMsg);
                        LiveInfoModel liveInfo = RtcRoomManager.getInstance().getLiveInfo();
                        MicTrackManager.getInstance().trackMicFlow(liveInfo, MicTrackManager.CODE_MIC_1244, errInfo);
                        break;
                }
            }
        });
        observeExtraData();
    }

    /**
     * Stores the config, then opens the anchor invite dialog when the page came from the float
     * with an anchor apply, or when a call apply was requested. Example: mFromFloat false and
     * mCallAnchorApply true gives the dialog.
     */
    private void onRoomConfigLoaded(RtcConfigModel data) {
        if (data == null) {
            return;
        }
        roomConfig = data.roomConfigModel;
        isConfigOk = true;
        onConfigApplied();

        if ((mFromFloat && mFromAnchorApply) || mCallAnchorApply) {
            showAnchorApplyDialog();
        }
    }

    /**
     * An empty clue id sends no car-card request.
     */
    private void queryClueDetail(String clueId) {
        if (TextUtils.isEmpty(clueId)) {
            return;
        }
        viewModel.requestCarCard(clueId, mRoomId);
    }

    /**
     * A bizData that is not an object throws and is caught, leaving anchorVoiceInfo as it was; an
     * object without the key sets it to null.
     */
    private void parseAnchorVoiceInfo(JsonElement bizData) {
        try {
            if (bizData != null && !(bizData instanceof JsonNull)) {
                JsonObject jsonObject = bizData.getAsJsonObject();
                if (jsonObject != null) {
                    anchorVoiceInfo = jsonObject.get("anchorVoiceInfo");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First-entry path: room info is set even for an ended room, an ended room leaves without
     * finishing the page, and play starts only when a signature exists.
     */
    private void startRoomStream() {
        if (mInfoModel != null) {
            RtcRoomManager.getInstance().setPageKey(getPageKey());
            RtcRoomManager.getInstance().setRoomInfo(mRoomId, mStoreId, mClueId, mInfoModel.signature, mInfoModel.rtmpUrl, mInfoModel.streamType, mInfoModel.rtcSdkAppId, mInfoModel.supplierType);
        }
        if (mInfoModel != null && mInfoModel.status == STATUS_LIVE_END) {
            leaveRoom(false);
            return;
        }
        if (mInfoModel == null || TextUtils.isEmpty(mInfoModel.signature)) {
            return;
        }
        RtcRoomManager.getInstance().startPlay(false);
    }

    /**
     * Room-switch path: requires a signature, does not check for an ended room or set the page
     * key, and starts play with true.
     */
    private void startRoomWithSignature() {
        if (mInfoModel == null || TextUtils.isEmpty(mInfoModel.signature)) {
            return;
        }
        RtcRoomManager.getInstance().setRoomInfo(mRoomId, mStoreId, mClueId, mInfoModel.signature, mInfoModel.rtmpUrl, mInfoModel.streamType, mInfoModel.rtcSdkAppId, mInfoModel.supplierType);
        RtcRoomManager.getInstance().startPlay(true);
    }


    /**
     * Clears the old room before entering the new one: restores the screen, takes the user off the
     * mic with reason 5, switches the RTC connection, clears room flags and closes every dialog.
     * An exception in any step skips the rest and is only printed.
     */
    private void resetRoomState() {
        try {
            Bundle nBundle = getArguments();

            setRoomDialogShowing(false);

            if(RtcRoomManager.getInstance().isUpMic()) {
                closeMicWithReason(5, "switchRoom");
            }
            //切换直播间时，缓存RTC
            boolean needCacheRtc = false;
            if (nBundle != null) {
                RequestLookBean nRequestLookBean = (RequestLookBean) nBundle.getSerializable("key_module_id");
                // The RTC connection is cached only when the new room has an RTMP URL and stream
                // type 2.
                if (nRequestLookBean != null && !TextUtils.isEmpty(nRequestLookBean.rtmpUrl) && nRequestLookBean.streamType == 2) {
                    needCacheRtc = true;
                }
            }
            RtcRoomManager.getInstance().switchRoom(needCacheRtc);

            setMicVisible(false);
            RtcRoomManager.getInstance().stopRtcPush();
            RtcRoomManager.getInstance().setSayingClueId("");
            RtcRoomManager.getInstance().setStoreEnter(false);

            if (carListDialog != null && carListDialog.isShowing()) {
                carListDialog.dismiss();
            }
            if (moreFunctionDialog != null && moreFunctionDialog.isShowing()) {
                moreFunctionDialog.dismiss();
            }
            if (micSetDialog != null && micSetDialog.isShowing()) {
                micSetDialog.dismiss();
            }
            // Dropping the instance makes showMicSetDialog build a new one with the new room id
            // and voice info.
            micSetDialog = null;
            if (anchorApplyMicDialog != null && anchorApplyMicDialog.isShowing()) {
                anchorApplyMicDialog.dismiss();
            }
            if (tipDialog != null && tipDialog.isShowing()) {
                tipDialog.dismiss();
            }

            if (closeMicDialog != null && closeMicDialog.isShowing()) {
                closeMicDialog.dismiss();
            }

            dismissInputDialogs();

            EventBusService.getInstance().post(new LiveWatchService.RtcRoomEndEvent());

            onRoomExit();

            onMicStateChanged(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void dismissInputDialogs() {
        if (bottomInputDialog != null && bottomInputDialog.isShowing()) {
            bottomInputDialog.dismiss();
        }

        if (middleInputDialog != null && middleInputDialog.isShowing()) {
            middleInputDialog.dismiss();
        }
    }

    /**
     * The store-enter payload is parsed with fastjson; a missing or empty storeImUid ends handling
     * quietly.
     */
    private void handleStoreEnterMessage(ChatMsgEntity entity) {
        if (entity == null) {
            return;
        }
        String data = entity.getContent();
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            StoreEnterModel storeEnterModel = JSON.parseObject(data, StoreEnterModel.class);
            if (storeEnterModel == null || TextUtils.isEmpty(storeEnterModel.storeImUid)) {
                return;
            }
            onStoreEntered(storeEnterModel.storeImUid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops a calling-user message whose server id is lower than the last one handled. Example:
     * after id 500, id 480 is dropped and id 500 again is accepted. The caller name is cleared
     * when the caller is the room's own IM user. With empty content, voice info is cleared and the
     * hook is not called.
     */
    private void handleCallingUserMessage(ChatMsgEntity chatMsgEntity) {
        if (chatMsgEntity == null)
            return;

        long msgId = chatMsgEntity.getMsgSvrId();
        if (lastCallingMsgId > 0L && msgId < lastCallingMsgId) { // 忽略比已处理消息更旧的消息
            return;
        }
        lastCallingMsgId = msgId;

        String content = chatMsgEntity.getContent();

        boolean showAnchorVoice = false;
        List<LiveVoiceItemModel> voiceInfoList = null;
        if (!TextUtils.isEmpty(content)) {
            RtcCallingUserModel model = JSON.parseObject(content, RtcCallingUserModel.class);

            if (model != null) {
                showAnchorVoice = model.showVoiceInfo();
                voiceInfoList = model.voiceInfoList;

                if (mInfoModel != null && !TextUtils.isEmpty(model.uid) && model.uid.equals(mInfoModel.imUid)) {
                    setCallerName(null);
                } else {
                    setCallerName(model.userNickname);
                }
            } else {
                setCallerName(null);
            }
            onCallingUserUpdated(model);
        }
        RtcRoomManager.getInstance().setVoiceInfo(showAnchorVoice, voiceInfoList);
    }

    /**
     * Parse errors are printed and the hook is skipped.
     */
    private void handleOnlineUserNum(ChatMsgEntity entity) {
        if (entity == null) {
            return;
        }
        String data = entity.getContent();
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            RtcOnlineUserNumModel model = JSON.parseObject(data, RtcOnlineUserNumModel.class);
            if (model != null) {
                onOnlineUserNum(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Default does nothing; receives the parsed online-user count from opt type 20.
     */
    protected void onOnlineUserNum(RtcOnlineUserNumModel model) {

    }

    /**
     * Closes the room UI and services. finishPage true finishes the live page and forces duration
     * tracking; false posts the end event and tracks exit. Both then run the hook, set live end
     * before closing the mic with reason -1, remove the mask and close the live room.
     */
    protected void leaveRoom(boolean finishPage) {
        if (carListDialog != null && carListDialog.isShowing()) {
            carListDialog.dismiss();
        }
        if (moreFunctionDialog != null && moreFunctionDialog.isShowing()) {
            moreFunctionDialog.dismiss();
        }
        if (micSetDialog != null && micSetDialog.isShowing()) {
            micSetDialog.dismiss();
        }
        if (closeMicDialog != null && closeMicDialog.isShowing()) {
            closeMicDialog.dismiss();
        }

        if (getHostActivity() instanceof RtcActivity) {
            ((RtcActivity) getHostActivity()).removeAllSubFragment();
        }

        CouponServiceManager.getInstance().dismissSucceedDialog();
        CouponServiceManager.getInstance().dismissUnavailableDialog();

        dismissInputDialogs();

        if (finishPage) {
            if (getHostActivity() instanceof RtcActivity) {
                ((RtcActivity) getHostActivity()).finishLivePage();
            }
            trackPageDuration(true);
        } else {
            EventBusService.getInstance().post(new LiveWatchService.RtcRoomEndEvent());
            RtcRoomManager.getInstance().dismissDialog();
            trackPageExit();
        }

        onLeaveRoom(finishPage);
        // Setting live end here makes later trackPageEnter and trackPageExit calls skip tracking.
        RtcRoomManager.getInstance().setLiveEnd(true);
        closeMicWithReason(-1, null);
        EventBusService.getInstance().post(new LiveWatchService.RtcRemoveMaskEvent());

        Common.getService(LiveWatchService.class).closeLiveRoom();
    }

    private void trackPageExit() {
        trackPageDuration(false);
    }

    /**
     * Reports now minus pageEnterTime. Example: entry at 1000000 ms and exit at 1045000 ms report
     * 45000 ms. Without callPageExit the report is skipped once the live has ended.
     */
    private void trackPageDuration(boolean callPageExit) {
        if (!callPageExit && RtcRoomManager.getInstance().isLiveEnd())
            return;

        TrackingHelper.trackDuration(System.currentTimeMillis() - pageEnterTime,
                new ITrackingService.ParamsBuilder()
                        .setPageType(getPageName())
                        .setPageKey(getPageKey())
                        .setMti(getPageFrom())
                        .setPMti(getPmti())
                        .setPage(this.getClass().getSimpleName())
                        .putAll(getPageParams())
                        .getParams()
        );
    }

    /**
     * Reports a page show with the same page fields as the duration report, so the two can be
     * matched.
     */
    private void trackPageEnter() {
        // 直播房间已结束，不再进行页面进入打点
        if (RtcRoomManager.getInstance().isLiveEnd()) {
            return;
        }

        Common.getService(ITrackingService.class).trackPageShow(new ITrackingService.ParamsBuilder()
                .setPageType(getPageName())
                .setPageKey(getPageKey())
                .setMti(getPageFrom())
                .setPMti(getPmti())
                .setPage(this.getClass().getSimpleName())
                .putAll(getPageParams())
                .getParams());
    }

    /**
     * true sets the clear-screen state; the dismiss event is posted only for false.
     */
    public void setRoomDialogShowing(boolean disMissAll) {
        RtcRoomManager.getInstance().setClearScreen(disMissAll);
        onRoomSwitchDismiss(disMissAll);
        if (!disMissAll) {
            EventBusService.getInstance().post(new LiveWatchService.RtcRoomDialogDismissEvent());
        }
    }

    /**
     * When the anchor's agree message asks for the mic, push is stopped first and then
     * applyMicUp(false) runs.
     */
    private void handleUpMicMessage(ChatMsgEntity entity) {
        if (entity == null) {
            return;
        }
        String data = entity.getContent();

        if (TextUtils.isEmpty(data)) {
            return;
        }
        RtcAnthorAgreeMicModel model = JSON.parseObject(data, RtcAnthorAgreeMicModel.class);
        if (model.isNeedUpMic()) {
            RtcRoomManager.getInstance().stopRtcPush();
            applyMicUp(false);
        }
    }

    /**
     * The hook and stopping push run before the null and empty checks, so even an empty refuse
     * message resets the mic UI; a toast is shown only for non-empty text.
     */
    private void handleRefuseMessage(ChatMsgEntity entity) {
        onRefuseReceived();
        RtcRoomManager.getInstance().stopRtcPush();
        if (entity == null) {
            return;
        }
        String data = entity.getContent();
        if (TextUtils.isEmpty(data)) {
            return;
        }

        try {
            RtcRefuseModel model = JSON.parseObject(data, RtcRefuseModel.class);
            if (model == null) {
                return;
            }
            String message = model.toastMsg;
            if (!TextUtils.isEmpty(message)) {
                ToastUtil.showHint(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing while the dialog shows. Mic visibility and push are reset even when roomConfig
     * is null, and the dialog is then skipped. A userWaitTime that is not a number throws, and the
     * catch skips the dialog quietly.
     */
    private void showAnchorApplyDialog() {
        if (anchorApplyMicDialog != null && anchorApplyMicDialog.isShowing()) {
            return;
        }
        setMicVisible(false);
        RtcRoomManager.getInstance().stopRtcPush();
        if (roomConfig == null) {
            return;
        }
        try {
            long timeout = Long.parseLong(roomConfig.userWaitTime);
            anchorApplyMicDialog = new RtcAnchorApplyMicDialog(getHostActivity(), timeout, roomConfig.userWaitTimeText);
            anchorApplyMicDialog.setListener(new RtcAnchorApplyMicDialog.UserOptionListener() {
                @Override
                public void onAgree() {
                    String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "live", "popup", "");
                    TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                            .setMti(mti)
                            .put("carid", mClueId)
                            .put("sceneid", mRoomId)
                            .put("dealer_id", mStoreId)
                            .put("status", "1")
                            .getParams());
                    // Accepting goes through the anchor-flow permission request, which puts the
                    // user on the mic once granted.
                    requestRecordAudioPermission();

                    LiveInfoModel liveInfo = RtcRoomManager.getInstance().getLiveInfo();
                    MicTrackManager.getInstance().trackMicFlow(liveInfo, MicTrackManager.CODE_MIC_2300, null);
                }

                @Override
                public void onRefuse() {
                    String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "live", "popup", "");
                    TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                            .setMti(mti)
                            .put("carid", mClueId)
                            .put("sceneid", mRoomId)
                            .put("dealer_id", mStoreId)
                            .put("status", "0")
                            .getParams());
                    String micId = MicTrackManager.getInstance().getMicId();
                    String bizData = null;
                    if (!TextUtils.isEmpty(micId)) {
                        Map<String, String> map = new HashMap<>();
                        map.put("micId", micId);
                        bizData = JsonUtil.toJson(map);
                    }
                    // Refusal and timeout both send IM type 12 with the optional micId; only their
                    // tracking codes differ.
                    sendImMessage(12, null, bizData);

                    LiveInfoModel liveInfo = RtcRoomManager.getInstance().getLiveInfo();
                    MicTrackManager.getInstance().trackMicFlow(liveInfo, MicTrackManager.CODE_MIC_2301, null);
                }

                @Override
                public void onTimeout() {
                    String micId = MicTrackManager.getInstance().getMicId();
                    String bizData = null;
                    if (!TextUtils.isEmpty(micId)) {
                        Map<String, String> map = new HashMap<>();
                        map.put("micId", micId);
                        bizData = JsonUtil.toJson(map);
                    }
                    sendImMessage(12, null, bizData);

                    LiveInfoModel liveInfo = RtcRoomManager.getInstance().getLiveInfo();
                    MicTrackManager.getInstance().trackMicFlow(liveInfo, MicTrackManager.CODE_MIC_2302, null);
                }
            });
            // Other room dialogs are closed so the invite dialog shows alone.
            RtcRoomManager.getInstance().dismissDialog();
            CouponServiceManager.getInstance().dismissUnavailableDialog();
            anchorApplyMicDialog.show();

            String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "live", "popup", "");
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                    .setMti(mti)
                    .put("carid", mClueId)
                    .put("sceneid", mRoomId)
                    .put("dealer_id", mStoreId)
                    .getParams());

            LiveInfoModel liveInfo = RtcRoomManager.getInstance().getLiveInfo();
            MicTrackManager.getInstance().trackMicFlow(liveInfo, MicTrackManager.CODE_MIC_2230, null);
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads the cached room info, then overwrites it with null, so a saved entry is consumed each
     * time initData sees arguments.
     */
    private void restoreRoomInfoCache() {
        Bra bra = Bra.create(new BraConfiguration.Builder("rtc_cache").build());
        LiveWatchService.RtcRoomInfoModel roomInfo = bra.getObject("rtc_room_info", LiveWatchService.RtcRoomInfoModel.class);
        bra.putObject("rtc_room_info", null);
    }

    /**
     * Saves the current room ids with a timestamp; source is 1 from the user mic flow and 2 from
     * the anchor flow.
     */
    private void saveRoomInfo(int source) {
        if (roomInfoCache == null) {
            roomInfoCache = Bra.create(new BraConfiguration.Builder("rtc_cache").build());
        }
        LiveWatchService.RtcRoomInfoModel roomInfo = new LiveWatchService.RtcRoomInfoModel();
        roomInfo.clueId = mClueId;
        roomInfo.roomId = mRoomId;
        roomInfo.storeId = mStoreId;
        roomInfo.source = source;
        roomInfo.localTime = System.currentTimeMillis();
        roomInfoCache.putObject("rtc_room_info", roomInfo);
    }

    /**
     * Opens the same "rtc_cache" store by name and clears the entry.
     */
    private void clearRoomInfoCache() {
        Bra bra = Bra.create(new BraConfiguration.Builder("rtc_cache").build());
        bra.putObject("rtc_room_info", null);
    }

    /**
     * Returns while the dialog shows; otherwise builds it once and reuses it, and tracks exposure
     * on each show.
     */
    protected void showCloseMicDialog(int type, String bizData) {
        if (closeMicDialog != null && closeMicDialog.isShowing()) {
            return;
        }

        if (closeMicDialog == null) {
            closeMicDialog = new SimpleDialog.Builder(getHostActivity())
                    .setType(2)
                    .setTitleHidden(true)
                    .setMessage("您要关闭麦克风吗？")
                    .setCanceledOnTouchOutside(false)
                    .setConfirmButton("关闭麦克风", v -> {
                                String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "applyclose", "confirm", "");
                                TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                                        .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                                        .setMti(mti)
                                        .putAll(getPageParams())
                                        .getParams());

                                ToastUtil.showSuccessOptional("已关闭麦克风", false);

                                closeMicWithReason(type, bizData);
                            })
                    .setCancelButton("再聊聊",
                            v -> {
                            }
                    )
                    .create();
        }
        closeMicDialog.show();

        String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "applyclose", "applyclose", "");
        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                .setMti(mti)
                .putAll(getPageParams())
                .getParams());
    }

    /**
     * needConfirm true shows the confirmation dialog; false takes the user off the mic at once.
     */
    public void closeMicOrPrompt(int reason, String bizData, boolean needConfirm) {
        if(needConfirm) {
            showCloseMicDialog(reason, bizData);
        } else {
            closeMicWithReason(reason, bizData);
        }
    }

    /**
     * Calls leaveMic with false and the reason, then sets the UI hook to off.
     */
    public void closeMicWithReason(int reason, String bizData) {
        RtcRoomManager.getInstance().leaveMic(false, reason, bizData);
        onMicStateChanged(false);
    }

    /**
     * Builds a new dialog each time; room type becomes "" without a room request, and the
     * description falls back to "" without config text.
     */
    public void showCarListDialog() {
        String roomType = "";
        if (mInfoModel != null) {
            roomType = String.valueOf(mInfoModel.roomType);
        }
        String applyRoomId = RtcRoomManager.getInstance().getSayingClueId();
        String desc = "";
        if (roomConfig == null || TextUtils.isEmpty(roomConfig.seekExplanationComment)) {
            desc = "";
        } else {
            desc = roomConfig.seekExplanationComment;
        }
        carListDialog = new RtcRoomCarListDialog(getHostActivity(), mRoomId, mStoreId, mClueId, roomType, applyRoomId, desc);
        carListDialog.show();
    }

    /**
     * A null model shows nothing; tracking is reported only when the model's tracking info yields
     * a non-empty map.
     */
    public void showMoreFunctionDialog(RtcOptionTopPartItemModel rtcOptionTopPartItemModel) {
        if (rtcOptionTopPartItemModel == null)
            return;

        moreFunctionDialog = new MoreFunctionDialog(getHostActivity(), rtcOptionTopPartItemModel);
        moreFunctionDialog.show();

        if (!TextUtils.isEmpty(rtcOptionTopPartItemModel.trackingInfo)) {
            Map<String, String> trackingParams = rtcOptionTopPartItemModel.handleTrackingInfo(rtcOptionTopPartItemModel.trackingInfo);
            if (!EmptyUtil.isMapEmpty(trackingParams)) {
                TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                        .putAll(trackingParams)
                        .getParams());
            }
        }

        EventBusService.getInstance().post(new ChangeWebViewStatusEvent(1, "live_more"));
    }

    /**
     * Built lazily and reused until resetRoomState drops it.
     */
    public void showMicSetDialog() {
        if (micSetDialog == null) {
            micSetDialog = new MicSetDialog(getHostActivity(), anchorVoiceInfo, mRoomId, getImUserId());
        }
        micSetDialog.show();
    }

    /**
     * True only when "cameraStatus" is 2. Example: {"cameraStatus":2} gives true,
     * {"cameraStatus":1} gives false, and {} throws inside the try and gives false.
     */
    private boolean isCameraOn(JsonElement bizData) {
        boolean cameraFlag = false;
        try {
            if(bizData == null || bizData instanceof JsonNull)
                return false;

            JsonObject jsonObject = bizData.getAsJsonObject();
            if (jsonObject != null) {
                int cameraStatus = jsonObject.get("cameraStatus").getAsInt();
                return cameraStatus == 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cameraFlag;
    }

    /**
     * Applies each optional bizData key to the room state or a hook; a missing or JSON-null key is
     * skipped. Only clueInfo and videoStreamData are parsed inside try blocks.
     */
    protected void handleBizData(JsonElement bizData) {
        if (bizData == null || bizData instanceof JsonNull) {
            return;
        }
        JsonObject jsonObject = bizData.getAsJsonObject();
        if (jsonObject == null) {
            return;
        }
        JsonElement clueInfo = jsonObject.get("clueInfo");
        if (clueInfo != null) {
            try {
                if (!(clueInfo instanceof JsonNull)) {
                    JsonElement clueInfoObject = clueInfo.getAsJsonObject();
                    if (clueInfoObject != null) {
                        RtcCarInfo.CarInfoModel carInfoModel = JsonUtil.parseObject(clueInfoObject.toString(),
                                RtcCarInfo.CarInfoModel.class);
                        if (carInfoModel != null) {
                            // The saying clue id is set before the car card is queried, so
                            // reportLiveCall and the car list use the same clue.
                            RtcRoomManager.getInstance().setSayingClueId(carInfoModel.clueId);
                            queryClueDetail(carInfoModel.clueId);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        JsonElement callerInfo = jsonObject.get("callerInfo");
        if (callerInfo != null && !(callerInfo instanceof JsonNull)) {
            RtcCallerInfoModel callerInfoModel = JsonUtil.parseObject(callerInfo.getAsJsonObject().toString(), RtcCallerInfoModel.class);
            if (callerInfoModel != null && !TextUtils.isEmpty(callerInfoModel.callName)) {
                setCallerName(callerInfoModel.callName);
            } else {
                setCallerName(null);
            }
        }
        JsonElement authorTagInfo = jsonObject.get("storeAuthorTagInfo");
        if (authorTagInfo != null && !(authorTagInfo instanceof JsonNull)) {
            AuthorTagInfoModel authorTagInfoModel = JsonUtil.parseObject(authorTagInfo.getAsJsonObject().toString(), AuthorTagInfoModel.class);
            if (authorTagInfoModel != null) {
                onAuthorTagInfo(authorTagInfoModel);
            }
        }
        JsonElement saleVoiceInfo = jsonObject.get("gzSaleVoiceInfo");
        if (saleVoiceInfo != null && !(saleVoiceInfo instanceof JsonNull)) {
            AuthorVoiceInfoModel voiceInfoModel = JsonUtil.parseObject(saleVoiceInfo.getAsJsonObject().toString(),
                    AuthorVoiceInfoModel.class);
            LiveStatusModel liveStatus = RtcRoomManager.getInstance().getLiveStatus();
            // The same key goes to a different hook depending on whether the room is an
            // online-sale room.
            if (liveStatus != null && liveStatus.isOnlineSaleRoom) {
                onOnlineSaleVoiceInfo(voiceInfoModel);
            } else {
                onAuthorVoiceInfo(voiceInfoModel);
            }
        }
        JsonElement authorVoiceInfo = jsonObject.get("gzAuthorVoiceInfo");
        if (authorVoiceInfo != null && !(authorVoiceInfo instanceof JsonNull)) {
            onAuthorVoiceInfo(JsonUtil.parseObject(authorVoiceInfo.getAsJsonObject().toString(), AuthorVoiceInfoModel.class));
        }
        JsonElement ownerRole = jsonObject.get("ownerRole");
        if (ownerRole != null && !(ownerRole instanceof JsonNull)) {
            String role = ownerRole.getAsString();
            RtcRoomManager.getInstance().setOwnerRole(role);
        }
        JsonElement storeId = jsonObject.get("storeId");
        if (storeId != null && !(storeId instanceof JsonNull)) {
            String id = storeId.getAsString();
            RtcRoomManager.getInstance().setStoreId(id);
        }
        JsonElement onlineSaleNum = jsonObject.get("onlineSaleNum");
        if (onlineSaleNum != null && !(onlineSaleNum instanceof JsonNull)) {
            int num = onlineSaleNum.getAsInt();
            RtcRoomManager.getInstance().setOnlineSaleNum(num);
        }
        JsonElement forbidVoiceControl = jsonObject.get("forbidVoiceControl");
        if (forbidVoiceControl != null && !(forbidVoiceControl instanceof JsonNull)) {
            onForbidVoiceControl(JsonUtil.parseObject(forbidVoiceControl.getAsJsonObject().toString(), IconControlModel.ForbidVoiceControl.class));
        }
        // Video stream data is read only for online-sale rooms.
        LiveStatusModel liveStatus = RtcRoomManager.getInstance().getLiveStatus();
        if (liveStatus != null && liveStatus.isOnlineSaleRoom) {
            JsonElement videoStreamData = jsonObject.get("videoStreamData");
            if (videoStreamData != null) {
                try {
                    if (!(videoStreamData instanceof JsonNull)) {
                        JsonElement videoStreamObject = videoStreamData.getAsJsonObject();
                        if (videoStreamObject != null) {
                            VideoStreamModel videoStreamModel = JsonUtil.parseObject(videoStreamObject.toString(), VideoStreamModel.class);
                            RtcRoomManager.getInstance().setVideoStream(videoStreamModel);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Always called, so a bizData without "coverageAndText" clears the middle area.
        handleCoverageAndText(jsonObject.get("coverageAndText"));
    }

    /**
     * Each call creates a new helper; unregisterNetReceiver releases only the latest one.
     */
    protected void registerNetReceiver() {
        netChangeHelper = new NetChangeHelper();
        netChangeHelper.register(getHostActivity(), this::onNetworkChanged);
    }

    protected void unregisterNetReceiver() {
        if (netChangeHelper != null) {
            netChangeHelper.unregister(getHostActivity());
        }
    }

    /**
     * @param enable 网络可用为true
     */
    private void onNetworkChanged(boolean enable) {
        if (enable) {
            RtcRoomManager.getInstance().resumeCdnStream();
        } else {
            RtcRoomManager.getInstance().stopCdnStream();
            showNoNetworkToast();
        }
    }

    protected void showNoNetworkToast(){
        ToastUtil.showHint("目前无网络可用");
    }

    /**
     * Routes IM messages by opt type: 8 and 28 close the mic with reasons 26 and 29, 15 leaves the
     * room without finishing the page, and 16 opens the anchor invite dialog. Unknown types are
     * ignored.
     */
    protected void dispatchImMessage(ChatMsgEntity message) {
        if (message == null) {
            return;
        }
        switch (message.getOptType()) {
            case 8:
                closeMicWithReason(26, null);
                break;
            case 28:
                closeMicWithReason(29, null);
                break;
            case 36:
                handleUpMicMessage(message);
                break;
            case 37:
                handleRefuseMessage(message);
                break;
            case 14:
                handleStoreEnterMessage(message);
                break;
            case 15:
                leaveRoom(false);
                break;
            case 16:
                showAnchorApplyDialog();
                break;
            case 19:
                handleCarInfoMessage(message);
                // After a car-info message the current room status JSON is posted.
                EventBusService.getInstance().post(new LiveWatchService.LiveRoomStatusEvent(Common.getService(LiveWatchService.class).getRoomStatusJson()));
                break;
            case 20:
                handleOnlineUserNum(message);
                break;
            case 21:
                handleCallingUserMessage(message);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the saying clue id from the message and requests its car card; parse errors are
     * printed.
     */
    private void handleCarInfoMessage(ChatMsgEntity entity) {
        if (entity == null) {
            return;
        }
        String data = entity.getContent();
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            RtcCarInfo.CarInfoModel carInfoModel = JSON.parseObject(data, RtcCarInfo.CarInfoModel.class);
            if (carInfoModel == null) {
                return;
            }
            RtcRoomManager.getInstance().setSayingClueId(carInfoModel.clueId);
            queryClueDetail(carInfoModel.clueId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null, JSON null or a missing object clears the model and the middle data; otherwise
     * showClueH5 equal to 1 enables the H5 view.
     */
    private void handleCoverageAndText(JsonElement jsonElement) {
        if (jsonElement == null || jsonElement instanceof JsonNull) {
            coverageAndText = null;
            RtcRoomManager.getInstance().setMiddleData(null, false, false);
            return;
        }
        JsonElement coverageAndTextInfo = jsonElement.getAsJsonObject();
        if (coverageAndTextInfo == null) {
            coverageAndText = null;
            RtcRoomManager.getInstance().setMiddleData(null, false, false);
            return;
        }
        coverageAndText = JsonUtil.parseObject(coverageAndTextInfo.toString(), CoverageAndTextModel.class);
        RtcRoomManager.getInstance().setMiddleData(coverageAndText.showClueHtmlUrl, coverageAndText.showClueH5 == 1, true);
        onCoverageUpdated(coverageAndText);
    }

    /**
     * Coming from the float, only room info is fetched; otherwise isRunNow selects the switch or
     * first-entry stream path. Config is requested for mRoomId in both cases.
     */
    private void loadRoomData(boolean isRunNow) {
        if (viewModel == null)
            return;

        if (mFromFloat) {
            fetchLiveRoomInfo(true);
        } else {
            if (isRunNow) {
                startRoomWithSignature();
            } else {
                startRoomStream();
            }
        }

        viewModel.requestLiveConfig(mRoomId);
        onRoomLoaded();
    }

    /**
     * Queries room info for the float return: it stores room type and dealer, publishes the status
     * JSON, then branches on status. STOP turns the camera off, END leaves the room, and any other
     * status follows the bizData camera flag. Failures are ignored.
     */
    private void fetchLiveRoomInfo(boolean refreshStatus) {
        if (TextUtils.isEmpty(mRoomId)) {
            return;
        }
        String extParams = Common.getInstance().getService(LiveWatchService.class).getExtParams();
        int uid = Common.getInstance().getService(ImManagerService.class).getUid();
        LiveSdkManager.getInstance()
                .userQueryUserLiveRoomInfo(mRoomId, String.valueOf(uid), extParams, new RemoteApiCallback<UserRoomInfoBean>() {
            @Override
            public void onSuccess(UserRoomInfoBean bean) {
                if (bean == null) {
                    return;
                }
                RtcRoomManager.getInstance().setRoomType(bean.roomType);
                RtcRoomManager.getInstance().setCarDealer(bean.carDealer);
                onRoomInfoUpdated();
                parseAnchorVoiceInfo(bean.bizData);
                Gson gson = new Gson();
                try {
                    // The user count is URL-encoded before serialisation; any exception, including
                    // a null count, keeps the original value.
                    bean.clientUserNum = URLEncoder.encode(bean.clientUserNum, "UTF-8");
                } catch (Exception e) {
                }
                String json = gson.toJson(bean);
                Common.getService(LiveWatchService.class).updateLiveStatus(json, mAutoMic, mClueId, mStoreId, extParams);
                EventBusService.getInstance()
                        .post(new LiveWatchService.LiveRoomStatusEvent(Common.getService(LiveWatchService.class).getRoomStatusJson()));
                int status = bean.status;
                if (status == STATUS_LIVE_STOP) {
                    onRoomInfoFetched(bean);
                    if (refreshStatus) {
                        onRoomStatusRefresh();
                    }
                    RtcRoomManager.getInstance().onCameraStatusOff();
                } else if (status == STATUS_LIVE_END) {
                    leaveRoom(false);
                } else {
                    onRoomInfoFetched(bean);
                    if (refreshStatus) {
                        onRoomStatusRefresh();
                    }
                    // The camera is switched off only when it is currently on, so repeated off
                    // states cause no extra call.
                    if (isCameraOn(bean.bizData)) {
                        RtcRoomManager.getInstance().onCameraStatusOn();
                    } else if (RtcRoomManager.getInstance().isCameraStatusOn()) {
                        RtcRoomManager.getInstance().onCameraStatusOff();
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    /**
     * Enters the room on the server and then follows the same status branches as
     * fetchLiveRoomInfo. Here STOP turns the camera off before onUserEntered, and both non-ended
     * branches end with autoMicIfNeeded.
     */
    protected void enterLiveRoom() {
        int uid = Common.getInstance().getService(ImManagerService.class).getUid();
        String extParams = Common.getInstance().getService(LiveWatchService.class).getExtParams();
        LiveSdkManager.getInstance().userEnterLiveRoom(getImUserId(), mRoomId, String.valueOf(uid), mClueId,
                Common.getInstance().getService(CityService.class).getCityId(), extParams,
                new RemoteApiCallback<UserRoomBean>() {
            @Override
            public void onSuccess(UserRoomBean bean) {
                if (bean == null) {
                    return;
                }
                RtcRoomManager.getInstance().setRoomType(bean.roomType);
                RtcRoomManager.getInstance().setCarDealer(bean.carDealer);
                Gson gson = new Gson();
                try {
                    bean.clientUserNum = URLEncoder.encode(bean.clientUserNum, "UTF-8");
                } catch (Exception e) {
                }
                String json = gson.toJson(bean);
                Common.getService(LiveWatchService.class).updateLiveStatus(json, mAutoMic, mClueId, mStoreId, extParams);
                onRoomInfoUpdated();
                parseAnchorVoiceInfo(bean.bizData);
                EventBusService.getInstance()
                        .post(new LiveWatchService.LiveRoomStatusEvent(Common.getService(LiveWatchService.class).getRoomStatusJson()));
                int status = bean.status;
                if (status == STATUS_LIVE_STOP) {
                    RtcRoomManager.getInstance().onCameraStatusOff();
                    onUserEntered(bean);
                    autoMicIfNeeded();
                } else if (status == STATUS_LIVE_END) {
                    leaveRoom(false);
                } else {
                    onUserEntered(bean);
                    if (isCameraOn(bean.bizData)) {
                        RtcRoomManager.getInstance().onCameraStatusOn();
                    } else if (RtcRoomManager.getInstance().isCameraStatusOn()) {
                        RtcRoomManager.getInstance().onCameraStatusOff();
                    }
                    autoMicIfNeeded();
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    /**
     * Restarting the IM dialog counts as the page becoming visible again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveWatchService.RestartImDialogEvent event) {
        onFragmentVisible();
    }

    /**
     * The first IM dialog intent tracks an exit for this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveWatchService.ImDialogFirstIntentEvent event) {
        trackPageExit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveWatchService.NativeApiSendChatEvent event) {
        onMessageSent();
    }

    /**
     * Unregisters the events registered in readArguments and closes the input dialogs.
     */
    @Override
    public void releaseResources() {
        super.releaseResources();
        EventBusService.getInstance().unregister(this);
        dismissInputDialogs();
    }

    /**
     * Stores the timeout text and wait time, then acts on the response. When the mic is needed the
     * user goes on the mic with code 1230. Type "4" updates the wait time, shows the mic and stops
     * the stream with code 1243, and other types only log code 1242.
     */
    private void handleApplyVoiceResponse(Model<RtcApplyVoiceModel> model) {
        if (model == null || model.data == null)
            return;

        RtcApplyVoiceModel voiceModel = model.data;
        if (voiceModel == null)
            return;

        applyTimeoutMsg = voiceModel.timeOutMsg;
        RtcRoomManager.getInstance().setSellerOnlineNum(voiceModel.waitTime);

        LiveInfoModel liveInfo = RtcRoomManager.getInstance().getLiveInfo();
        String type = voiceModel.type;

        if (voiceModel.isNeedUpMic()) {
            applyMicUp(false);
            MicTrackManager.getInstance().trackMicFlow(liveInfo, MicTrackManager.CODE_MIC_1230, null);
        } else if ("4".equals(type)) {
            onWaitTimeUpdated(RtcRoomManager.getInstance().getApplyWaitTime());
            setMicVisible(true);
            RtcRoomManager.getInstance().stopRtcStream();
            MicTrackManager.getInstance().trackMicFlow(liveInfo, MicTrackManager.CODE_MIC_1243, null);
        } else {
            MicTrackManager.getInstance().trackMicFlow(liveInfo, MicTrackManager.CODE_MIC_1242, null);
        }
    }

    /**
     * Tracks the chosen prompt option by its label; isAnchorActive is "1" for the anchor-invite
     * flow and "0" for the user flow.
     */
    private void trackMicPopup(boolean isAnchorActive, String name) {
        String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "live", "micpopup", "");
        TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                .setMti(mti)
                .putAll(getPageParams())
                .put("isAnchorActive", isAnchorActive ? "1" : "0")
                .put("name", name)
                .getParams());
    }
}
