/*
 * Runs the slide-show screen of a voice call with a sales adviser. It reads the clue id and car
 * type from its arguments and asks the shared RtcManager for call content and session detail.
 * Those results come back as EventBus events and are drawn into the data binding. RTC callbacks
 * (room entry, remote video, errors) and IM messages (answer, reject, busy, hang-up, business
 * actions) flip the binding flags and show timed tips. "swipe" and "check" messages move both the
 * large slide image and the highlighted thumbnail. Call-wide state such as current page, clue id,
 * hang-up flag and sales name lives in the RtcManager singleton, so this fragment mostly reads and
 * writes it there.
 */
package com.cylavik.rtc;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.videoplayer.utils.NetworkUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.videocall.RtcDetailModel;
import com.oblalor.android.network.model.videocall.VoiceCallContentModel;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.statistic.track.monitor.VoiceCallRecordAudioMonitorTrack;
import com.oblalor.android.statistic.track.monitor.VoiceTalkConnectMonitorTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.view.PlaceholderDrawable;
import com.cylavik.common.util.AppUtil;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.im.imsdk.utils.ScreenUtil;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.rtc.event.RtcDetailReqEvent;
import com.cylavik.rtc.event.RtcVoiveContentReqEvent;
import com.cylavik.rtc.util.DialogManager;
import com.cylavik.rtc.util.JsonUtil;
import com.cylavik.videocall.databinding.FragmentVoiceTalkBinding;
import com.cylavik.voice.view.RightPopupView;

import common.adapter.recyclerview.HeaderAndFooterAdapter;
import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.base.Common;
import common.base.ThreadManager;
import common.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ppt pager
 */
public class PPTRtcFragment extends BaseRtcFragment {
    /**
     * Action key sent by requestLoadEntryClue when the car type is "1"; the next constant is used
     * for car type "2".
     */
    private static final String KEY_VOICE_LOAD = "app_ppt_loaded";
    private static final String KEY_VOICE_YANXUAN_LOAD = "app_ppt_yanxuan_loaded";
    /**
     * Both animations are loaded lazily on the first expand or collapse in swipePageList and are
     * then reused, together with their listeners.
     */
    private Animation mShowAnim;
    private Animation mHideAnim;
    private LinearLayoutManager mLayoutManager;
    /**
     * Holds the thumbnail data. The recycler view is given mHFAdapter, which wraps this adapter
     * with one blank header and footer, so every notify call adds getHeadersCount() to a data
     * index.
     */
    private SingleTypeAdapter<PageItemData> mAdapter;
    private HeaderAndFooterAdapter mHFAdapter;
    /**
     * Index into mAdapter's data of the highlighted thumbnail, or -1 when nothing is highlighted.
     */
    private int mLastSelect = -1;
    /**
     * Copied from RtcManager. Its ppt.imgBigs list feeds the large image and its ppt.imgSmalls
     * list feeds the thumbnails.
     */
    private RtcDetailModel mRtcDetailModel;
    private VoiceCallContentModel mVoiceCallContentModel;
    private FragmentVoiceTalkBinding mBinding;
    /**
     * True while the thumbnail panel is expanded. It is flipped at animation start rather than
     * end, so a second tap during an animation already runs the opposite animation.
     */
    private boolean isShow;
    private boolean isSwiping;
    /**
     * Makes the bottom-button slide in moveBottomBtn run at most once for this fragment.
     */
    private boolean isBottomBtnMoved;
    /**
     * Starts true. onUserVideoAvailable overwrites it with the real foreground check, and
     * onVisibilityImpl uses a false value to run the postponed performSaleEnter.
     */
    private boolean isRunningForeground = true;
    /**
     * Set when the arguments carry no "source" key; performHasPermission then commits the
     * record-audio monitor track.
     */
    private boolean isPushSource;
    private String mCarType;
    private RightPopupView mInspectionPopupView;
    private RightPopupView mArchivesRightPopupView;
    /**
     * Time of the last setPptImg call, used to throttle the pre-load image report.
     */
    private long mLastSwipeTime;

    /**
     * Reads the launch arguments before any view exists. Only a fresh call (not isFromChange) sets
     * page type 3 or 4 and fires the matching entry-clue request. Car type values other than "1"
     * and "2", including null, change neither.
     */
    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mClueId = arguments.getString("clue_id");
            isFromChange = arguments.getBoolean("is_from_change", false);
            DLog.d("RtcManager.ppt", "clueid=" + mClueId + " isFromChange=" + isFromChange);
            Bundle bundle = arguments.getBundle("extra_bundle");
            if (bundle != null) {
                // 1：普通车源 2：严选车源
                mCarType = bundle.getString("car_type");
                RtcManager.getInstance().getCallInfo().setCarType(mCarType);
            }
            // Only presence of the key is tested, so a "source" entry whose value is null still
            // counts as not pushed.
            if (!arguments.containsKey("source")) {
                isPushSource = true;
            }
        }
        // Registered before any request is made, so RTC and IM callbacks reach this fragment from
        // the start.
        RtcManager.getInstance().setRtcListener(this);
        // 切换的情况，不再拉取会话详情
        if (!isFromChange) {
            if ("1".equals(mCarType)) {
                RtcManager.getInstance().setPageType(3);
                requestLoadEntryClue(KEY_VOICE_LOAD);
            } else if ("2".equals(mCarType)) {
                RtcManager.getInstance().setPageType(4);
                requestLoadEntryClue(KEY_VOICE_YANXUAN_LOAD);
            }
        }
    }

    /**
     * Takes one of two paths. A switch back to the same clue (or with no clue id) reuses the
     * models cached in RtcManager and renders them at once. Any other case stores the new clue id
     * and fires both requests; their results arrive later through the RtcDetailReqEvent and
     * RtcVoiveContentReqEvent handlers.
     */
    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentVoiceTalkBinding.inflate(inflater, container, false);
        mBinding.setOnClickListener(this);
        if (isFromChange) {
            mBinding.setShowPlaceholder(false);
            mBinding.setIsCountingDown(false);
            relocateTips();
        } else {
            mBinding.setShowPlaceholder(true);
            mBinding.setIsCountingDown(true);
        }
        // Must run before updateRtcDetailModel below, because that method fills mAdapter.
        initThumbPage();
        // 切换车源 &&（clueid为空 || clueid与当前车源相同）
        if (isFromChange && (TextUtils.isEmpty(mClueId) || mClueId.equals(RtcManager.getInstance().getClueId()))) {
            mRtcDetailModel = RtcManager.getInstance().getRtcDetailModel();
            mVoiceCallContentModel = RtcManager.getInstance().getCallInfo().getVoiceCallContentModel();
            updateRtcDetailModel();
            // Result code 0 takes the success branch, which binds the cached content model; the
            // call does nothing if that model is null.
            updateVoiceCallContentModel(0);
        } else {
            // 换车，切换clueId的情况
            RtcManager.getInstance().setCarChanged(!TextUtils.isEmpty(RtcManager.getInstance().getClueId()) && !TextUtils.isEmpty(mClueId)
                    && !mClueId.equals(RtcManager.getInstance().getClueId()));
            RtcManager.getInstance().setClueId(mClueId);
            // Content type "3" is requested in strict mode and "2" otherwise; the same choice is
            // repeated on a change_car message.
            RtcManager.getInstance().requestVoiceCallContent(RtcManager.getInstance().isStrictPpt() ? "3" : "2", mClueId);
            RtcManager.getInstance().requestRtcDetail(mClueId);
        }
        mBinding.tvPromote.setTextColor(getResource().getColor(R.color.main_color_disable));
        mBinding.rvPageList.setHasFixedSize(true);
        // A fresh call shows the waiting tip and starts the promote countdown. A switched-in
        // fragment binds the content model directly instead.
        if (!isFromChange) {
            showTips();
            RtcManager.getInstance().startPromoteCountDown();
        } else {
            mBinding.setContentModel(mVoiceCallContentModel);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        new CommonShowTrack(PageType.VOICE_CALL, PPTRtcFragment.class).setEventId("901545646436")
                .putParams("cartype", RtcManager.getInstance().getCallInfo().getCarType()).asyncCommit();
        new CommonShowTrack(PageType.VOICE_CALL, PPTRtcFragment.class).setEventId("901545646428")
                .putParams("cartype", RtcManager.getInstance().getCallInfo().getCarType()).asyncCommit();
        new CommonShowTrack(PageType.VOICE_CALL, PPTRtcFragment.class).setEventId("901545646432")
                .putParams("cartype", RtcManager.getInstance().getCallInfo().getCarType()).asyncCommit();
        new CommonShowTrack(PageType.VOICE_CALL, PPTRtcFragment.class).setEventId("901545646433")
                .putParams("cartype", RtcManager.getInstance().getCallInfo().getCarType()).asyncCommit();
        new CommonShowTrack(PageType.VOICE_CALL, PPTRtcFragment.class).setEventId("901545646434")
                .putParams("cartype", RtcManager.getInstance().getCallInfo().getCarType()).asyncCommit();
    }

    /**
     * 初始化缩略页
     */
    private void initThumbPage() {
        // Change animations are turned off on the next line, so toggling the selected flag with
        // notifyItemChanged redraws the thumbnail without a cross-fade.
        mLayoutManager = new LinearLayoutManager(getSafeActivity());
        ((SimpleItemAnimator) mBinding.rvPageList.getItemAnimator()).setSupportsChangeAnimations(false);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvPageList.setLayoutManager(mLayoutManager);
        // The image loads only for a non-empty URL. The border is set or cleared on every bind
        // because recycled holders keep the previous item's background.
        mAdapter = new SingleTypeAdapter<PageItemData>(getSafeActivity(), R.layout.item_thumb) {
            @Override
            protected void onBindItem(ViewHolder holder, PageItemData itemData, int realPosition) {
                if (!TextUtils.isEmpty(itemData.imageUrl)) {
                    DraweeViewBindingAdapter.loadImage((DraweeView) holder.getView(R.id.iv_page), itemData.imageUrl, 0, "thumb_page");
                }
                // 选中时显示边框
                if (itemData.selected) {
                    holder.getView(R.id.inner_border).setBackground(PPTRtcFragment.this.getResources().getDrawable(R.drawable.bg_page_list_inner_border));
                } else {
                    holder.getView(R.id.inner_border).setBackground(null);
                }
            }
        };
        // The blank header and footer pad both ends of the horizontal list, which is why positions
        // are shifted by the header count elsewhere.
        mHFAdapter = new HeaderAndFooterAdapter(mAdapter);
        mHFAdapter.addHeaderView(buildBlankView());
        mHFAdapter.addFooterView(buildBlankView());
        mBinding.rvPageList.setAdapter(mHFAdapter);
    }

    private View buildBlankView() {
        View view = new View(getSafeActivity());
        // Width is ds26, and height -1 is ViewGroup.LayoutParams.MATCH_PARENT.
        view.setLayoutParams(new ViewGroup.LayoutParams((int) getResources().getDimension(R.dimen.ds26), -1));
        view.setBackgroundColor(getResources().getColor(R.color.transparent));
        return view;
    }

    @Override
    public void onConnectionLost() {
        ToastUtil.showActionToast("网络不佳，通话中断");
        if (RtcManager.getInstance().isSecondCall()) {
            RtcManager.getInstance().reportError(5, "");
        } else {
            RtcManager.getInstance().reportError(1, "");
        }
        RtcManager.getInstance().trackHangUp("丢失连接", "", "connection lost");
        RtcManager.getInstance().finishCall();
    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
        // Only these three warning codes produce the toast and the network-warning report; every
        // other warning is ignored.
        if (warningCode == 1101
                || warningCode == 5103
                || warningCode == 2105) {
            ToastUtil.showActionToast("网络不佳");
            RtcManager.getInstance().reportNetworkWarning();
        }
    }

    @Override
    public void onExitRoom(int reason) {
    }

    /**
     * A non-negative elapsed time means the room was joined. The call timer then starts and the
     * promote countdown stops, and strict mode also starts the strict slide flow.
     */
    @Override
    public void onEnterRoom(long elapsed) {
        // A negative elapsed time is reported as error 5 and skips the connected steps below.
        if (elapsed < 0) {
            RtcManager.getInstance().reportError(5, JsonUtil.toJson(elapsed));
            return;
        }
        ToastUtil.showActionToast("销售已接通");
        RtcManager.getInstance().startCallTimer();
        RtcManager.getInstance().stopPromoteCountDown();
        DLog.d("RtcManager.ppt", RtcManager.getInstance().getRoomInfo() + "");
        if (RtcManager.getInstance().isStrictPpt()) {
            DLog.d("RtcManager.ppt", "isStrictPPT");
            RtcManager.getInstance().startStrictPpt();
        }
    }

    @Override
    public void onUserEnter(String userId) {
    }

    @Override
    public void onUserExit(String userId, int reason) {
        performHangUpMsg();
    }

    @Override
    public void onCallDuration(long duration) {
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        if (RtcManager.getInstance().isSecondCall()) {
            RtcManager.getInstance().reportError(5, "");
        } else {
            RtcManager.getInstance().reportError(1, "");
        }
        RtcManager.getInstance().trackHangUp("SDK错误", errCode + "", errMsg);
        RtcManager.getInstance().finishCall();
    }

    @Override
    public void onFirstVideoFrame(String userId, int width, int height) {
    }

    /**
     * Runs when remote video becomes available. It marks the call connected, shows the current
     * slide if big images exist, and shows seller info. The sales-entered tip plays now if the app
     * is in the foreground; otherwise it waits for onVisibilityImpl.
     */
    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        DLog.d("RtcManager.ppt", "onUserVideoAvailable-ppt");
        // A connect time of 0 means none has been recorded, so repeated callbacks keep the first
        // timestamp.
        if (RtcManager.getInstance().getConnectTime() == 0) {
            RtcManager.getInstance().setConnectTime(System.currentTimeMillis());
        }
        RtcManager.getInstance().setVideoAvailable(true);
        RtcManager.getInstance().setWaitingAnswer(false);
        if (getRtcCallActivity() != null) {
            getRtcCallActivity().dismissDialog();
        }
        // Without big images the placeholder stays visible and neither slide nor thumbnail is
        // touched.
        if (mRtcDetailModel != null && mRtcDetailModel.ppt != null && !Utils.isListEmpty(mRtcDetailModel.ppt.imgBigs)) {
            mBinding.setShowPlaceholder(false);
            setPptImg(RtcManager.getInstance().getCallInfo().getCurrentPage());
            scrollAndSelectItem(RtcManager.getInstance().getCallInfo().getCurrentPage());
        }
        // 显示销售信息
        showSellerInfo();
        hideTips();
        isRunningForeground = AppUtil.isRunningForeground(getSafeActivity());
        if (isRunningForeground) {
            performSaleEnter();
        }
    }

    /**
     * 演示销售推送的图片
     *
     * @param position 页码位置
     */
    private void setPptImg(int position) {
        // Range check on the big-image list: with 5 images, positions 0 to 4 pass, while -1 or 5
        // return without any change.
        if (mRtcDetailModel != null && mRtcDetailModel.ppt != null && !Utils.isListEmpty(mRtcDetailModel.ppt.imgBigs) && position < mRtcDetailModel.ppt.imgBigs.size() && position >= 0) {
            String imageUrl = mRtcDetailModel.ppt.imgBigs.get(position).imgUrl;
            if (TextUtils.isEmpty(imageUrl)) {
                return;
            }
            // 距上次切换超过1秒才上报
            if (System.currentTimeMillis() - mLastSwipeTime > 1000) {
                RtcManager.getInstance().getCallInfo().trackImageLoad(imageUrl, -1);
            }
            mLastSwipeTime = System.currentTimeMillis();
            // A new hierarchy with placeholder and FIT_CENTER scaling is built on every call and
            // installed right before the new controller.
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(Common.getInstance().getContext().getResources())
                    .setPlaceholderImage(new PlaceholderDrawable(Common.getInstance().getContext()))
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                    .build();
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
            builder.setUri(mRtcDetailModel.ppt.imgBigs.get(position).imgUrl);
            // Passing the current controller lets Fresco reuse it for the new URI instead of
            // allocating a fresh one.
            builder.setOldController(mBinding.ivPpt.getController());
            builder.setControllerListener(new BaseControllerListener<ImageInfo>() {
                // Each listener instance keeps its own submit time, so the load duration belongs
                // to this request only.
                long submitTime = 0;

                @Override
                public void onFailure(String id, Throwable throwable) {
                    super.onFailure(id, throwable);
                    // A failed load is reported with -1, the same value as the throttled pre-load
                    // report.
                    RtcManager.getInstance().getCallInfo().trackImageLoad(imageUrl, -1);
                }

                @Override
                public void onSubmit(String id, Object callerContext) {
                    super.onSubmit(id, callerContext);
                    submitTime = System.currentTimeMillis();
                }

                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    // A null image info skips both the timing report and the resize.
                    if (imageInfo == null) {
                        return;
                    }
                    if (mBinding.ivPpt != null) {
                        // Only positive durations are reported. The decoded width and height are
                        // then passed to ivPpt.update.
                        long across = System.currentTimeMillis() - submitTime;
                        if (across > 0) {
                            // 加载耗时
                            RtcManager.getInstance().getCallInfo().trackImageLoad(imageUrl, across);
                        }
                        mBinding.ivPpt.update(imageInfo.getWidth(), imageInfo.getHeight());
                    }
                }
            });
            mBinding.ivPpt.setHierarchy(hierarchy);
            mBinding.ivPpt.setController(builder.build());
        }
    }

    @Override
    public void onStartImpl() {
        super.onStartImpl();
        // Commits the page-load track on every start, tagged with the car type.
        new DefaultPageLoadTrack(PageType.VOICE_CALL, this)
                .putParams("cartype", RtcManager.getInstance().getCallInfo().getCarType()).asyncCommit();
    }

    @Override
    protected boolean isFromSmallWindow() {
        // Only the value 1 counts as coming from the small window.
        return mFromSmallWindowType == 1;
    }

    @Override
    protected void onVisibilityImpl(int visible) {
        // Pairs with onUserVideoAvailable: when video arrived while the app was in the background,
        // the first visible state runs performSaleEnter once. The flag is reset so it does not run
        // again.
        super.onVisibilityImpl(visible);
        if (visible == View.VISIBLE && !isRunningForeground) {
            isRunningForeground = true;
            performSaleEnter();
        }
    }

    public void scrollAndSelectItem(int position) {
        // Takes an index into mAdapter's data and silently ignores anything out of range.
        if (position < 0 || mAdapter.getItemCount() <= position) {
            return;
        }
        selectItem(position);
        // 滑动至目标item居中显示
        ContextWrapper context = getSafeActivity();
        // Adding the header count turns the data index into an adapter position; with one header,
        // index 2 becomes 3. The item is placed half a screen width minus ds220 from the list
        // start. The application context is used when no activity is available.
        mLayoutManager.scrollToPositionWithOffset(position + mHFAdapter.getHeadersCount(), (int) (com.torsavex.crm.tech.utils.android.ScreenUtil.getScreenWidth(context == null ? getApplication() : context) / 2 - getResources().getDimension(R.dimen.ds220)));
    }

    /**
     * 清除所有高亮状态
     */
    private void clearSelectItem() {
        // Unhighlights only the item at mLastSelect and resets it to -1; performHangUpMsg uses it.
        if (mLastSelect >= 0 && mAdapter.getItemCount() > mLastSelect) {
            PageItemData pageItemData = mAdapter.getItem(mLastSelect);
            pageItemData.selected = false;
            mHFAdapter.notifyItemChanged(mLastSelect + mHFAdapter.getHeadersCount());
            mLastSelect = -1;
        }
    }

    /**
     * 选中item
     *
     * @param position 获取wrap底层数据集合里的位置
     */
    private void selectItem(int position) {
        // 上一个选中的item置为未选中状态
        if (mLastSelect >= 0 && position != mLastSelect && mAdapter.getItemCount() > mLastSelect) {
            // The previous item is unhighlighted only if it differs and is still in range.
            // getItem(position) below has no range check, so callers go through
            // scrollAndSelectItem, which checks it.
            PageItemData pageItemData = mAdapter.getItem(mLastSelect);
            pageItemData.selected = false;
            mHFAdapter.notifyItemChanged(mLastSelect + mHFAdapter.getHeadersCount());
        }
        mLastSelect = position;
        PageItemData pageItemData1 = mAdapter.getItem(position);
        pageItemData1.selected = true;
        mHFAdapter.notifyItemChanged(position + mHFAdapter.getHeadersCount());
    }

    @Override
    protected void performNoPermission() {
        // 无权限，弹框
        if (getRtcCallActivity() != null) {
            DialogManager.getInstance().showNoPermissionDialog(getRtcCallActivity());
        }
    }

    @Override
    protected void performHasPermission() {
        // After permission is granted, the monitor track is sent for pushed launches. With no
        // network the call ends at once. Otherwise only a fresh call registers the user, because a
        // switched-in fragment reuses the running call.
        if (isPushSource) {
            VoiceCallRecordAudioMonitorTrack monitorTrack = new VoiceCallRecordAudioMonitorTrack(getSafeActivity(), PageType.VOICE_CALL);
            monitorTrack.setCarType(RtcManager.getInstance().getCallInfo().getCarType());
            monitorTrack.setRefused(false);
            monitorTrack.asyncCommit();
        }
        if (!NetworkUtils.isNetworkAvailable(getSafeActivity())) {
            ToastUtil.showFailToast("网络异常，请检查网络");
            RtcManager.getInstance().trackHangUp("网络中断", "", "网络未连接");
            RtcManager.getInstance().finishCall();
        } else {
            if (!isFromChange && getRtcCallActivity() != null) {
                getRtcCallActivity().registerWithUserId();
            }
        }
    }

    @Override
    public void onShowTip() {
        if (getRtcCallActivity() != null) {
            DialogManager.getInstance().showTipDialog(getRtcCallActivity());
        }
        RtcManager.getInstance().stopPromoteCountDown();
        if (mBinding != null) {
            mBinding.setIsCountingDown(false);
            mBinding.setShowCallButton(true);
        }
        hideTips();
    }

    @Override
    public void onCountDown(int count) {
        if (mBinding != null) {
            if (count == 0) {
                mBinding.setIsCountingDown(false);
                mBinding.tvPromote.setText("催顾问");
                return;
            }
            mBinding.setIsCountingDown(true);
            mBinding.tvPromote.setText("催顾问");
            mBinding.tvCountDown.setVisibility(View.VISIBLE);
            mBinding.tvCountDown.setText(count + "s");
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always consumes the back press; closePage decides between a dialog and finishing.
        closePage();
        return true;
    }

    private void closePage() {
        // Connected shows the exit dialog with true, still calling shows it with false, and any
        // other state tracks a user hang-up and finishes immediately.
        if (RtcManager.getInstance().isConnected()) {
            if (getRtcCallActivity() != null) {
                DialogManager.getInstance().showExitDialog(getRtcCallActivity(), true);
            }
        } else if (RtcManager.getInstance().isCalling()) {
            if (getRtcCallActivity() != null) {
                DialogManager.getInstance().showExitDialog(getRtcCallActivity(), false);
            }
        } else {
            RtcManager.getInstance().trackHangUp("用户挂断", "", "销售挂断后点击关闭按钮");
            RtcManager.getInstance().finishCall();
        }
    }

    @Override
    public boolean onClickImpl(View v) {
        int id = v.getId();
        if (id == R.id.layout_close) {
            // 关闭按钮
            new CommonClickTrack(PageType.VOICE_CALL, PPTRtcFragment.class).setEventId("901545646436")
                    .putParams("cartype", RtcManager.getInstance().getCallInfo().getCarType()).asyncCommit();
            closePage();
        } else if (id == R.id.tv_title || id == R.id.layout_desc) {
            // 标题和描述
            swipePageList();
            new CommonClickTrack(PageType.VOICE_CALL, PPTRtcFragment.class).setEventId("901545646432")
                    .putParams("cartype", RtcManager.getInstance().getCallInfo().getCarType()).asyncCommit();
        } else if (id == R.id.ll_promote_desc) {
            // 催顾问文字
            new CommonClickTrack(PageType.VOICE_CALL, PPTRtcFragment.class).setEventId("901545646428")
                    .putParams("cartype", RtcManager.getInstance().getCallInfo().getCarType()).asyncCommit();
            // Tapping the promote text restarts the countdown and puts the view back into counting
            // mode.
            ToastUtil.showActionToast("已为您催促顾问接入，请您再等等");
            mBinding.setIsCountingDown(true);
            mBinding.tvPromote.setText("催顾问");
            RtcManager.getInstance().startPromoteCountDown();
        } else if (id == R.id.tv_call_sell) {
            // 呼叫按钮
            new CommonClickTrack(PageType.VOICE_CALL, PPTRtcFragment.class).setEventId("901545646435")
                    .putParams("cartype", RtcManager.getInstance().getCallInfo().getCarType()).asyncCommit();
            // Clearing the hung-up flag lets performHangUpMsg run again for the new call, since it
            // returns early while the flag is set.
            RtcManager.getInstance().setHungUp(false);
            mBinding.setIsCountingDown(true);
            mBinding.setShowCallButton(false);
            if (getRtcCallActivity() != null) {
                getRtcCallActivity().startAuth(true);
            }
        } else if (id == R.id.layout_archives) {
            showArchivesPopView();
            new CommonClickTrack(PageType.VOICE_CALL, PPTRtcFragment.class).setEventId("901545646433")
                    .putParams("cartype", RtcManager.getInstance().getCallInfo().getCarType()).asyncCommit();
        } else if (id == R.id.layout_inspection) {
            // 缩略图面板展开时先收起
            if (isShow) {
                swipePageList();
                return false;
            }
            // The popup exists only after updateVoiceCallContentModel found a non-empty web URL;
            // otherwise the click does nothing here.
            if (mInspectionPopupView != null) {
                mInspectionPopupView.showAtLocation(mBinding.layoutInspection, Gravity.RIGHT, 0, 0);
                mInspectionPopupView.setBackgroundDim(true);
                new CommonClickTrack(PageType.VOICE_CALL, PPTRtcFragment.class).setEventId("901545646434")
                        .putParams("cartype", RtcManager.getInstance().getCallInfo().getCarType()).asyncCommit();
            }
        } else {
            if (isShow) {
                swipePageList();
            }
        }
        return super.onClickImpl(v);
    }

    /**
     * 预加载右侧检测报告页
     *
     * @param url 检测报告地址
     */
    private void preLoadInspectionWeb(String url) {
        // Builds the inspection popup ahead of use with the report URL. Each successful content
        // update replaces any earlier instance, and its dismiss listener removes the background
        // dim.
        LayoutInflater mLayoutInflater = LayoutInflater.from(getSafeActivity());
        View view = mLayoutInflater.inflate(R.layout.voice_call_right_inspection_view, null);
        mInspectionPopupView = new RightPopupView(getSafeActivity(), view, url);
        mInspectionPopupView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mInspectionPopupView.setBackgroundDim(false);
            }
        });
    }

    /**
     * 展示右侧车档案小卡片
     */
    private void showArchivesPopView() {
        // Inflates a new card and a new popup on every click. Name/value pairs fill two per row:
        // an even index inflates a new row and fills its first slots, and an odd index fills the
        // second slots of that row. Five entries give rows (0,1), (2,3) and (4).
        LayoutInflater mLayoutInflater = (LayoutInflater) getSafeActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.voice_call_right_archives_view, null);
        // With no archives data, the card is still shown, but title and rows are left as in the
        // layout.
        if (mVoiceCallContentModel != null && mVoiceCallContentModel.mCarArchives != null && !Utils.isListEmpty(mVoiceCallContentModel.mCarArchives.mCarNameValueList)) {
            ((TextView) view.findViewById(R.id.tv_car_archives_title)).setText(mVoiceCallContentModel.mCarArchives.mTitle);
            List<VoiceCallContentModel.CarNameValue> carNameValueList = mVoiceCallContentModel.mCarArchives.mCarNameValueList;
            LinearLayout itemContainer = (LinearLayout) view.findViewById(R.id.layout_item_container);
            View itemView = null;
            for (int i = 0; i < carNameValueList.size(); i++) {
                if (i % 2 == 0) {
                    // new item
                    itemView = mLayoutInflater.inflate(R.layout.voice_call_right_archives_item, null);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = DisplayUtil.dip2px(24);
                    itemView.setLayoutParams(layoutParams);
                    itemContainer.addView(itemView);
                    TextView firstKey = itemView.findViewById(R.id.tv_first_key);
                    TextView firstValue = itemView.findViewById(R.id.tv_first_value);
                    firstKey.setText(carNameValueList.get(i).mName);
                    firstValue.setText(carNameValueList.get(i).mValue);
                } else {
                    // 同一行的第二项
                    TextView secondKey = itemView.findViewById(R.id.tv_second_key);
                    TextView secondValue = itemView.findViewById(R.id.tv_second_value);
                    secondKey.setText(carNameValueList.get(i).mName);
                    secondValue.setText(carNameValueList.get(i).mValue);
                }
            }
        }
        // Each call replaces the previous popup reference, and the dismiss listener clears the dim
        // of this instance.
        mArchivesRightPopupView = new RightPopupView(getSafeActivity(), view);
        mArchivesRightPopupView.showAtLocation(mBinding.layoutArchives, Gravity.RIGHT, 0, 0);
        mArchivesRightPopupView.setBackgroundDim(true);
        mArchivesRightPopupView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mArchivesRightPopupView.setBackgroundDim(false);
            }
        });
    }

    @Override
    public void onResumeImpl() {
        super.onResumeImpl();
        // Resume is forwarded to the inspection popup only while it is showing.
        if (mInspectionPopupView != null && mInspectionPopupView.isShowing()) {
            mInspectionPopupView.onResume();
        }
    }

    @Override
    public void onPauseImpl() {
        super.onPauseImpl();
        // Pause is forwarded the same way, only to a showing popup.
        if (mInspectionPopupView != null && mInspectionPopupView.isShowing()) {
            mInspectionPopupView.onPause();
        }
    }

    @Override
    public void finish() {
        // Showing popups are dismissed before the base finish; the inspection popup is also
        // destroyed and both references are cleared.
        if (mInspectionPopupView != null && mInspectionPopupView.isShowing()) {
            mInspectionPopupView.dismiss();
            mInspectionPopupView.destroy();
            mInspectionPopupView = null;
        }
        if (mArchivesRightPopupView != null && mArchivesRightPopupView.isShowing()) {
            mArchivesRightPopupView.dismiss();
            mArchivesRightPopupView = null;
        }
        super.finish();
    }

    /**
     * 处理对方挂断
     */
    private void performHangUpMsg() {
        // Both onUserExit and onReceiveHangUpMsg call this, and the flag set right after this
        // check means only the first call does the work.
        if (RtcManager.getInstance().isHungUp()) {
            return;
        }
        RtcManager.getInstance().setHungUp(true);
        ToastUtil.showActionToast("对方已挂断，通话结束");
        RtcManager.getInstance().trackHangUp("销售挂断", "", "销售挂断");
        if (getRtcCallActivity() != null) {
            getRtcCallActivity().dismissDialog();
        }
        // Puts the binding back into the idle state, with placeholder, no sales info, call button
        // shown and hang-up mode on.
        mBinding.setShowPlaceholder(true);
        mBinding.setShowSalesInfo(false);
        mBinding.setIsCountingDown(false);
        mBinding.setShowCallButton(true);
        mBinding.setIsHangUp(true);
        clearSelectItem();
        new CommonShowTrack(PageType.VOICE_CALL, PPTRtcFragment.class).setEventId("901545646435")
                .putParams("cartype", RtcManager.getInstance().getCallInfo().getCarType()).asyncCommit();
        // The tip includes the sales name from call info, hides itself after 3000 ms, and the room
        // is left only after the UI has been reset.
        setTipsText("顾问" + RtcManager.getInstance().getCallInfo().getSalesName() + "已退出带看，如有需要请再次呼叫");
        showTips();
        ThreadManager.postDelayed(() -> hideTips(), 3000);
        RtcManager.getInstance().leaveRoom();
    }

    private void setTipsText(String tipText) {
        mBinding.tvTips.setText(tipText);
    }

    private void showTips() {
        mBinding.layoutTips.setVisibility(View.VISIBLE);
    }

    private void hideTips() {
        mBinding.layoutTips.setVisibility(View.GONE);
    }

    @Override
    public void onReceiveAnswerMsg(ChatMsgEntity chatMsgEntity) {
        DLog.i("RtcManager.ppt", "enterRoom-ppt");
        new VoiceTalkConnectMonitorTrack(Common.getInstance().getResumedActivity()).putParams("cartype", RtcManager.getInstance().getCallInfo().getCarType()).asyncCommit();
        if (!TextUtils.isEmpty(chatMsgEntity.getContent())) {
            try {
                JSONObject extras = new JSONObject(chatMsgEntity.getContent());
                RtcManager.getInstance().getCallInfo().setSalesAvatar(extras.optString("salesAvatar"));
                RtcManager.getInstance().getCallInfo().setSalesName(extras.optString("salesName"));
            } catch (Exception ignored) {
            }
        }
        if (getRtcCallActivity() != null) {
            getRtcCallActivity().dismissDialog();
        }
        RtcManager.getInstance().enterRoom();
    }

    @Override
    public void onReceiveRejectMsg(ChatMsgEntity chatMsgEntity) {
        DLog.i("RtcManager.ppt", "销售拒接-ppt");
        if (getRtcCallActivity() != null) {
            DialogManager.getInstance().showBusyDialog(getRtcCallActivity(), chatMsgEntity.getOptType(), "销售正在忙\n稍后会电话联系您为您讲车，请注意接听");
            RtcManager.getInstance().stopPromoteCountDown();
            mBinding.setIsCountingDown(false);
            mBinding.setShowCallButton(true);
            mBinding.setIsHangUp(false);
            hideTips();
        }
    }

    @Override
    public void onReceiveHangUpMsg(ChatMsgEntity chatMsgEntity) {
        DLog.d("RtcManager.ppt", "onReceiveHangUpMsg-ppt");
        performHangUpMsg();
    }

    @Override
    public void onReceiveTimeoutCancelMsg(ChatMsgEntity chatMsgEntity) {
        RtcManager.getInstance().trackHangUp("销售在忙", "", "超时取消");
        RtcManager.getInstance().finishCall();
    }

    @Override
    public void onReceiveBusyMsg(ChatMsgEntity chatMsgEntity) {
        // The content JSON supplies a code and a message. Code 1000 passes the clue id to the busy
        // dialog, and 1001 passes the message's opt type. Any other code, including 0 from a
        // missing key or a parse failure, shows no dialog but still resets the UI.
        if (!TextUtils.isEmpty(chatMsgEntity.getContent()) && getRtcCallActivity() != null && !getRtcCallActivity().isFinishing()) {
            int code = 0;
            String msg = "";
            try {
                JSONObject object = new JSONObject(chatMsgEntity.getContent());
                code = object.optInt("code");
                msg = object.optString("message");
            } catch (Exception ignored) {
            }
            if (code == 1000) {
                DialogManager.getInstance().showBusyDialog(getRtcCallActivity(), mClueId, msg);
            } else if (code == 1001) {
                DialogManager.getInstance().showBusyDialog(getRtcCallActivity(), chatMsgEntity.getOptType(), msg);
            }
            RtcManager.getInstance().stopPromoteCountDown();
            mBinding.setIsCountingDown(false);
            mBinding.setShowCallButton(true);
            mBinding.setIsHangUp(false);
            hideTips();
        }
    }

    @Override
    public void onReceiveOnCallingMsg(ChatMsgEntity chatMsgEntity) {
        // The adviser is on another call, so this call is tracked and ended at once.
        ToastUtil.showActionToast("销售正在通话中，请稍后再拨");
        RtcManager.getInstance().trackHangUp("销售在忙", "", "销售正在通话中");
        RtcManager.getInstance().finishCall();
    }

    @Override
    public void onReceiveBizMessageMsg(ChatMsgEntity chatMsgEntity) {
        if (!TextUtils.isEmpty(chatMsgEntity.getContent())) {
            try {
                JSONObject bizMessage = new JSONObject(chatMsgEntity.getContent());
                JSONObject extras = bizMessage.optJSONObject("extras");
                if (extras == null) {
                    return;
                }
                String action = extras.optString("action");
                if ("check".equals(action)) {
                    performCheckAction(extras);
                } else if ("swipe".equals(action)) {
                    performSwipeAction(extras);
                } else if ("change_car".equals(action)) {
                    DLog.d("RtcManager.ppt", "change_car=" + chatMsgEntity.getContent());
                    RtcManager.getInstance().setCarChanged(true);
                    // optString returns "" for a missing car_id, which clears mClueId and skips
                    // the requests below. The car-changed flag and change-car clue id are still
                    // recorded.
                    mClueId = extras.optString("car_id");
                    DLog.d("RtcManager.ppt", "1ClueId=" + mClueId);
                    RtcManager.getInstance().setChangeCarClueId(mClueId);
                    if (!TextUtils.isEmpty(mClueId) && !mClueId.equals(RtcManager.getInstance().getClueId())) {
                        RtcManager.getInstance().setClueId(mClueId);
                        RtcManager.getInstance().requestVoiceCallContent(RtcManager.getInstance().isStrictPpt() ? "3" : "2", mClueId);
                        RtcManager.getInstance().requestRtcDetail(mClueId);
                    }
                } else if ("request".equals(action)) {
                    DLog.d("RtcManager.ppt", "request=" + chatMsgEntity.getContent());
                    // Only switch type 2 opens the switch-user dialog; other values are ignored.
                    int switchType = extras.optInt("switch_type");
                    if (switchType == 2 && getRtcCallActivity() != null) {
                        DialogManager.getInstance().showSwitchUserDialog(getRtcCallActivity());
                    }
                }
            } catch (JSONException ignored) {
            }
        }
    }

    private void performSwipeAction(JSONObject extras) {
        // optInt gives 0 for a missing position. The current page is stored even when out of
        // range, while setPptImg and scrollAndSelectItem ignore such a value.
        int position = extras.optInt("position");
        if (position != RtcManager.getInstance().getCallInfo().getCurrentPage()) {
            RtcManager.getInstance().getCallInfo().setCurrentPage(position);
            setPptImg(position);
            scrollAndSelectItem(position);
        }
    }

    private void performCheckAction(JSONObject extras) {
        // Checks in two steps. If the position differs from the local page, the page is first
        // synced through call info, and the slide is redrawn only if it still differs. With a
        // local page 2 and a message for 4, a sync that yields 4 ends the work there.
        int position = extras.optInt("position");
        if (position != RtcManager.getInstance().getCallInfo().getCurrentPage()) {
            RtcManager.getInstance().getCallInfo().syncCurrentPage();
        }
        if (position != RtcManager.getInstance().getCallInfo().getCurrentPage()) {
            RtcManager.getInstance().getCallInfo().setCurrentPage(position);
            setPptImg(position);
            scrollAndSelectItem(position);
        }
    }

    /**
     * 展示销售头像|姓名
     */
    private void showSellerInfo() {
        // Falls back to the generic adviser label when no sales name was received, then shows the
        // seller block.
        String userName = TextUtils.isEmpty(RtcManager.getInstance().getCallInfo().getSalesName()) ? "顾问" : RtcManager.getInstance().getCallInfo().getSalesName();
        mBinding.setSalesAvatar(RtcManager.getInstance().getCallInfo().getSalesAvatar());
        mBinding.setSalesName(userName);
        mBinding.setShowSalesInfo(true);
    }

    private void updateRtcDetailModel() {
        // Without ppt data the description is hidden and the placeholder shown. Big images draw
        // the current slide at once only on a second call, and hide the placeholder only once
        // connected. An empty big list shows a delayed toast after 3 s. Thumbnails are rebuilt
        // from the small images, all unselected.
        if (mBinding == null) {
            return;
        }
        if (mRtcDetailModel == null || mRtcDetailModel.ppt == null) {
            mBinding.layoutDesc.setVisibility(View.GONE);
            mBinding.tvTitle.setClickable(false);
            mBinding.setShowPlaceholder(true);
            return;
        }
        if (!Utils.isListEmpty(mRtcDetailModel.ppt.imgBigs)) {
            if (RtcManager.getInstance().isSecondCall()) {
                setPptImg(RtcManager.getInstance().getCallInfo().getCurrentPage());
            }
            if (RtcManager.getInstance().isConnected()) {
                mBinding.setShowPlaceholder(false);
            }
            mBinding.ivPpt.setOnPhotoTapListener((view, x, y) -> {
                if (isShow) {
                    swipePageList();
                }
            });
        } else {
            mBinding.setShowPlaceholder(true);
            ThreadManager.postDelayed(() -> ToastUtil.showActionToast("该车源暂无ppt"), 3000);
        }
        // This login gate runs whenever ppt data exists, even without images. A logged-out user is
        // sent to login with the VOICE_CALL source, whose LoginEvent handler then starts the
        // permission check.
        if (UserHelper.getInstance().isLoggedIn()) {
            startCheckPermission();
        } else {
            Common.getInstance().getService(LoginService.class).loginForResultWithCode(getSafeActivity(), LoginSourceConfig.VOICE_CALL);
        }
        if (!Utils.isListEmpty(mRtcDetailModel.ppt.imgSmalls)) {
            mBinding.layoutDesc.setVisibility(View.VISIBLE);
            mBinding.tvTitle.setClickable(true);
            List<PageItemData> pageItemDataList = new ArrayList<>(mRtcDetailModel.ppt.imgSmalls.size());
            for (RtcDetailModel.Ppt.ImgInfo smallUrl : mRtcDetailModel.ppt.imgSmalls) {
                pageItemDataList.add(new PageItemData(smallUrl.imgUrl, false));
            }
            mAdapter.setData(pageItemDataList);
            mAdapter.notifyDataSetChanged();
            if (RtcManager.getInstance().isSecondCall()) {
                scrollAndSelectItem(RtcManager.getInstance().getCallInfo().getCurrentPage());
            }
        } else {
            mBinding.layoutDesc.setVisibility(View.GONE);
            mBinding.tvTitle.setClickable(false);
        }
    }


    /**
     * 更新数据到ui层
     *
     * @param resultCode 0 - 成功，1 - 失败，2 - 隐藏档案与检测入口
     */
    private void updateVoiceCallContentModel(int resultCode) {
        // Nothing happens for any result code while no content model is cached. Code 0 binds it, 1
        // toasts and ends the call, and 2 hides the archives and inspection entries.
        if (mVoiceCallContentModel == null) {
            return;
        }
        if (resultCode == 0) {
            mBinding.setContentModel(mVoiceCallContentModel);
            if (mVoiceCallContentModel.mScreenText != null) {
                mBinding.setTitleImageUrl(mVoiceCallContentModel.mScreenText.mTitleImageUrl);
            }
            if (mVoiceCallContentModel.mCarArchives != null) {
                // The archives entry is hidden when there are no name/value pairs; otherwise only
                // its button text is set.
                if (Utils.isListEmpty(mVoiceCallContentModel.mCarArchives.mCarNameValueList)) {
                    mBinding.layoutArchives.setVisibility(View.GONE);
                } else {
                    mBinding.setArchivesButtonText(mVoiceCallContentModel.mCarArchives.mButtonText);
                }
            } else {
                mBinding.layoutArchives.setVisibility(View.GONE);
            }
            if (mVoiceCallContentModel.mCarCheck != null) {
                mBinding.setInspectionButtonText(mVoiceCallContentModel.mCarCheck.mButtonText);
                // The inspection entry needs a web URL; with one, the popup is built now so the
                // click in onClickImpl can open it.
                if (!TextUtils.isEmpty(mVoiceCallContentModel.mCarCheck.mWebUrl)) {
                    preLoadInspectionWeb(mVoiceCallContentModel.mCarCheck.mWebUrl);
                } else {
                    mBinding.layoutInspection.setVisibility(View.GONE);
                }
            } else {
                mBinding.layoutInspection.setVisibility(View.GONE);
            }
        } else if (resultCode == 1) {
            ToastUtil.showActionToast("请求失败");
            RtcManager.getInstance().finishCall();
        } else if (resultCode == 2) {
            mBinding.layoutArchives.setVisibility(View.GONE);
            mBinding.layoutInspection.setVisibility(View.GONE);
        }
    }

    /**
     * 展开或收起缩略页
     */
    private void swipePageList() {
        // Toggles the thumbnail panel by isShow. Expanding makes the container visible, plays
        // slide-in with fillAfter and scrolls back to the last highlight. Collapsing plays
        // slide-out and hides the container when the animation ends.
        if (!isShow) {
            if (mBinding.layoutPageList.getVisibility() == View.GONE) {
                mBinding.layoutPageList.setVisibility(View.VISIBLE);
            }
            if (mShowAnim == null) {
                mShowAnim = AnimationUtils.loadAnimation(getSafeActivity(), R.anim.anim_slide_in);
                mShowAnim.setFillAfter(true);
                mShowAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        isShow = true;
                        mBinding.ivArrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_voice_call_des_arrow_top));
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        isSwiping = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
            mBinding.rvPageList.startAnimation(mShowAnim);
            // Re-centres the previously highlighted thumbnail, since the list may have scrolled
            // while collapsed.
            if (mLastSelect >= 0) {
                scrollAndSelectItem(mLastSelect);
            }
        } else {
            if (mHideAnim == null) {
                mHideAnim = AnimationUtils.loadAnimation(getSafeActivity(), R.anim.anim_slide_out);
                mHideAnim.setFillAfter(true);
                mHideAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        isShow = false;
                        mBinding.ivArrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_voice_call_des_angle));
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        isSwiping = false;
                        // The container is set GONE only after the slide-out ends, so the
                        // animation stays visible while it runs.
                        if (mBinding.layoutPageList.getVisibility() == View.VISIBLE) {
                            mBinding.layoutPageList.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
            mBinding.rvPageList.startAnimation(mHideAnim);
        }

    }

    private void moveBottomBtn() {
        // Moves layoutBottom so its right edge sits ds40 from the screen's right edge. With a 1080
        // px screen, right edge at 700 and ds40 of 40 px, it moves 340 px over 500 ms. The tips
        // are moved to the right to match.
        hideTips();
        // 底部按钮平移到屏幕右侧
        mBinding.layoutBottom.animate()
                .translationX(ScreenUtil.getScreenWidth(getSafeActivity()) - mBinding.layoutBottom.getRight()
                        - getResources().getDimension(R.dimen.ds40)).setDuration(500).start();
        isBottomBtnMoved = true;
        relocateTips();
    }

    private void performSaleEnter() {
        // A switched-in fragment aligns the bottom layout to the parent's right with a 20 dp
        // margin, without animation or tip. Otherwise the button slides once and the sales-entered
        // tip shows for 3 s.
        if (isFromChange) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.layoutBottom.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.rightMargin = UiUtils.dp2px(20F);
            mBinding.layoutBottom.setLayoutParams(layoutParams);
            return;
        }
        if (!isBottomBtnMoved) {
            moveBottomBtn();
        }
        setTipsText("顾问" + RtcManager.getInstance().getCallInfo().getSalesName() + "已进入带看，您可以与顾问语音联系");
        showTips();
        ThreadManager.postDelayed(() -> hideTips(), 3000);
    }

    private void relocateTips() {
        // 修改相对位置
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.layoutTips.getLayoutParams();
        // Aligns the tips to the right with a ds40 margin, and right-aligns their arrow with a
        // ds86 margin. Both the switch path in onCreateViewImpl and moveBottomBtn use it.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.ds40);
        mBinding.layoutTips.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParamsItem = (LinearLayout.LayoutParams) mBinding.ivTipsArrow.getLayoutParams();
        layoutParamsItem.gravity = Gravity.RIGHT;
        layoutParamsItem.rightMargin = (int) getResources().getDimension(R.dimen.ds86);
        mBinding.ivTipsArrow.setLayoutParams(layoutParamsItem);
    }

    private void requestLoadEntryClue(String action) {
        // Posted through ThreadManager, and the request runs only for a logged-in user. mClueId is
        // read when the task runs, not when it is posted.
        ThreadManager.post(() -> {
            if (UserHelper.getInstance().isLoggedIn()) {
                String loginPhone = UserHelper.getInstance().getLoginPhone();
                mViewModel.requestEntryClue(mClueId, action, loginPhone);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Only logins started with the VOICE_CALL source continue. They then run the permission
        // check and the same entry-clue request that onCreateImpl makes for car type "1" or "2".
        if (event == null || event.mLoginFrom != LoginSourceConfig.VOICE_CALL) {
            return;
        }
        startCheckPermission();
        if ("1".equals(mCarType)) {
            requestLoadEntryClue(KEY_VOICE_LOAD);
        } else if ("2".equals(mCarType)) {
            requestLoadEntryClue(KEY_VOICE_YANXUAN_LOAD);
        }
    }

    /**
     * 接收缓存的rtc session数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RtcDetailReqEvent event) {
        // The current page is reset to 0 on every detail result, before the null check, so a later
        // second call starts from the first slide. A null event only shows the placeholder.
        DLog.d("RtcManager.ppt", "onEventMainThread-RtcDetailReqEvent");
        mRtcDetailModel = RtcManager.getInstance().getRtcDetailModel();
        RtcManager.getInstance().getCallInfo().setCurrentPage(0);
        if (event == null) {
            mBinding.setShowPlaceholder(true);
            return;
        }
        updateRtcDetailModel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RtcVoiveContentReqEvent event) {
        // The event state is passed on as the result code, so 0, 1 and 2 take the branches of
        // updateVoiceCallContentModel.
        if (event == null || mBinding == null) {
            return;
        }
        DLog.d("RtcManager.ppt", "onEventMainThread-RtcVoiveContentReqEvent");
        mVoiceCallContentModel = RtcManager.getInstance().getCallInfo().getVoiceCallContentModel();
        if (mVoiceCallContentModel == null) {
            DLog.d("RtcManager.ppt", "--VoiceCallContentModel == null");
        }
        updateVoiceCallContentModel(event.getState());
    }

    /**
     * One thumbnail entry. Its selected flag is changed in place by selectItem and
     * clearSelectItem, then redrawn through notifyItemChanged.
     */
    class PageItemData {
        String imageUrl;
        boolean selected;

        public PageItemData(String imageUrl, boolean selected) {
            this.imageUrl = imageUrl;
            this.selected = selected;
        }
    }

}
