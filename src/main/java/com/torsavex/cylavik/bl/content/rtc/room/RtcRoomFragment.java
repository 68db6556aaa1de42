/*
 * Runs a live video room page: it puts the shared remote video view from RtcRoomManager into its
 * layout, enters the RTC and IM rooms, and shows chat, room config and car cards. It also lets the
 * user apply for, take, mute or drop the mic. Setup order in safeViewCreated matters: arguments
 * give roomId, which the IM helper and room calls use, and the input dialog must exist before
 * config arrives so quiz questions can be attached to it. Room events arrive two ways, through the
 * RtcStatusListener set on RtcRoomManager and through IM messages routed by dispatchMessage, and
 * both update the same data binding. Server room status and message types decide whether the page
 * calls showMicActive, drops the mic or replaces itself with the finish page.
 */
package com.torsavex.cylavik.bl.content.rtc.room;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo;
import com.torsavex.cylavik.bl.content.rtc.carList.view.RtcCarCardView;
import com.torsavex.cylavik.bl.content.rtc.carList.view.RtcRoomCarListDialog;
import com.torsavex.cylavik.bl.content.rtc.config.RtcConfigModel;
import com.torsavex.cylavik.bl.content.rtc.config.RtcRoomConfigModel;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomFragmentBinding;
import com.torsavex.cylavik.bl.content.rtc.im.IRtcLiveImListener;
import com.torsavex.cylavik.bl.content.rtc.im.LiveCommentsManager;
import com.torsavex.cylavik.bl.content.rtc.im.RtcLiveImHelper;
import com.torsavex.cylavik.bl.content.rtc.model.RtcCallerInfoModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcCallingUserModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOnlineUserNumModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcQusItemModel;
import com.torsavex.cylavik.bl.content.rtc.qus.RtcQusDialog;
import com.torsavex.cylavik.bl.content.rtc.room.adapter.MessageAdapter;
import com.torsavex.cylavik.bl.content.rtc.view.InputEditDialog;
import com.torsavex.cylavik.bl.content.rtc.view.RtcSwitchView;
import com.torsavex.cylavik.bls.common.track.CommonBeseenTrack;
import com.torsavex.cylavik.bls.common.ui.SimpleDialog;
import com.torsavex.cylavik.bls.common.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.utils.ViewClickDoubleChecker;
import com.torsavex.cylavik.mp.api.ImManagerService;
import com.torsavex.cylavik.mp.api.LbsService;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.im.imhttplib.callback.RemoteApiCallback;
import com.cylavik.im.imsdk.live.LiveSdkManager;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.remote.bean.RequestLookBean;
import com.cylavik.im.model.remote.bean.UserRoomBean;
import com.cylavik.im.model.remote.bean.UserRoomInfoBean;
import com.cylavik.im.ui.base.systembar.SystemBarUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RtcRoomFragment extends BaseUiFragment implements IRtcLiveImListener, InputEditDialog.Callback {

    /**
     * Taken from mInfoModel in initArguments; if no request bean was passed it stays null and is
     * passed as null to the room, IM and tracking calls.
     */
    public String roomId;
    /**
     * True when the page reopens a room that is still running from the floating window; joinRoom
     * then keeps the existing RTC room, and loadRoomData only queries room info instead of
     * entering RTC again.
     */
    public boolean isFromFloat;
    /**
     * Backing list handed to MessageAdapter; new messages are added through the adapter, not
     * through this field.
     */
    private final List<ChatMsgEntity> messages = new ArrayList<>();
    /**
     * Set once the IM live room entry succeeds; until then incoming chat is still added to the
     * list, but commentsManager is not notified.
     */
    private boolean isRoomEntered;
    private RtcRoomFragmentBinding binding;
    private RtcRoomViewModel viewModel;
    private RtcAnchorApplyMicDialog applyMicDialog;
    /**
     * Server id of the latest caller message applied, used by handleCallingUserMsg to drop older
     * ones; 0 means none seen yet.
     */
    private long lastMsgSvrId;
    /**
     * Read from the fromAnchorApply argument; together with isFromFloat it makes loadRoomData open
     * the apply-mic dialog straight away.
     */
    public boolean isFromAnchorApply;
    private RtcRoomCarListDialog carListDialog;
    /**
     * These four fields are filled from the fragment arguments by the generated injector called in
     * safeCreate.
     */
    public String mClueId;

    public String mStoreId;

    public RequestLookBean mInfoModel;

    /**
     * When true the user takes the mic as soon as the RTC room is entered, and page tracking
     * reports isaudience as 0.
     */
    public boolean mFirstAnswer;
    //房间配置信息
    private RtcRoomConfigModel roomConfig;
    //房间评论框默认文案
    private String commentDefault;
    /**
     * Created once in initMessageList and reused; exitRoom and safeDestroy dismiss it.
     */
    private InputEditDialog inputDialog;
    /**
     * Quiz texts from the room config, attached to the input dialog by setupQuizList.
     */
    private List<String> quizList;
    private MessageAdapter messageAdapter;
    private LiveCommentsManager commentsManager;
    private RtcLiveImHelper imHelper;

    @Override
    public void safeCreate(Bundle bundle) {
        super.safeCreate(bundle);
        // Injection must run before safeViewCreated, since initArguments reads mInfoModel to get
        // roomId.
        ARouterManager.inject(this);
        // The registration is undone in safeDestroy.
        EventBusService.getInstance().register(this);
        viewModel = new ViewModelProvider(this).get(RtcRoomViewModel.class);
    }

    @Override
    public View createContentView(LayoutInflater inflater,
                  ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.rtc_room_fragment,
                container, false);
        binding.setOnClickListener(this);
        // Top margin is the status bar height plus 8dp; for example, a 72px status bar at density
        // 3 gives 72 + 24 = 96px.
        int toolbarHeight = SystemBarUtils.getStatusBarHeight(getContext()) + ScreenUtil.dip2px(8.0F);
        binding.setTopMargin(toolbarHeight);
        return binding.getRoot();
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        // Order matters: initArguments sets roomId before the IM helper and the room calls use it.
        // initMessageList creates inputDialog before observeRoomConfig can attach quiz questions
        // to it. joinRoom registers the status listener before loadRoomData can enter the RTC
        // room.
        initArguments();
        initMessageList();
        initImHelper();
        setupQusListener();
        joinRoom();
        observeRoomConfig();
        loadRoomData();
    }

    @Override
    public void refresh() {
        super.refresh();
        // Refresh reruns argument parsing, room joining and loading, but keeps the existing IM
        // helper, message list and config observer.
        initArguments();
        joinRoom();
        loadRoomData();
    }

    @Override
    protected void onVisibility(int pageStatus) {
        super.onVisibility(pageStatus);
        // Only status 0 is handled: the floating window is hidden, and the shared remote view is
        // moved back into flVideo unless flVideo already holds a child.
        switch (pageStatus) {
            case 0: {
                RtcRoomManager.getInstance().hideFloat();
                TXCloudVideoView room = RtcRoomManager.getInstance().
                        getRemoteView();
                if (binding.flVideo.getChildCount() == 0) {
                    // A view can have only one parent, so it is detached from its current
                    // container before addView, which would otherwise throw.
                    if (room != null && room.getParent() != null) {
                        ViewGroup group = (ViewGroup) room.getParent();
                        group.removeView(room);
                    }
                    if (room != null) {
                        binding.flVideo.addView(room, new ViewGroup.LayoutParams(ViewGroup
                                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Reads the float flags from the arguments and takes roomId from the injected request bean;
     * with no bean, roomId keeps its previous value.
     */
    private void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            isFromFloat = bundle.getBoolean("fromFloat");
            isFromAnchorApply = bundle.getBoolean("fromAnchorApply");
        }

        if (null == mInfoModel) {
            return;
        }

        roomId = mInfoModel.roomId;
    }

    private void initMessageList() {
        initInputDialog();
        // Item change animations are turned off on the next line, so an updated item rebinds
        // without the default cross-fade.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getCurrentActivity());
        ((DefaultItemAnimator) binding.chatRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.chatRecyclerView.setLayoutManager(layoutManager);
        messageAdapter = new MessageAdapter(getCurrentActivity(), messages);
        messageAdapter.setClickListener(this);
        binding.chatRecyclerView.setAdapter(messageAdapter);
        binding.chatRecyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        // commentsManager gets the list and the scroll-to-bottom button; receiveOneMsg and
        // receiveMsgList notify it of new content once the IM room is entered.
        commentsManager = new LiveCommentsManager(binding.chatRecyclerView, binding.btnScrollBottom);
    }

    private void initImHelper() {
        // roomId must already be set by initArguments; the helper reports chat back through this
        // fragment as its listener.
        imHelper = new RtcLiveImHelper(roomId);
        imHelper.startChat(this);
    }

    private void setupQusListener() {
        if (binding == null) {
            return;
        }
        binding.viewQus.setListener(new RtcSwitchView.OnQusClickListener() {
            @Override
            public void onQusClick(int position, RtcQusItemModel item) {
                if (item == null) {
                    return;
                }
                // Tapping a question opens its detail dialog and logs a click with the question's
                // position and title; micstatus is 1 when RtcRoomManager reports this user as the
                // anchor.
                RtcQusDialog dialog = new RtcQusDialog(getCurrentActivity(), item);
                dialog.show();
                boolean isAnchor = RtcRoomManager.getInstance().isAnchor();
                String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "live", "question",
                        String.valueOf(position));
                new CommonClickTrack(PageType.LIVE_ROOM, RtcRoomFragment.class)
                        .setMti(mti).putParams("sceneid", roomId)
                        .putParams("dealer_id", mStoreId)
                        .putParams("micstatus", isAnchor ? "1" : "0")
                        .putParams("text", item.title)
                        .putParams("carid", mClueId)
                        .asyncCommit();
            }
        });
    }

    private void joinRoom() {
        // Coming from the floating window, the RTC room is already set up, so it is not
        // initialised again.
        if (!isFromFloat) {
            RtcRoomManager.getInstance().initRoom();
        }
        // The listener is set again on each join, so RTC callbacks reach this fragment instance.
        registerRoomStatusListener();
        RtcRoomManager.getInstance().setExtras(getArguments());
        // Same re-parenting as in onVisibility, but without the empty-container check; if the
        // remote view already sits in flVideo, it is removed and added back.
        TXCloudVideoView room = RtcRoomManager.getInstance().getRemoteView();
        if (room != null && room.getParent() != null) {
            ViewGroup group = (ViewGroup) room.getParent();
            group.removeView(room);
        }
        if (room != null) {
            binding.flVideo.addView(room, new ViewGroup.LayoutParams(ViewGroup
                    .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 注册房间状态监听
     */
    private void registerRoomStatusListener() {
        // Each callback forwards an RTC event to a fragment method; this is the only path by which
        // RTC status reaches the page.
        RtcRoomManager.getInstance().setStatusListener(new RtcStatusListener() {
            @Override
            public void onVolumeChanged(int volume) {
                setVolumeLevel(volume);
            }

            @Override
            public void onRoomEntered() {
                // Entering the RTC room then triggers the IM live room join, and the mic is taken
                // at once when mFirstAnswer is set.
                enterLiveRoom();
                if (mFirstAnswer) {
                    takeMic();
                }
            }

            @Override
            public void onMessage(ChatMsgEntity message) {
                dispatchMessage(message);
            }

            @Override
            public void onRoomInfo(UserRoomInfoBean data) {
                bindRoomInfo(data);
            }

            @Override
            public void onDownMic() {
                // Only the up-mic flag is cleared here; the role switch and operation report done
                // in downMic are not repeated.
                if (binding != null) {
                    binding.setUpMic(false);
                }
            }

            @Override
            public void onRoomClosed() {
                // A closed room goes through showMicActive, the same handling as room status 4 and
                // message types 22 and 31.
                showMicActive();
            }
        });
    }

    /**
     * Clamps the volume to 0..100 and scales it by 100 into the 0..10000 drawable level range; for
     * example, 37 becomes level 3700, 130 becomes 10000 and -5 becomes 0.
     */
    private void setVolumeLevel(int value) {
        if (binding == null) {
            return;
        }
        value = value < 0 ? 0 : value;
        value = value > 100 ? 100 : value;
        Drawable drawable = binding.m.getDrawable();
        if (drawable == null) {
            return;
        }
        drawable.setLevel(value * 100);
    }

    private void observeRoomConfig() {
        if (viewModel == null) {
            return;
        }
        viewModel.observeConfig(this, new BaseObserver<Resource<Model<RtcConfigModel>>>() {

            @Override
            protected void onValue(Resource<Model<RtcConfigModel>> resource) {
                // Only resources with status 2 are used; any other status, a missing wrapper or a
                // missing inner model leaves the current config untouched.
                if (resource.status != 2) {
                    return;
                }
                if (resource.data == null) {
                    return;
                }
                RtcConfigModel model = resource.data.data;
                if (model == null) {
                    return;
                }
                roomConfig = model.roomConfigModel;
                if (roomConfig == null) {
                    // A response with no room config clears the question view but keeps any
                    // earlier quiz list and comment text.
                    binding.viewQus.setData(null);
                } else {
                    binding.viewQus.setData(roomConfig.list);
                    // The rotation is stopped in safeDestroy.
                    binding.viewQus.startRotation();
                    quizList = roomConfig.getQuizList();
                    // This needs inputDialog, which initMessageList created earlier; if it is
                    // absent, the quiz list is kept but not attached.
                    setupQuizList();
                    // An empty default keeps the previous send-box text.
                    if (!TextUtils.isEmpty(roomConfig.commentDefault)) {
                        commentDefault = roomConfig.commentDefault;
                        binding.sendMsg.setText(commentDefault);
                    }
                }
            }
        });
    }

    private void loadRoomData() {
        if (viewModel == null) {
            return;
        }
        // From the floating window the RTC session is still live, so only room info is queried.
        // Otherwise the RTC room is entered, and the status listener's onRoomEntered then joins
        // the IM room.
        if (isFromFloat) {
            queryRoomInfo();
            viewModel.loadConfig();
            if (isFromAnchorApply) {
                // roomConfig may still be null at this point, in which case the dialog's wait time
                // is 0.
                showApplyMicDialog();
            }
        } else {
            viewModel.loadConfig();
            enterRtc();
        }
    }

    /**
     * The IM manager's user id is used for RTC entry and IM calls, and to recognise the user's own
     * caller events.
     */
    private String getUserId() {
        return Common.getService(ImManagerService.class).getUserId();
    }

    private void enterRtc() {
        // Without a request bean or a non-empty signature, the RTC room is not entered, so the IM
        // join that follows onRoomEntered is not triggered from here.
        if (null == mInfoModel || TextUtils.isEmpty(mInfoModel.signature)) {
            return;
        }
        RtcRoomManager.getInstance().enterRoom(roomId, getUserId(), mInfoModel.signature);
    }

    private void enableMic() {
        RtcRoomManager.getInstance().exitRoom(true);
    }

    private void applyForMic() {
        // Type "1" is the only apply type sent from this page.
        applyVoiceConnection("1");
    }

    private void takeMic() {
        // Switches to the up-mic role, shows the mic as up and unmuted, then reports operation 13
        // for this room.
        RtcRoomManager.getInstance().switchRole(true, "up_mic_from_all");
        binding.setUpMic(true);
        binding.setMute(false);
        reportOperation(13);
    }

    private void downMic(String reason) {
        RtcRoomManager.getInstance().switchRole(false, reason);
        binding.setUpMic(false);

        // The reason selects the operation reported: 5 for the user, 26 for the anchor, 29 for the
        // switch. Any other reason switches the role without a report.
        if ("down_mic_from_user".equals(reason)) {
            reportOperation(5);
        } else if ("down_mic_from_anchor".equals(reason)) {
            reportOperation(26);
        } else if ("down_mic_from_switch".equals(reason)) {
            reportOperation(29);
        }
    }

    private void toggleMic() {
        if (binding == null) {
            return;
        }
        RtcRoomManager.getInstance().toggleMic();
        // The mute state is read back after toggling, so the binding follows the manager's state.
        boolean isMicMuted = RtcRoomManager.getInstance().isMicMuted();
        binding.setMute(isMicMuted);
    }

    /**
     * Shared by the status listener and queryRoomInfo: it sets the dealer name, icon and remote
     * user id, the online and clue counts, then parses bizData for car and caller info.
     */
    private void bindRoomInfo(UserRoomInfoBean data) {
        UserRoomBean.CarDealerBean dealer = data.carDealer;
        if (dealer != null) {
            binding.setDealerName(dealer.name);
            binding.setDealerIcon(dealer.icon);
            RtcRoomManager.getInstance().setRemoteUserId(dealer.uid);
        }
        binding.setUserNum(data.clientUserNum);
        updateClueNum(data.clueNum);
        JsonElement extra = data.bizData;
        handleRoomExtra(extra);
    }

    /**
     * The string passed and the background of the count view follow the count. 7 passes "7" with
     * the circle background. 42 passes "42" with 3dp by 1dp padding and the rounded background.
     * 150 passes "99+" with that same rounded style. 0 or a negative count passes an empty string.
     */
    private void updateClueNum(int clueNum) {
        if (clueNum > 9 && clueNum <= 99) {
            binding.e(String.valueOf(clueNum));
            binding.d.setPadding(ScreenUtil.dip2px(3.0F), ScreenUtil.dip2px(1.0F),
                    ScreenUtil.dip2px(3.0F), ScreenUtil.dip2px(1.0F));
            binding.d.setBackground(getResources().getDrawable(R.drawable.rtc_room_car_num_bg));
        } else if (clueNum > 0 && clueNum <= 9) {
            binding.e(String.valueOf(clueNum));
            binding.d.setBackground(getResources().getDrawable(R.drawable.rtc_room_car_num_circle_bg));
        } else if (clueNum > 99) {
            binding.e("99+");
            binding.d.setPadding(ScreenUtil.dip2px(3.0F), ScreenUtil.dip2px(1.0F),
                    ScreenUtil.dip2px(3.0F), ScreenUtil.dip2px(1.0F));
            binding.d.setBackground(getResources().getDrawable(R.drawable.rtc_room_car_num_bg));
        } else {
            binding.e("");
        }
    }

    /**
     * Confirming calls enableMic and then exitRoom, which opens the finish page; cancel only
     * closes the dialog, and touches outside do not dismiss it.
     */
    private void showExitDialog() {
        new SimpleDialog.Builder(getCurrentActivity())
                .setType(2)
                .setTitleHidden(true)
                .setCanceledOnTouchOutside(false)
                .setMessage(getResources().getString(R.string.rtc_room_exit_tip))
                .setConfirmButton(getResources().getString(R.string.rtc_room_exit_confirm),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                enableMic();
                                exitRoom();
                            }
                        })
                .setCancelButton(getResources().getString(R.string.rtc_room_exit_cancel),
                        view -> ignoreClick(view))
                .create()
                .show();
    }

    private void showApplyMicDialog() {
        // Keeps a repeated apply message from stacking a second dialog on a visible one.
        if (applyMicDialog != null && applyMicDialog.isShowing()) {
            return;
        }
        long micWaitTime = 0;
        if (roomConfig != null) {
            // userWaitTime is a string; null, empty or non-numeric values fail to parse and leave
            // the wait at 0, while "30" gives 30.
            try {
                micWaitTime = Long.parseLong(roomConfig.userWaitTime);
            } catch (Exception e) {
                //ignore
            }
        }
        applyMicDialog = new RtcAnchorApplyMicDialog(getCurrentActivity(), micWaitTime);
        applyMicDialog.setListener(new RtcAnchorApplyMicDialog.UserOptionListener() {
            @Override
            public void onRefuse() {
                // Refusal and timeout both report operation 12; only refusal is also tracked as a
                // click with status 0.
                String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "live", "popup", "");
                new CommonClickTrack(PageType.LIVE_ROOM, RtcRoomFragment.class)
                        .setMti(mti).putParams("carid", mClueId)
                        .putParams("sceneid", roomId)
                        .putParams("dealer_id", mStoreId)
                        .putParams("status", "0")
                        .asyncCommit();
                reportOperation(12);
            }

            @Override
            public void onAgree() {
                String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "live", "popup", "");
                new CommonClickTrack(PageType.LIVE_ROOM, RtcRoomFragment.class)
                        .setMti(mti).putParams("carid", mClueId)
                        .putParams("sceneid", roomId)
                        .putParams("dealer_id", mStoreId)
                        .putParams("status", "1")
                        .asyncCommit();
                // Agreeing is tracked with status 1 and takes the mic, which reports operation 13.
                takeMic();
            }

            @Override
            public void onTimeout() {
                reportOperation(12);
            }
        });

        applyMicDialog.show();
        // An impression is logged each time the dialog is shown.
        String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "live", "popup", "");
        new CommonBeseenTrack(PageType.LIVE_ROOM, RtcRoomFragment.class)
                .setMti(mti).putParams("carid", mClueId)
                .putParams("sceneid", roomId)
                .putParams("dealer_id", mStoreId)
                .asyncCommit();
    }

    private void showCarList() {
        // A new dialog is created on every open; the field holds the latest one so exitRoom can
        // dismiss it.
        carListDialog = new RtcRoomCarListDialog(getCurrentActivity(), roomId, mStoreId, mClueId);
        carListDialog.show();
    }

    private void showCarCard(RtcCarInfo.CarInfoModel model) {
        // A null model hides the card and skips the impression.
        boolean visible = model != null;
        binding.e.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            // Only card clicks are handled; collect toggles, button updates and button clicks are
            // ignored here.
            binding.e.showCar(binding.e, model, new RtcCarCardView.RtcCarCardListener() {
                @Override
                public void onCollectToggle(boolean isCollect, RtcCarInfo.CarInfoModel carInfo) {
                }

                @Override
                public void onButtonsUpdated(List<RtcCarInfo.BtnInfoModel> btns) {
                }

                @Override
                public void onCardClick() {
                    trackCarClick(model);
                }

                @Override
                public void onBtnClick(RtcCarInfo.BtnInfoModel btnInfo, int position, String buttonName) {
                }
            });
            boolean isAnchor = RtcRoomManager.getInstance().isAnchor();
            String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "live", "car", "");
            // sceneid comes from the request bean rather than roomId, and is an empty string when
            // there is no bean.
            new CommonBeseenTrack(PageType.LIVE_ROOM, RtcRoomFragment.class)
                    .setMti(mti).putParams("carid", mClueId)
                    .putParams("sceneid", mInfoModel != null ? mInfoModel.roomId : "")
                    .putParams("dealer_id", mStoreId)
                    .putParams("micstatus", isAnchor ? "1" : "0")
                    .putParams("roomcarid", model.clueId)
                    .asyncCommit();
        }
    }

    private void trackCarClick(RtcCarInfo.CarInfoModel model) {
        boolean isAnchor = RtcRoomManager.getInstance().isAnchor();
        String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "live", "car", "");
        new CommonClickTrack(PageType.LIVE_ROOM, RtcRoomFragment.class)
                .setMti(mti).putParams("carid", mClueId)
                .putParams("sceneid", mInfoModel != null ? mInfoModel.roomId : "")
                .putParams("dealer_id", mStoreId)
                .putParams("micstatus", isAnchor ? "1" : "0")
                .putParams("roomcarid", model.clueId)
                .asyncCommit();
    }

    /**
     * 加入IM房间
     */
    private void enterLiveRoom() {
        // Joins the IM live room with the user id, room id, the numeric IM uid as a string, the
        // clue id and the city id. Failures are ignored, so isRoomEntered stays false.
        int imUserId = Common.getService(ImManagerService.class).getUid();
        LiveSdkManager.getInstance().userEnterLiveRoom(getUserId(),
                roomId, String.valueOf(imUserId), mClueId, Common.getService(LbsService.class).getCityId(), "",
                new RemoteApiCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        handleRoomBean((UserRoomBean) o);
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    public void handleRoomBean(UserRoomBean roomBean) {
                        if (binding == null || roomBean == null) {
                            return;
                        }
                        // Set before the status check, so even status 5 marks the room entered;
                        // from here on, new chat notifies commentsManager.
                        isRoomEntered = true;
                        binding.chatRecyclerView.setVisibility(View.VISIBLE);
                        // Status 5 replaces the page with the finish page, and 4 calls
                        // showMicActive. Any other status binds dealer, counts and bizData the
                        // same way bindRoomInfo does.
                        switch (roomBean.status) {
                            case 5: {
                                exitRoom();
                                break;
                            }
                            case 4: {
                                showMicActive();
                                break;
                            }
                            default: {
                                UserRoomBean.CarDealerBean dealer = roomBean.carDealer;
                                if (dealer != null) {
                                    binding.setDealerName(dealer.name);
                                    binding.setDealerIcon(dealer.icon);
                                    RtcRoomManager.getInstance().setRemoteUserId(dealer.uid);
                                }
                                binding.setUserNum(roomBean.clientUserNum);
                                updateClueNum(roomBean.clueNum);
                                JsonElement extra = roomBean.bizData;
                                handleRoomExtra(extra);
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * Used when returning from the floating window: same status handling as the IM entry, but it
     * neither marks the room entered nor shows the chat list.
     */
    private void queryRoomInfo() {
        LiveSdkManager.getInstance().userQueryUserLiveRoomInfo(roomId,
                getUserId(), new RemoteApiCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        handleRoomInfo((UserRoomInfoBean) o);
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    public void handleRoomInfo(UserRoomInfoBean data) {
                        if (binding == null || data == null) {
                            return;
                        }
                        switch (data.status) {
                            case 5: {
                                exitRoom();
                                break;
                            }
                            case 4: {
                                showMicActive();
                                break;
                            }
                            default: {
                                bindRoomInfo(data);
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * Asks the server to connect voice for this user and toasts the outcome; this method changes
     * nothing else.
     */
    private void applyVoiceConnection(String type) {
        LiveSdkManager.getInstance().userApplyVoiceConnection(roomId, getUserId(),
                mClueId, type, new RemoteApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtil.a(getResources().getString(R.string.rtc_room_apply_tip));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtil.c(getResources().getString(R.string.rtc_apply_error));
                    }
                });
    }

    private void dispatchMessage(ChatMsgEntity message) {
        if (message == null) {
            return;
        }
        // Routes IM messages by operation type. 20 updates the online count, 19 the car card and
        // 21 the caller. 22 and 31 call showMicActive, and 23 and 32 hideMicActive. 15 exits, 8
        // and 28 drop the mic with different reasons, and 16 opens the apply dialog. Other types
        // are ignored.
        switch (message.getOptType()) {
            case 20: {
                handleOnlineUserNum(message);
                break;
            }
            case 19: {
                handleCarInfoMsg(message);
                break;
            }
            case 21: {
                handleCallingUserMsg(message);
                break;
            }
            case 22:
            case 31: {
                showMicActive();
                break;
            }
            case 23:
            case 32: {
                hideMicActive();
                break;
            }
            case 15: {
                exitRoom();
                break;
            }
            case 8: {
                downMic("down_mic_from_anchor");
                break;
            }
            case 16: {
                showApplyMicDialog();
                break;
            }
            case 28: {
                downMic("down_mic_from_switch");
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Sends an operation code for this room through the IM manager service; the codes sent from
     * this page are 5, 12, 13, 26 and 29.
     */
    private void reportOperation(int operation) {
        Common.getService(ImManagerService.class).sendRtcMsg(operation, null,
                roomId, null);
    }

    private void handleOnlineUserNum(ChatMsgEntity message) {
        if (message == null) {
            return;
        }
        String json = message.getContent();
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // The content is JSON; only clientUserNum is used.
        RtcOnlineUserNumModel onlineUsersNum = JSON.parseObject(json, RtcOnlineUserNumModel.class);
        if (onlineUsersNum == null) {
            return;
        }
        if (binding == null) {
            return;
        }
        binding.setUserNum(onlineUsersNum.clientUserNum);
    }

    private void handleCarInfoMsg(ChatMsgEntity message) {
        if (message == null) {
            return;
        }
        String json = message.getContent();
        if (TextUtils.isEmpty(json)) {
            return;
        }
        RtcCarInfo.CarInfoModel model = JSON.parseObject(json, RtcCarInfo.CarInfoModel.class);
        if (model == null) {
            return;
        }
        // A parsed car replaces the current card and logs a new impression.
        showCarCard(model);
    }

    private void handleCallingUserMsg(ChatMsgEntity message) {
        if (message == null) {
            return;
        }
        long svrId = message.getMsgSvrId();
        // Once a positive server id is recorded, older caller messages are dropped: with 100
        // stored, 90 is skipped, while 100 or 120 is applied.
        if (lastMsgSvrId > 0 && svrId < lastMsgSvrId) {
            return;
        }
        lastMsgSvrId = svrId;
        String json = message.getContent();
        // Empty content, an unparsable body, or a caller who is this user all clear the caller
        // name.
        if (TextUtils.isEmpty(json)) {
            binding.setCallerName(null);
            return;
        }
        RtcCallingUserModel bean = JSON.parseObject(json,
                RtcCallingUserModel.class);
        if (bean == null) {
            binding.setCallerName(null);
            return;
        }
        String userId = getUserId();
        // The user's own call is not shown to them.
        if (!TextUtils.isEmpty(userId) && userId.equals(bean.uid)) {
            binding.setCallerName(null);
            return;
        }
        binding.setCallerName(bean.userNickname);
    }

    /**
     * Counterpart of handleCallingUserMsg for caller info from bizData; it compares imUid with the
     * user id but does not track server ids.
     */
    private void showCaller(RtcCallerInfoModel callerInfo) {
        if (callerInfo == null) {
            binding.setCallerName(null);
            return;
        }
        String imUserId = callerInfo.imUid;
        if (!TextUtils.isEmpty(imUserId) && imUserId.equals(getUserId())) {
            binding.setCallerName(null);
            return;
        }
        binding.setCallerName(callerInfo.callName);
    }

    private void handleRoomExtra(JsonElement element) {
        // element must be a JSON object. Its clueInfo and callerInfo entries are each turned back
        // into a string and parsed into a model; a missing or JSON null entry leaves that part of
        // the page unchanged.
        if (element == null || element instanceof JsonNull) {
            return;
        }
        JsonObject extra = element.getAsJsonObject();
        if (extra == null) {
            return;
        }

        JsonElement carInfoElement = extra.get("clueInfo");
        if (carInfoElement != null && !(carInfoElement instanceof JsonNull)) {
            JsonObject carInfo = carInfoElement.getAsJsonObject();
            if (carInfo != null) {
                RtcCarInfo.CarInfoModel car =
                        JsonUtil.parseObject(carInfo.toString(),
                                RtcCarInfo.CarInfoModel.class);
                showCarCard(car);
            }
        }

        JsonElement callerInfoElement = extra.get("callerInfo");
        if (callerInfoElement != null && !(callerInfoElement instanceof JsonNull)) {
            JsonObject caller = callerInfoElement.getAsJsonObject();
            RtcCallerInfoModel callerInfo = JsonUtil.parseObject(caller.toString(),
                    RtcCallerInfoModel.class);
            showCaller(callerInfo);
        }
    }

    private void showMicActive() {
        if (binding == null) {
            return;
        }
        binding.b(true);
    }

    private void hideMicActive() {
        if (binding == null) {
            return;
        }
        binding.b(false);
    }

    /**
     * Closes the open dialogs and pushes the finish page with this fragment's own arguments, so it
     * gets the same room and clue keys.
     */
    private void exitRoom() {
        if (null != carListDialog && carListDialog.isShowing()) {
            carListDialog.dismiss();
        }

        dismissDialogs();
        // finish page
        addSubFragment2((ExpandFragment) ARouterManager.navigate("/rtc/room/finish",
                getArguments()));
    }

    @Override
    public void safeDestroy() {
        // Undoes the event bus registration from safeCreate, stops the question rotation started
        // by the config observer, and closes the IM chat opened in initImHelper.
        super.safeDestroy();
        EventBusService.getInstance().unregister(this);
        if (binding != null) {
            binding.viewQus.stopRotation();
        }
        dismissDialogs();
        if (imHelper != null) {
            imHelper.closeChat();
        }
    }

    @Override
    public boolean onSafeClick(View v) {
        // A repeated tap caught by the checker is swallowed: true is returned, and neither the
        // action nor super runs.
        if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            return true;
        }

        int id = v.getId();
        // Each button runs its action first and then logs a click; the mic toggle logs the state
        // after toggling, 1 for unmuted.
        if (id == R.id.ll_apply_mic) {
            applyForMic();
            String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "live", "apply", "");
            new CommonClickTrack(PageType.LIVE_ROOM, RtcRoomFragment.class)
                    .setMti(mti).putParams("sceneid", roomId)
                    .putParams("dealer_id", mStoreId)
                    .putParams("carid", mClueId)
                    .asyncCommit();
        } else if (id == R.id.rl_switch_mic) {
            toggleMic();
            boolean isMute = RtcRoomManager.getInstance().isMicMuted();
            String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "top", "mic", "");
            new CommonClickTrack(PageType.LIVE_ROOM, RtcRoomFragment.class)
                    .setMti(mti).putParams("sceneid", roomId)
                    .putParams("dealer_id", mStoreId)
                    .putParams("status", !isMute ? "1" : "0")
                    .putParams("carid", mClueId)
                    .asyncCommit();
        } else if (id == R.id.iv_switch_role) {
            downMic("down_mic_from_user");
            String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "top", "hangup", "");
            new CommonClickTrack(PageType.LIVE_ROOM, RtcRoomFragment.class)
                    .setMti(mti).putParams("sceneid", roomId)
                    .putParams("dealer_id", mStoreId)
                    .putParams("carid", mClueId)
                    .asyncCommit();
        } else if (id == R.id.iv_exit) {
            showExitDialog();
            String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "top", "close", "");
            new CommonClickTrack(PageType.LIVE_ROOM, RtcRoomFragment.class)
                    .setMti(mti).putParams("sceneid", roomId)
                    .putParams("dealer_id", mStoreId)
                    .putParams("carid", mClueId)
                    .asyncCommit();
        } else if (id == R.id.car_list_rl) {
            showCarList();
            boolean isAnchor = RtcRoomManager.getInstance().isAnchor();
            new CommonClickTrack(PageType.LIVE_ROOM, RtcRoomFragment.class)
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "live", "shopping", ""))
                    .putParams("sceneid", roomId)
                    .putParams("carid", mClueId)
                    .putParams("dealer_id", mStoreId)
                    .putParams("micstatus", isAnchor ? "1" : "0")
                    .asyncCommit();
        } else if (id != R.id.rl_anchor_info && id == R.id.send_msg) {
            showInputDialog();
        }

        return super.onSafeClick(v);
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    private static void ignoreClick(View view) {
        //ignore
    }

    @Override
    public RtcRoomFragment getRoomFragment() {
        return this;
    }


    /**
     * commentDefault is only set by the config observer, so the hint is applied here only if that
     * has already run.
     */
    private void initInputDialog() {
        inputDialog = new InputEditDialog(getCurrentActivity(), 0f, this);
        if (!TextUtils.isEmpty(commentDefault)) {
            inputDialog.setHint(commentDefault);
        }
    }

    private void setupQuizList() {
        if (inputDialog != null) {
            // Picking a non-empty quiz text sends it as a chat message and closes the dialog;
            // empty items do nothing.
            inputDialog.setQuestions(quizList, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (view instanceof TextView) {
                        TextView text = (TextView) view;
                        if (text.getText() != null) {
                            if (!TextUtils.isEmpty(text.getText().toString())) {
                                if (imHelper != null) {
                                    imHelper.sendTextMsg(((TextView) view).getText().toString(), false, null);
                                }
                                inputDialog.dismiss();
                            }
                        }
                    }
                }
            }, null);
        }
    }

    /**
     * Only the input dialog is dismissed here; exitRoom closes the car list itself.
     */
    private void dismissDialogs() {
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
    }

    private void showInputDialog() {
        // The comment click is logged before the dialog opens; sceneid falls back to an empty
        // string when there is no request bean.
        boolean isAnchor = RtcRoomManager.getInstance().isAnchor();
        new CommonClickTrack(PageType.LIVE_ROOM, RtcRoomFragment.class)
                .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "live", "comment", ""))
                .putParams("carid", mClueId)
                .putParams("sceneid", mInfoModel != null ? mInfoModel.roomId : "")
                .putParams("dealer_id", mStoreId)
                .putParams("micstatus", isAnchor ? "1" : "0")
                .asyncCommit();
        if (inputDialog != null) {
            inputDialog.show();
        }
    }

    @Override
    public void onSubmit(String message) {
        // Submitted text goes to the IM helper; when sendMsgSuccess reports it, it is added to the
        // list like a received message.
        if (imHelper != null) {
            imHelper.sendTextMsg(message, false, null);
        }
    }

    @Override
    public void receiveOneMsg(ChatMsgEntity msgEntity) {
        if (msgEntity == null) {
            return;
        }
        if (messageAdapter != null) {
            messageAdapter.addMessage(msgEntity);
            // Messages are appended, but commentsManager is notified only after the IM room entry
            // succeeds.
            if (isRoomEntered) {
                if (commentsManager != null) {
                    commentsManager.onNewContentArrived();
                }
            }
        }
    }

    /**
     * A message this user sent is shown like a received one.
     */
    @Override
    public void sendMsgSuccess(ChatMsgEntity message) {
        receiveOneMsg(message);
    }

    @Override
    public void receiveMsgList(final List<ChatMsgEntity> messageList) {
        // A batch is posted through ThreadManager before it reaches the adapter, unlike single
        // messages, which are applied directly.
        ThreadManager.post(new Runnable() {
            @Override
            public void run() {
                messageAdapter.addMessages(messageList);
                if (isRoomEntered) {
                    if (commentsManager != null) {
                        commentsManager.onNewContentArrived();
                    }
                }
            }
        });
    }

    @Override
    public String getPageType() {
        return PageType.LIVE_ROOM.getPageType();
    }

    @Override
    public String getPageKey() {
        return getPageType();
    }

    @Override
    public String getPageMti() {
        // The mti prefix is built from the page key, which equals the live room page type.
        return MtiTrackCarExchangeConfig.buildPagePrefix(getPageKey());
    }

    @Override
    public String getPageTag() {
        return super.getPageTag();
    }

    @Override
    public HashMap<String, String> getPageExtra() {
        // Page-level tracking fields; isaudience is "0" when mFirstAnswer is set and "1"
        // otherwise.
        HashMap<String, String> extra = new HashMap<>();
        extra.put("carid", mClueId);
        extra.put("sceneid", mInfoModel != null ? mInfoModel.roomId : "");
        extra.put("dealer_id", mStoreId);
        extra.put("isaudience", mFirstAnswer ? "0" : "1");
        return extra;
    }

}
