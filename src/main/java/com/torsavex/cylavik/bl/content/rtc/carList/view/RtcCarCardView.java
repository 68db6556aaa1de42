/*
 * Shows one car's card in a live room: it binds a car model into the inflated layout, opens the
 * car's link when the card is tapped, forwards bottom-button taps, and toggles the collect state
 * through add and remove requests. Results of those requests arrive on two LiveData fields
 * observed from initView, which update the icon, the last tapped button and other screens. showCar
 * is the entry point: it stores the listener and the model, skips a refresh when the same clue is
 * shown in a visible root, and otherwise either binds at once and grows the root from zero scale,
 * or plays a pulse, shrink and regrow animation that binds at the point of zero scale.
 * updateCollectState lets outside code sync the icon for the clue on display.
 */
package com.torsavex.cylavik.bl.content.rtc.carList.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCarCardBtnLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCarCardLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bl.content.rtc.utils.LiveUserActionUtils;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.R;
import com.torsavex.cylavik.bls.common.RepositoryAddCollect;
import com.torsavex.cylavik.bls.common.RepositoryRemoveCollect;
import com.torsavex.cylavik.bls.common.event.CollectionEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车卡片单元 view
 */
public class RtcCarCardView extends LinearLayout {

    /**
     * The sourceType value sent with every add-collect request that starts from the card's collect
     * icon.
     */
    public static final String SOURCE_TYPE_COLLECT = "6";
    private RtcCarCardLayoutBinding mCardLayoutBinding;
    private RtcCarInfo.CarInfoModel mCarInfo;
    /**
     * Listener from the latest showCar call; it is null until then, so taps before the first
     * showCar only open pages or send requests.
     */
    private RtcCarCardListener mListener;
    /**
     * Binding of the last bottom button that was tapped, kept by onButtonClick so collect results
     * can flip that button's isCollected; it stays null until a button is tapped, and the result
     * observers skip the button update until then.
     */
    private RtcCarCardBtnLayoutBinding mBtnLayoutBinding;
    /**
     * Each LiveData is observed forever from initView and is never removed, so the observers live
     * as long as this view. A collect result updates the car the request was sent for; a cancel
     * result that arrives after the card shows a different car still updates the car that is
     * current at that moment.
     */
    private final MutableLiveData<Resource<ModelNoData>> collectResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<ModelNoData>> cancelCollectResult = new MutableLiveData<>();
    /**
     * The car whose add-collect request is in flight. It is set just before sendAddCollect, so the
     * success branch marks that car even if showCar has swapped mCarInfo in the meantime.
     */
    private RtcCarInfo.CarInfoModel mCollectCarInfo;

    public interface RtcCarCardListener {
        void onCollectToggle(boolean isCollect, RtcCarInfo.CarInfoModel carInfo);

        void onButtonsUpdated(List<RtcCarInfo.BtnInfoModel> btns);

        void onCardClick();

        void onBtnClick(@NonNull RtcCarInfo.BtnInfoModel btnInfo, int position, String buttonName);
    }

    public RtcCarCardView(Context context) {
        super(context);
        initView(context);
    }

    public RtcCarCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RtcCarCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this, so each instance has exactly one pair of forever observers.
     * The layout is attached to this view, and the click handlers read mCarInfo and mListener when
     * they fire, not when they are wired.
     */
    private void initView(@NonNull Context context) {
        mCardLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                com.torsavex.cylavik.bl.content.rtc.R.layout.rtc_car_card_layout, this, true);
        // A tap on the card body opens the current car's linkUrl and then notifies the listener.
        // The listener is told even when no car is set.
        mCardLayoutBinding.getRoot().setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (mCarInfo != null) {
                    Common.getInstance();
                    Common.getService(OpenAPIService.class).openPage(context, mCarInfo.linkUrl);
                }
                if (mListener != null) {
                    mListener.onCardClick();
                }
            }
        });
        // Bottom-button taps from btnView are routed to onButtonClick with the tapped position,
        // model and binding.
        mCardLayoutBinding.btnView.setClickListener(((position, btnInfoModel, btnLayoutBinding) -> {
            onButtonClick(context, position, btnInfoModel, btnLayoutBinding);
        }));
        mCardLayoutBinding.collectIv.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The icon acts on the car's own isCollect() state: a collected car gets a remove
                // request and any other car gets an add request. With no car nothing happens. The
                // listener hears the intended new state before the request is sent, and is still
                // told if checkNetwork then blocks the request.
                if (mCarInfo != null && mCarInfo.isCollect()) {
                    if (mListener != null) {
                        mListener.onCollectToggle(false, mCarInfo);
                    }
                    sendRemoveCollect(mCarInfo.clueId);
                } else if (mCarInfo != null) {
                    if (mListener != null) {
                        mListener.onCollectToggle(true, mCarInfo);
                    }
                    mCollectCarInfo = mCarInfo;
                    sendAddCollect(mCarInfo.clueId, SOURCE_TYPE_COLLECT);
                }
            }
        });
        collectResult.observeForever(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<ModelNoData> resource) {
                // Status 2 runs the success path, -1 shows a failure toast and -2 shows the
                // generic load-error hint; any other status is ignored.
                switch (resource.status) {
                    case 2:
                        // The success toast prefers the model's message and falls back to the
                        // local string when the model or its message is empty.
                        String text = (resource.model == null || TextUtils.isEmpty(resource.model.message)) ? getResources().getString(com.torsavex.cylavik.bl.content.rtc.R.string.rtc_collect_success) : resource.model.message;
                        ToastUtil.showSuccessOptional(text, false);
                        // 更新底部按钮状态
                        if (mBtnLayoutBinding != null) {
                            // The tapped button's model is changed in place and then set again so
                            // the binding redraws with the new state.
                            RtcCarInfo.BtnInfoModel info = mBtnLayoutBinding.getBtnInfoModel();
                            info.isCollected = true;
                            mBtnLayoutBinding.setBtnInfoModel(info);
                        }
                        // 更新右上角状态
                        if (mCardLayoutBinding != null) {
                            // The in-flight car is always marked collected, but the icon changes
                            // only when that car is still on display. For example, an add is sent
                            // for clue A and the card switches to B: success sets A's model to 1
                            // and leaves B's icon as it is.
                            mCollectCarInfo.isCollected = 1;
                            if (mCarInfo != null && TextUtils.equals(mCollectCarInfo.clueId, mCarInfo.clueId)) {
                                mCarInfo.isCollected = 1;
                                mCardLayoutBinding.setCollected(mCarInfo.isCollect());
                            }
                        }
                        // Tells other screens that this clue is now collected. The clue id is the
                        // one the request was sent for.
                        EventBusService.getInstance().register(new CollectionEvent(mCollectCarInfo.clueId, true, false, 1));
                        break;
                    case -1:
                        // The failure text comes from the resource's own message, not from the
                        // model, with a local fallback when it is empty.
                        String failedText = (!TextUtils.isEmpty(resource.message)) ? resource.message : getResources().getString(com.torsavex.cylavik.bl.content.rtc.R.string.rtc_collect_failed);
                        ToastUtil.showFailed(failedText);
                        break;
                    case -2:
                        ToastUtil.showHint(getContext().getResources().getString(com.torsavex.cylavik.bl.content.rtc.R.string.data_load_error));
                        break;
                }
            }
        });
        cancelCollectResult.observeForever(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<ModelNoData> resource) {
                // Same status handling as the collect observer, but with the cancel texts.
                switch (resource.status) {
                    case 2:
                        String text = (resource.model == null || TextUtils.isEmpty(resource.model.message)) ? getResources().getString(com.torsavex.cylavik.bl.content.rtc.R.string.rtc_cancel_collect_success) : resource.model.message;
                        ToastUtil.showSuccessOptional(text, false);
                        // 更新底部按钮状态
                        if (mBtnLayoutBinding != null) {
                            RtcCarInfo.BtnInfoModel info = mBtnLayoutBinding.getBtnInfoModel();
                            info.isCollected = false;
                            mBtnLayoutBinding.setBtnInfoModel(info);
                        }
                        // 更新右上角状态
                        if (mCardLayoutBinding != null) {
                            mCarInfo.isCollected = 0;
                            mCardLayoutBinding.setCollected(mCarInfo.isCollect());
                        }
                        // The event carries getClueId(), the clue on display when the result
                        // arrives, or an empty string when no car is set.
                        EventBusService.getInstance().register(new CollectionEvent(getClueId(), false, false, 0));
                        break;
                    case -1:
                        String failedText = (!TextUtils.isEmpty(resource.message)) ? resource.message : getResources().getString(com.torsavex.cylavik.bl.content.rtc.R.string.rtc_cancel_collect_failed);
                        ToastUtil.showFailed(failedText);
                        break;
                    case -2:
                        ToastUtil.showHint(getContext().getResources().getString(R.string.data_load_error));
                        break;
                }
            }
        });
    }

    /**
     * Remembers the tapped button's binding for the collect observers. It opens the button's
     * linkUrl as a web page and reports the tap through LiveUserActionUtils with the room id from
     * RtcRoomManager and the current car's clue id and title, or empty strings without a car. Then
     * it passes the button's selectBtnName to the listener.
     */
    private void onButtonClick(Context context, int position, RtcCarInfo.BtnInfoModel btnInfoModel, RtcCarCardBtnLayoutBinding btnLayoutBinding) {
        mBtnLayoutBinding = btnLayoutBinding;
        String url = btnInfoModel.linkUrl;
        Common.getService(OpenAPIService.class).openWebPage(context, url, "", "");

        String selectedBtnName = btnInfoModel.selectBtnName;

        String clueId = mCarInfo != null ? mCarInfo.clueId : "";
        String title = mCarInfo != null ? mCarInfo.mTitle : "";
        LiveUserActionUtils.sendUserAction(RtcRoomManager.getInstance().getRoomId(), btnInfoModel.buttonId, selectedBtnName, clueId, title, null);

        if (mListener != null) {
            mListener.onBtnClick(btnInfoModel, position, selectedBtnName);
        }
    }

    /**
     * 添加收藏
     *
     * @param clueId 车源id
     */
    private void sendAddCollect(String clueId, String sourceType) {
        // The map always holds clueId; sourceType is added only when non-empty, and extra holds
        // LiveWatchService's clue id only when that is non-empty. Without a network only the hint
        // is shown, no request is made and collectResult never fires.
        if (checkNetwork()) {
            Map<String, String> map = new HashMap<>();
            map.put("clueId", clueId);

            if (!TextUtils.isEmpty(sourceType)) {
                map.put("sourceType", sourceType);
            }

            Common.getInstance();
            String extraClueId = Common.getService(LiveWatchService.class).getClueId();
            if (!TextUtils.isEmpty(extraClueId)) {
                map.put("extra", extraClueId);
            }
            new RepositoryAddCollect().addCollect(collectResult, map);
        }
    }

    /**
     * 移除收藏
     *
     * @param clueId 车源id
     */
    private void sendRemoveCollect(String clueId) {
        // Builds the same map as sendAddCollect, without sourceType, and delivers the outcome to
        // cancelCollectResult.
        if (checkNetwork()) {
            Map<String, String> map = new HashMap<>();
            map.put("clueId", clueId);

            Common.getInstance();
            String extraClueId = Common.getService(LiveWatchService.class).getClueId();
            if (!TextUtils.isEmpty(extraClueId)) {
                map.put("extra", extraClueId);
            }

            new RepositoryRemoveCollect().removeCollect(cancelCollectResult, map);
        }
    }

    /**
     * Returns true when NetworkUtil reports a network. Otherwise it shows the load-error hint,
     * using the context from Common, and returns false.
     */
    private boolean checkNetwork() {
        if (NetworkUtil.isNetworkAvailable()) {
            return true;
        }
        ToastUtil.showHint(Common.getInstance().getContext().getString(R.string.data_load_error));
        return false;
    }

    /**
     * Returns an empty string rather than null when no car is set.
     */
    public String getClueId() {
        // 获取当前帧的车源 id
        return mCarInfo != null ? mCarInfo.clueId : "";
    }

    /**
     * rootView is the container that is scaled and shown, while this view's own visibility depends
     * only on whether a model and the binding are present. firstShow is judged from rootView being
     * GONE before the call, and it picks between the immediate bind and the animated switch.
     */
    public void showCar(LinearLayout rootView, RtcCarInfo.CarInfoModel model, RtcCarCardView.RtcCarCardListener listener) {
        mListener = listener;
        final boolean firstShow = rootView.getVisibility() == GONE;
        // The refresh is skipped only for a matching non-empty clue id while the root is not GONE.
        // For example, showing clue X twice in a visible root returns here after the listener has
        // been updated, but a null model or a GONE root always goes on.
        if (mCarInfo != null && model != null && !TextUtils.isEmpty(mCarInfo.clueId) && mCarInfo.clueId.equals(model.clueId) && !firstShow) {
            // 推车且 卡片不隐藏时 不重复刷新
            return;
        }
        // mCarInfo changes at once, but in the switch path the layout is bound only after the
        // shrink. During roughly 400 ms, taps act on the new car while the old car is still drawn.
        mCarInfo = model;
        if (!firstShow) { // 切换卡片
            // The work is posted to the root's queue; the pivot is set to the left edge and the
            // bottom, so the scaling grows and shrinks from the bottom-left corner.
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    rootView.setPivotX(0);
                    int height = rootView.getHeight();
                    // 容错处理 防止没有高度时 不设置 pivotY
                    if (height == 0) {
                        // A height of zero, e.g. before the root has been laid out, falls back to
                        // 240dp so the pivot still lies near the bottom.
                        height = ScreenUtil.dp2px(240f);
                    }
                    rootView.setPivotY(height);

                    // The switch runs as a 200 ms pulse from 1 to 1.05, a 200 ms shrink from 1.05
                    // to 0, a bind, then a 500 ms regrow from 0 to 1, about 900 ms in all.
                    ObjectAnimator animatorX = ObjectAnimator.ofFloat(rootView, "scaleX", 1F, 1.05F);
                    ObjectAnimator animatorY = ObjectAnimator.ofFloat(rootView, "scaleY", 1F, 1.05F);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.play(animatorX).with(animatorY);
                    animatorSet.setDuration(200);
                    animatorSet.setInterpolator(new AccelerateInterpolator());
                    animatorSet.start();
                    rootView.setVisibility(View.VISIBLE);
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (rootView == null) {
                                return;
                            }
                            ObjectAnimator shrinkX = ObjectAnimator.ofFloat(rootView, "scaleX", 1.05F, 0F);
                            ObjectAnimator shrinkY = ObjectAnimator.ofFloat(rootView, "scaleY", 1.05F, 0F);
                            AnimatorSet shrinkSet = new AnimatorSet();
                            shrinkSet.play(shrinkX).with(shrinkY);
                            shrinkSet.setDuration(200);
                            animatorSet.setInterpolator(new AccelerateInterpolator());
                            shrinkSet.start();
                            shrinkSet.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    if (rootView == null) {
                                        return;
                                    }
                                    // The new car is bound while the root is at zero scale, so the
                                    // content swap is not seen. A null model hides this view, yet
                                    // the root still regrows.
                                    if (mCardLayoutBinding != null && model != null) {
                                        mCardLayoutBinding.setCarInfoModel(model);
                                        mCardLayoutBinding.setCollected(model.isCollect());
                                        mCardLayoutBinding.btnView.setData(model.btnInfoModelList);
                                        if (listener != null) {
                                            listener.onButtonsUpdated(model.btnInfoModelList);
                                        }
                                        setVisibility(View.VISIBLE);
                                    } else {
                                        setVisibility(View.GONE);
                                    }

                                    ObjectAnimator animatorX = ObjectAnimator.ofFloat(rootView, "scaleX", 0F, 1F);
                                    ObjectAnimator animatorY = ObjectAnimator.ofFloat(rootView, "scaleY", 0F, 1F);
                                    AnimatorSet animatorSet = new AnimatorSet();
                                    animatorSet.play(animatorX).with(animatorY);
                                    animatorSet.setDuration(500);
                                    animatorSet.start();
                                }
                            });
                        }
                    });
                }
            });
        } else {
            // First show: the car is bound before the grow animation, so the card appears with its
            // content already in place.
            if (mCardLayoutBinding != null && model != null) {
                mCardLayoutBinding.setCarInfoModel(model);
                mCardLayoutBinding.setCollected(model.isCollect());
                mCardLayoutBinding.btnView.setData(model.btnInfoModelList);
                if (listener != null) {
                    listener.onButtonsUpdated(model.btnInfoModelList);
                }
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.GONE);
            }
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    rootView.setPivotX(0);
                    int height = rootView.getHeight();
                    // 容错处理 防止没有高度时 不设置 pivotY
                    if (height == 0) {
                        height = ScreenUtil.dp2px(240f);
                    }
                    rootView.setPivotY(height);

                    // The root grows from 0 to full size over 500 ms from the bottom-left pivot.
                    // It is made VISIBLE right after the start, since it was GONE until now.
                    ObjectAnimator animatorX = ObjectAnimator.ofFloat(rootView, "scaleX", 0F, 1F);
                    ObjectAnimator animatorY = ObjectAnimator.ofFloat(rootView, "scaleY", 0F, 1F);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.play(animatorX).with(animatorY);
                    animatorSet.setDuration(500);
                    animatorSet.start();
                    rootView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Only the icon and the model's flag change, and only when the clue matches the car on
     * display; an empty clue id or no car is ignored. The bottom button and the listener are not
     * touched.
     */
    public void updateCollectState(String clueId, boolean isCollected) {
        if (mCarInfo == null) {
            return;
        }

        if (!TextUtils.isEmpty(clueId) && clueId.equals(mCarInfo.clueId)) {
            mCarInfo.isCollected = isCollected ? 1 : 0;
            mCardLayoutBinding.setCollected(isCollected);
        }
    }
}
