/*
 * Shows the middle area of a live room: a folding chat message list, a car card with a collect
 * toggle and a single buy button, and a row of operation buttons. The host supplies data through
 * setCarInfo, the message methods and show. show stores the tracking parameters and source id that
 * the car, buy and collect click events later merge in. Taps reach onClick or the car card root
 * and open pages, send user actions and track clicks. Collect and uncollect requests post into two
 * LiveData fields observed from construction on, whose observers toast the outcome and post a
 * CollectionEvent.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomMiddleOptionsViewBinding;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel;
import com.torsavex.cylavik.bl.content.rtc.room.adapter.FoldingMessageAdapter;
import com.torsavex.cylavik.bl.content.rtc.room.adapter.MessageAdapter;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bl.content.rtc.utils.LiveUserActionUtils;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.RepositoryAddCollect;
import com.torsavex.cylavik.bls.common.RepositoryRemoveCollect;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.event.CollectionEvent;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.cylavik.im.model.entity.ChatMsgEntity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天内容部分
 */
public class MiddleOptionsView extends FrameLayout implements View.OnClickListener {
    /**
     * Inflated layout binding; besides the views it carries the car model, collect flag, option
     * text and show-car flag that the layout and trackExposure read.
     */
    private RtcRoomMiddleOptionsViewBinding binding;
    /**
     * Set by show and merged into the car, buy and collect click events and the car and buy
     * exposures; null until show has run.
     */
    private HashMap<String, String>         trackingParams;
    private String                          sourceId;
    private FoldingMessageAdapter           foldingAdapter;
    /**
     * Receives taps on the message input; while null those taps are ignored.
     */
    private MiddleOptionClickListener       clickListener;
    /**
     * Model from the last setCarInfo call; onCarClick, toggleCollect and trackExposure return or
     * skip when it is null, and the collect observers then post no event.
     */
    private RtcCarInfo.CarInfoModel         carInfo;
    /**
     * First button of the car model, kept only when its name has one or two characters; otherwise
     * null, and onBuyClick then does nothing.
     */
    private RtcCarInfo.BtnInfoModel         btnInfo;
    /**
     * Target of addCollect requests; observeCollectResults registers its observer once per
     * instance from initView.
     */
    private final MutableLiveData<Resource<ModelNoData>> collectResult = new MutableLiveData<>();
    /**
     * Target of removeCollect requests, observed the same way as collectResult.
     */
    private final MutableLiveData<Resource<ModelNoData>> cancelCollectResult = new MutableLiveData<>();
    /**
     * Held weakly for opening pages; the car and buy clicks return without acting once the context
     * is gone.
     */
    private WeakReference<Context>          contextRef;

    public MiddleOptionsView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MiddleOptionsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MiddleOptionsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shared by all three constructors: inflates the layout attached to this view, wires click
     * handling and starts observing collect results, once per instance.
     */
    private void initView(Context context) {
        contextRef = new WeakReference<>(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.rtc_room_middle_options_view, this, true);
        foldingAdapter = new FoldingMessageAdapter(context, binding.foldingMessageView);
        binding.setOnClickListener(this);
        binding.viewMiddleBtns.setPosType(1);
        binding.layoutMiddleCar.setOnClickListener(this);
        binding.layoutMiddleCar.llMiddleCar.setOnClickListener(this);
        // Taps on the car card root go straight to onCarClick instead of through onClick's id
        // dispatch.
        binding.layoutMiddleCar.getRoot().setOnClickListener(this::onViewClick);
        observeCollectResults();
    }

    private void onViewClick(View v) {
        onCarClick();
    }

    /**
     * 打开车源详情页
     */
    private void onCarClick() {
        // A car and a live context are both required; the detail page opens first, then the click
        // is tracked with the mic state and clue id, and a user action is sent for the car.
        if (this.carInfo == null || this.contextRef == null) return;
        Context context = this.contextRef.get();
        if (context == null) return;
        Common.getService(OpenAPIService.class).openPage(context, carInfo.linkUrl);
        String eventId = MtiTrackCarExchangeConfig.buildPageMti(sourceId, "live", "car", "");
        // micstatus is reported as "1" while the room manager says the mic is on and "0"
        // otherwise.
        boolean micOn = RtcRoomManager.getInstance().isMicOn();
        TrackingHelper.trackClick(new ITrackingService.ParamsBuilder().
                setPageInfo(PageType.LIVE_ROOM.getName(), sourceId, MiddleOptionsView.class.getName())
                .setMti(eventId).putAll(trackingParams)
                .put("micstatus", micOn ? "1" : "0")
                .put("roomcarid", carInfo.clueId)
                .put("position", "middle")
                .getParams()
        );
        LiveUserActionUtils.sendUserAction(RtcRoomManager.getInstance().getRoomId(),
                "6", null, carInfo.clueId, carInfo.mTitle, null);
    }

    /**
     * Runs only when setCarInfo kept a buy button; opens its link as a web page, then tracks the
     * click with the button name and the button's own tracking map.
     */
    private void onBuyClick() {
        if (this.btnInfo == null) return;
        if (this.contextRef == null) return;
        Context context = this.contextRef.get();
        if (context == null) return;

        String webUrl = this.btnInfo.linkUrl;
        Common.getService(OpenAPIService.class).openWebPage(context, webUrl, "", "");
        String eventId = MtiTrackCarExchangeConfig.buildPageMti(sourceId, "live", "buy", "0");
        // This event passes an empty source id in the page info, unlike the car click, while the
        // event id itself is still built from sourceId.
        TrackingHelper.trackClick(new ITrackingService.ParamsBuilder().
                setPageInfo(PageType.LIVE_ROOM.getName(), "", MiddleOptionsView.class.getName())
                .setMti(eventId).putAll(trackingParams)
                .put("roomcarid", carInfo.clueId)
                .put("name", btnInfo.selectBtnName)
                .putAll(btnInfo.getTrackingMap())
                .put("position", "middle").getParams()
        );
        // The button's id and name are sent as the user action, so the action differs per button.
        LiveUserActionUtils.sendUserAction(RtcRoomManager.getInstance().getRoomId(),
                btnInfo.buttonId, btnInfo.selectBtnName, carInfo.clueId, carInfo.mTitle, null);
    }

    /**
     * Without network only a failure toast is shown and nothing is sent; otherwise the request
     * carries clueId plus, when non-empty, the watch service's clue id as extra, and its result
     * arrives in cancelCollectResult.
     */
    private void removeCollect(String clueId) {
        if (!isNetworkAvailable()) return;
        Map<String, String> params = new HashMap<>();
        params.put("clueId", clueId);
        String extra = Common.getInstance().getService(LiveWatchService.class).getClueId();
        if (!TextUtils.isEmpty(extra)) {
            params.put("extra", extra);
        }
        new RepositoryRemoveCollect().removeCollect(cancelCollectResult, params);
    }

    /**
     * Same request shape as removeCollect with an optional sourceType; the result arrives in
     * collectResult.
     */
    private void addCollect(String clueId, String sourceType) {
        if (!isNetworkAvailable()) return;
        Map<String, String> params = new HashMap<>();
        params.put("clueId", clueId);
        if (!TextUtils.isEmpty(sourceType)) {
            params.put("sourceType", sourceType);
        }
        String extra = Common.getInstance().getService(LiveWatchService.class).getClueId();
        if (!TextUtils.isEmpty(extra)) {
            params.put("extra", extra);
        }
        new RepositoryAddCollect().addCollect(collectResult, params);
    }

    /**
     * Shows the failure toast itself when offline, so callers only need to return on false.
     */
    private boolean isNetworkAvailable() {
        if (NetworkUtil.isNetworkAvailable()) {
            return true;
        } else {
            ToastUtil.showFailed(Common.getInstance().getContext().getString(com.torsavex.cylavik.bls.common.R.string.data_load_error));
            return false;
        }
    }

    private void observeCollectResults() {
        // 收藏
        collectResult.observeForever(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<ModelNoData> collectResult) {
                // Status 2 shows a success toast, preferring the response model's message over the
                // default string, and posts a CollectionEvent for the current car; -1 shows the
                // resource message or a default failure text; -2 shows a generic load error; any
                // other status is ignored.
                switch (collectResult.status) {
                    case 2:
                        Context context = MiddleOptionsView.this.getContext();
                        String toastTip = context.getResources().getString(R.string.rtc_collect_success);
                        if (collectResult.model != null && !TextUtils.isEmpty(collectResult.model.message)) {
                            toastTip = collectResult.model.message;
                        }
                        ToastUtil.showSuccessOptional(toastTip, false);
                        // The event is skipped when the car was cleared before the result arrived.
                        if (carInfo != null) {
                            EventBusService.getInstance().post(new CollectionEvent(carInfo.clueId, true, false, 1));
                        }
                        break;
                    case -1:
                        ToastUtil.showFailed(!TextUtils.isEmpty(collectResult.message) ? collectResult.message : getResources().getString(R.string.rtc_collect_failed));
                        break;
                    case -2:
                        ToastUtil.showFailed(getContext().getResources().getString(R.string.data_load_error));
                        break;
                }
            }
        });
        // 取消收藏
        cancelCollectResult.observeForever(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<ModelNoData> model) {
                // Mirrors the collect observer with the uncollect strings, and the posted event
                // passes false where the collect event passes true.
                switch (model.status) {
                    case 2:
                        Context context = MiddleOptionsView.this.getContext();
                        String toastTip = context.getResources().getString(R.string.rtc_cancel_collect_success);
                        if(model.model != null && !TextUtils.isEmpty(model.model.message)) {
                            toastTip = model.model.message;
                        }
                        ToastUtil.showSuccessOptional(toastTip, false);
                        if (carInfo != null) {
                            EventBusService.getInstance().post(new CollectionEvent(carInfo.clueId, false, false, 0));
                        }
                        break;
                    case -1:
                        ToastUtil.showFailed(!TextUtils.isEmpty(model.message) ? model.message :
                                getResources().getString(R.string.rtc_cancel_collect_failed));
                        break;
                    case -2:
                        ToastUtil.showFailed(getContext().getResources().getString(com.torsavex.cylavik.bls.common.R.string.data_load_error));
                        break;
                }
            }
        });
    }

    public void addMessage(ChatMsgEntity msg) {
        foldingAdapter.addData(msg);
    }

    public void addMessages(List<ChatMsgEntity> messages) {
        foldingAdapter.addDataList(messages);
    }

    /**
     * Goes to the adapter's notice path rather than the regular message list used by addMessage.
     */
    public void insertMessage(ChatMsgEntity msg) {
        foldingAdapter.addNotice(msg);
    }

    /**
     * Exposes the operation button row whose data trackExposure reads.
     */
    public BottomBtnsView getBottomView() {
        return binding != null ? binding.viewMiddleBtns : null;
    }

    /**
     * 更新收藏状态
     */
    public void updateCollectState(String clueId, boolean isCollected) {

        // Reads the model bound to the layout, which setCarInfo keeps equal to the carInfo field,
        // and ignores updates for other clue ids; for example clue "A" with isCollected true
        // stores 1 on the shared model and checks the icon, so a later toggleCollect reads the new
        // state.
        RtcCarInfo.CarInfoModel carInfo = binding.getCarInfo();
        if (carInfo != null && carInfo.clueId.equals(clueId)) {
            carInfo.isCollected = isCollected ? 1 : 0;
            binding.setIsCollect(isCollected);
        }
    }

    /**
     * 显示聊天内容后，单个模块也展示出来
     */
    public void show(HashMap<String, String> logParams, String sourceId) {
        // Stored before trackExposure runs at the end of this method, since that and later clicks
        // read these fields.
        trackingParams = logParams;
        this.sourceId = sourceId;
        binding.llRoomMiddleView.setVisibility(View.VISIBLE);
        foldingAdapter.onShow();
        trackExposure();
    }

    /**
     * Car exposure needs the layout's show-car flag and a car; buy exposure additionally needs
     * btnInfo. Each operation button is then reported on its own, independent of the car flag.
     */
    private void trackExposure() {
        if (this.binding == null) return;
        if (binding.getShowCar()) {
            // 车型信息模块
            if (carInfo != null) {
                String imgEventId = MtiTrackCarExchangeConfig.buildPageMti(sourceId, "live", "car", "");
                boolean micOn = RtcRoomManager.getInstance().isMicOn();
                TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIVE_ROOM.getName(), sourceId, MiddleOptionsView.class.getName())
                        .setMti(imgEventId)
                        .putAll(trackingParams)
                        .put("micstatus", micOn ? "1" : "0")
                        .put("roomcarid", carInfo.clueId)
                        .put("position", "middle")
                        .getParams());
                // 购买模块
                if (btnInfo != null) {
                    String btnEventId = MtiTrackCarExchangeConfig.buildPageMti(sourceId, "live", "buy", "0");
                    TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.LIVE_ROOM.getName(), sourceId, MiddleOptionsView.class.getName())
                            .setMti(btnEventId).putAll(trackingParams)
                            .put("roomcarid", carInfo.clueId)
                            .put("name", btnInfo.selectBtnName)
                            .putAll(btnInfo.getTrackingMap())
                            .put("position", "middle").getParams());
                }
            }
        }
        // 运营模块
        List<RtcOptionItemModel> operationBtns = binding.viewMiddleBtns.getData();
        if (!EmptyUtil.isEmpty(operationBtns)) {
            for (RtcOptionItemModel model : operationBtns) {
                // Buttons without tracking info, or whose info parses to an empty map, are not
                // reported; the reported ones use the room manager's tracking params instead of
                // trackingParams.
                if (model != null && !TextUtils.isEmpty(model.trackingInfo)) {
                    Map<String, String> trackMap = model.handleTrackingInfo(model.trackingInfo);
                    if (!(EmptyUtil.isEmpty(trackMap))) {
                        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                                .setPageInfo(PageType.LIVE_ROOM.getName(), "", MiddleOptionsView.class.getName())
                                .putAll(trackMap)
                                .putAll(RtcRoomManager.getInstance().getTrackingParams())
                                .getParams());
                    }
                }
            }
        }
    }

    /**
     * 隐藏中间区域
     */
    public void hide() {
        // Only hides the area; messages, car data and listeners stay as they are for the next
        // show.
        binding.llRoomMiddleView.setVisibility(View.GONE);
    }

    /**
     * 是否显示
     */
    public boolean isVisible() {
        return binding.llRoomMiddleView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id to the message input, the collect icon and the buy option; any
        // other id does nothing here.
        if (v == null) return;
        final int id = v.getId();
        if (R.id.tv_middle_msg == id) {
            // 消息输入框
            if (clickListener != null) {
                clickListener.onMsgClick();
            }
        } else if (R.id.iv_collect == id) {
            toggleCollect();
        } else if (R.id.tv_car_option == id) {
            onBuyClick();
        }
    }

    /**
     * Reads the current state once and sends a user action with the target value, 0 when currently
     * collected and 1 otherwise, then tracks type cancel or add and fires the matching request.
     * The collect flag is not flipped here; in this view it changes through setCarInfo and
     * updateCollectState.
     */
    private void toggleCollect() {
        if (carInfo == null) return;
        boolean isCollect = carInfo.isCollect();
        String roomId = RtcRoomManager.getInstance().getRoomId();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("collected", isCollect ? 0 : 1);
        LiveUserActionUtils.sendUserAction(roomId, "2", null, carInfo.clueId, carInfo.mTitle, jsonObject);
        if (isCollect) {
            String eventId = MtiTrackCarExchangeConfig.buildPageMti(sourceId, "live", "collect", "");
            TrackingHelper.trackClick(new ITrackingService.ParamsBuilder().setPageInfo(
                    PageType.LIVE_ROOM.getName(), sourceId, MiddleOptionsView.class.getName())
                    .setMti(eventId).putAll(trackingParams)
                    .put("roomcarid",carInfo.clueId)
                    .put("position", "middle")
                    .put("type", "cancel")
                    .getParams()
            );
            // 取消收藏
            removeCollect(carInfo.clueId);
        } else {
            // 新增收藏
            String eventId = MtiTrackCarExchangeConfig.buildPageMti(sourceId, "live", "collect", "");
            TrackingHelper.trackClick(new ITrackingService.ParamsBuilder().
                    setPageInfo(PageType.LIVE_ROOM.getName(), sourceId, MiddleOptionsView.class.getName())
                    .setMti(eventId).putAll(trackingParams)
                    .put("roomcarid",carInfo.clueId)
                    .put("position", "middle")
                    .put("type", "add")
                    .getParams()
            );
            addCollect(carInfo.clueId, "6");
        }
    }

    /**
     * Forwarded to the folding adapter, which handles taps on individual messages.
     */
    public void setOnMsgClickListener(MessageAdapter.MsgClickListener listener) {
        foldingAdapter.setMsgClickListener(listener);
    }

    public interface MiddleOptionClickListener {
        void onMsgClick();
    }

    public void setMiddleOptionListener(MiddleOptionClickListener listener) {
        clickListener = listener;
    }

    /**
     * Uses the given anchor view as the end listener of the anchor-enter animation.
     */
    public void setListenerView(LiveAnchorInfoView view) {
        binding.liveAnchorEnter.setOnAnimEndListener(view);
    }

    public void setRibbonIndex(int index) {
        binding.ribbonContainer.showRibbon(index);
    }

    /**
     * Binds the model, and its collect flag when non-null, then chooses the buy button. Only the
     * first entry of btnInfoModelList is considered and it is kept only if its name is non-empty
     * and at most two characters: a two-character name is kept, a four-character one clears
     * btnInfo and the option text. A null model, empty list or null first entry also clears both.
     */
    public void setCarInfo(RtcCarInfo.CarInfoModel model) {
        carInfo = model;
        binding.setCarInfo(model);
        if (model != null) {
            binding.setIsCollect(model.isCollect());
        }
        // 处理购买按钮显示
        boolean isEmpty = true;
        if (model != null && !EmptyUtil.isEmpty(model.btnInfoModelList)) {
            RtcCarInfo.BtnInfoModel infoModel = model.btnInfoModelList.get(0);
            if (infoModel != null) {
                String btnText = infoModel.selectBtnName;
                if (!TextUtils.isEmpty(btnText) && btnText.length() <= 2) {
                    isEmpty = false;
                    btnInfo = infoModel;
                    binding.setOptionText(btnText);
                } else {
                    btnInfo = null;
                    binding.setOptionText(null);
                }
            } else {
                btnInfo = null;
                binding.setOptionText(null);
            }
        }
        // isEmpty is still true for a null model or empty list, which the branches above do not
        // reach, so the reset happens here.
        if (isEmpty) {
            btnInfo = null;
            binding.setOptionText(null);
        }
    }

    /**
     * Also gates the car and buy exposures in trackExposure.
     */
    public void setShowCar(boolean visible) {
        binding.setShowCar(visible);
    }

}
