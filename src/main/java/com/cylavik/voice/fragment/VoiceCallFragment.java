/*
 * Drives a voice call screen for one clue: it reads the clue id and car type from its arguments,
 * builds an RTC room, and uses a view model to fetch slide images and page content, binding each
 * observer before its fetch runs. A successful slide fetch leads to login or the microphone
 * permission request, and a granted permission leads to IM authentication or registration and then
 * the call request. EventBus events from the RTC side switch slides, mark the adviser entering or
 * leaving, or stop the countdown. VoiceCallManager holds the call state and the timer that this
 * screen reads and drives.
 */
package com.cylavik.voice.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.HeaderAndFooterAdapter;
import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.GzPermissionService;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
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
import com.oblalor.android.im.ImAccountManager;
import com.oblalor.android.network.model.videocall.VoiceCallContentModel;
import com.oblalor.android.network.model.videocall.VoiceCallPptImgModel;
import com.oblalor.android.statistic.track.monitor.VoiceCallRecordAudioMonitorTrack;
import com.oblalor.android.statistic.track.monitor.VoiceChatRegistFailMonitorTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.PlaceholderDrawable;
import com.oblalor.android.view.photodraweeview.OnPhotoTapListener;
import com.cylavik.common.event.CallAnswerEvent;
import com.cylavik.common.util.AppUtil;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.framework.core.views.SimpleDialog;
import com.cylavik.im.imsdk.callback.GZApiCallBack;
import com.cylavik.im.imsdk.callback.GZAuthCallBack;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.livevideo.rtc.rtcroom.RtcVideoRoom;
import com.cylavik.im.model.remote.bean.LoginBean;
import com.cylavik.videocall.R;
import com.cylavik.videocall.databinding.FragmentVoiceTalkBinding;
import com.cylavik.voice.RtcCloudListenerImpl;
import com.cylavik.voice.VoiceCallActivity;
import com.cylavik.voice.VoiceCallManager;
import com.cylavik.voice.event.VoiceCallEvent;
import com.cylavik.voice.util.JsonUtil;
import com.cylavik.voice.view.RightPopupView;
import com.cylavik.voice.viewmodel.VoiceCallDetailViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoiceCallFragment extends BaseUiFragment
        implements GzPermissionService.RequestPermissionListener, VoiceCallManager.TimerListener {
    private static final String TAG = VoiceCallFragment.class.getSimpleName();
    private LinearLayoutManager layoutManager;
    private SingleTypeAdapter<PageItemData> pageAdapter;
    private HeaderAndFooterAdapter headerFooterAdapter;
    /**
     * True while the thumbnail strip is shown. It is set when the slide-in animation starts and
     * cleared when the slide-out animation starts, so a tap during an animation already sees the
     * new state.
     */
    private boolean isPanelExpanded;
    private boolean isPanelAnimating;
    /**
     * -1 means no thumbnail is highlighted. Otherwise it is an index into pageAdapter's data, not
     * a RecyclerView position, which is shifted by the header count.
     */
    private int selectedIndex = -1; //选中图片
    private Animation slideInAnimation;
    private Animation slideOutAnimation;
    private String clueId;
    /**
     * Only the values "1" and "2" choose a page-load tracking tag. The value is also handed to
     * VoiceCallManager, even when it is null.
     */
    private String carType;
    /**
     * The dialog references are kept so that dismissProgressDialog and the CallAnswerEvent handler
     * can close whichever dialog is showing.
     */
    private Dialog busyDialog;
    private Dialog permissionDialog;
    private Dialog exitDialog;
    private FragmentVoiceTalkBinding binding;
    private VoiceCallContentModel contentModel;
    /**
     * Set once collapseVideoLayout has shifted the adviser video, so showTalkingState does not
     * repeat the translation when the talking state is shown again.
     */
    private boolean isVideoCollapsed;
    /**
     * Built only when the content response carries a report URL. The inspection button does
     * nothing while this is null.
     */
    private RightPopupView inspectionPopup;
    private RightPopupView archivesPopup;
    /**
     * Slides from the last successful fetch: imgsBig feeds the large viewer by index and imgsSmall
     * feeds the thumbnail strip. It stays null until then, so slide events arriving earlier are
     * ignored by showPptImage.
     */
    private VoiceCallPptImgModel pptImgModel;
    private RtcVideoRoom rtcRoom;
    /**
     * Wall-clock time of the last accepted showPptImage call, used to decide whether a new call
     * counts as a real slide switch.
     */
    private long lastImageLoadTime;
    /**
     * Becomes false when the room is entered while the app is in the background. onVisibility then
     * shows the talking state once and sets it back to true.
     */
    private boolean needsResumeTalk = true;

    /**
     * One thumbnail entry: the small image URL and whether it carries the selection border.
     * selectPage and clearSelection change isSelected in place and then refresh the row.
     */
    class PageItemData {
        String imageUrl;
        boolean isSelected;

        public PageItemData(String imageUrl, boolean isSelected) {
            this.imageUrl = imageUrl;
            this.isSelected = isSelected;
        }
    }

    @Override
    protected Animation createEnterAnimation() {
        return null;
    }

    @Override
    protected Animation createExitAnimation() {
        return null;
    }

    /**
     * Assigned in safeCreate and read from callbacks, including sendTrackEvent, which
     * trackPageLoad runs on a background thread.
     */
    private volatile VoiceCallDetailViewModel detailViewModel;

    @Override
    public void safeCreate(@Nullable Bundle savedInstanceState) {
        // Registering with EventBus first means login and call events that arrive during setup are
        // delivered. carType comes from the nested extra bundle and stays null if either bundle is
        // missing.
        super.safeCreate(savedInstanceState);
        EventBusService.getInstance().register(this);
        if (getArguments() != null) {
            clueId = getArguments().getString("clue_id");
            Bundle extra = getArguments().getBundle("extra_bundle");
            if (extra != null) {
                carType = extra.getString("car_type");
            }
        }
        VoiceCallManager.getInstance().setCallType(carType);
        detailViewModel = ViewModelProviders.of(this).get(VoiceCallDetailViewModel.class);
        //创建rtcRoom并监听回调
        VoiceCallManager.getInstance().createRtcRoom();
        rtcRoom = VoiceCallManager.getInstance().getRtcRoom();
        // The listener is tied to this clue and view model. The reconnect click builds a fresh
        // room and listener in the same way.
        RtcCloudListenerImpl rtcCloudListener = new RtcCloudListenerImpl(clueId, detailViewModel);
        rtcRoom.setRtcCloudListener(rtcCloudListener);

        // Each bind call comes before its matching fetch. The slide response is what later moves
        // on to login or the permission request.
        observePptImages();
        loadCallState();
        observeContent();
        loadContent();
        // Only car types "1" and "2" send a page-load event, each with its own tag; any other
        // value sends none. For logged-out users, sendTrackEvent skips the report.
        if ("1".equals(carType)) {
            trackPageLoad("app_ppt_loaded");
        } else if ("2".equals(carType)) {
            trackPageLoad("app_ppt_yanxuan_loaded");
        }
    }

    @Nullable
    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                  @Nullable Bundle savedInstanceState) {
        binding = FragmentVoiceTalkBinding.inflate(inflater, container, false);
        binding.setClickListener(this);
        binding.setSpeakerOn(true);
        binding.setVoiceMode(true);
        binding.tvTitleSub.setTextColor(getSafeResources().getColor(R.color.main_color_disable));
        binding.rvList.setHasFixedSize(true);
        showHint();
        // The fragment registers as timer listener before the countdown starts, so every tick
        // reaches onTick. popSelf detaches it again.
        VoiceCallManager.getInstance().setTimerListener(this);
        VoiceCallManager.getInstance().startCountdown();

        // The thumbnail adapter is created here, and the slide observer later fills it through
        // pageAdapter.setData.
        initPageList();
        return binding.getRoot();
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        // One show event for each control on the page. The trailing comments name the controls.
        new CommonShowTrack(PageType.VOICE_CALL, VoiceCallActivity.class).setEventId("901545646436").asyncCommit(); //顶部关闭按钮
        new CommonShowTrack(PageType.VOICE_CALL, VoiceCallActivity.class).setEventId("901545646428").asyncCommit(); //催顾问
        new CommonShowTrack(PageType.VOICE_CALL, VoiceCallActivity.class).setEventId("901545646432").asyncCommit(); //底部收起坑位
        new CommonShowTrack(PageType.VOICE_CALL, VoiceCallActivity.class).setEventId("901545646433").asyncCommit(); //车辆档案
        new CommonShowTrack(PageType.VOICE_CALL, VoiceCallActivity.class).setEventId("901545646434").asyncCommit(); //检测报告
    }

    @Override
    public void safeResume() {
        super.safeResume();
        // Resume and pause are forwarded only while the inspection popup is showing, which keeps
        // the popup's own lifecycle in step with the fragment.
        if (inspectionPopup != null && inspectionPopup.isShowing()) {
            inspectionPopup.onResume();
        }
    }

    @Override
    public void safePause() {
        super.safePause();
        if (inspectionPopup != null && inspectionPopup.isShowing()) {
            inspectionPopup.onPause();
        }
    }

    @Override
    protected void onVisibility(int visibility) {
        super.onVisibility(visibility);
        //回到前台时补上通话中的状态展示
        if (visibility == View.VISIBLE && !needsResumeTalk) {
            needsResumeTalk = true;
            showTalkingState();
        }
    }

    @Override
    public void safeStart() {
        super.safeStart();
    }

    @Override
    public boolean interceptBackPressed() {
        // Back is always consumed. confirmExit decides between showing a dialog and leaving at
        // once.
        confirmExit();
        return true;
    }

    @Override
    public void safeDestroy() {
        // popSelf also unregisters, so this call covers destruction that happens without popSelf.
        EventBusService.getInstance().unregister(this);
        super.safeDestroy();
    }

    @Override
    public void popSelf() {
        // Teardown before leaving: dialogs are dismissed, and EventBus and timer callbacks are
        // detached so that no later event or tick reaches this fragment. Popups are dismissed and
        // dropped only if they are showing; a popup that exists but is hidden is left in its
        // field.
        dismissProgressDialog();
        EventBusService.getInstance().unregister(this);
        VoiceCallManager.getInstance().setTimerListener(null);
        if (inspectionPopup != null && inspectionPopup.isShowing()) {
            inspectionPopup.dismiss();
            inspectionPopup.onDestroy();
            inspectionPopup = null;
        }
        if (archivesPopup != null && archivesPopup.isShowing()) {
            archivesPopup.dismiss();
            archivesPopup = null;
        }
        super.popSelf();
    }

    @Override
    public boolean onSafeClick(View view) {
        int id = view.getId();
        if (id == R.id.layout_close) {
            new CommonClickTrack(PageType.VOICE_CALL, VoiceCallActivity.class).setEventId("901545646436").asyncCommit();//顶部关闭按钮
            confirmExit();

        } else if (id == R.id.tv_title || id == R.id.layout_desc) {
            //底部收起坑位
            toggleInspectionPanel();
            new CommonClickTrack(PageType.VOICE_CALL, VoiceCallActivity.class).setEventId("901545646432").asyncCommit(); //底部收起坑位

        } else if (id == R.id.ll_promote_desc) {
            //催顾问
            new CommonClickTrack(PageType.VOICE_CALL, VoiceCallActivity.class).setEventId("901545646428").asyncCommit(); //催顾问
            ToastUtil.showAction("\u5df2\u4e3a\u60a8\u50ac\u4fc3\u987e\u95ee\u63a5\u5165\uff0c\u8bf7\u60a8\u518d\u7b49\u7b49");//toast 已为您催促顾问接入请您再等等
            binding.setVoiceMode(true);
            binding.tvTitleSub.setText("\u50ac\u987e\u95ee");
            VoiceCallManager.getInstance().startCountdown();

        } else if (id == R.id.tv_call_sell) {
            //二次通话
            new CommonClickTrack(PageType.VOICE_CALL, VoiceCallActivity.class).setEventId("901545646435").asyncCommit(); //重新连接
            //重新创建rtcroom rtcCloudListener
            VoiceCallManager.getInstance().createRtcRoom();
            rtcRoom = VoiceCallManager.getInstance().getRtcRoom();
            RtcCloudListenerImpl rtcCloudListener = new RtcCloudListenerImpl(clueId, detailViewModel);
            rtcRoom.setRtcCloudListener(rtcCloudListener);
            VoiceCallManager.getInstance().setRemoteHungUp(false);

            binding.setVoiceMode(true);
            binding.setShowExtra(false);
            startCallSession();
        } else if (id == R.id.layout_archives) {
            showArchivesPopup();
            //车辆档案
            new CommonClickTrack(PageType.VOICE_CALL, VoiceCallActivity.class).setEventId("901545646433").asyncCommit();
        } else if (id == R.id.layout_inspection) {
            //检测报告
            if (isPanelExpanded) {
                toggleInspectionPanel();
                return false;
            }

            // This is null when the content had no report URL; in that case the tap neither opens
            // anything nor tracks a click.
            if (inspectionPopup != null) {
                inspectionPopup.showAtLocation(binding.llSpeaker, Gravity.RIGHT, 0, 0);
                inspectionPopup.setBackgroundDim(true);
                new CommonClickTrack(PageType.VOICE_CALL, VoiceCallActivity.class).setEventId("901545646434").asyncCommit();
            }
        } else {
            // Any other clicked view closes the strip if it is open.
            if (isPanelExpanded) {
                toggleInspectionPanel();
            }
        }
        return super.onSafeClick(view);
    }

    /**
     * 显示档案详情
     */
    private void showArchivesPopup() {
        // The archives view is inflated fresh on each click. It is filled only when the content
        // has a non-empty name/value list; otherwise the popup shows the bare layout.
        LayoutInflater layoutInflater = (LayoutInflater) getCurrentActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = layoutInflater.inflate(R.layout.voice_call_right_archives_view, null);

        //数据填充
        if (contentModel != null && contentModel.mCarArchives != null && !EmptyUtil.isEmpty(contentModel.mCarArchives.mCarNameValueList)) {
            ((TextView) inflate.findViewById(R.id.tv_car_archives_title)).setText(contentModel.mCarArchives.mTitle);
            List<VoiceCallContentModel.CarNameValue> mCarNameValueList = contentModel.mCarArchives.mCarNameValueList;
            LinearLayout layoutItemContainer = inflate.findViewById(R.id.layout_item_container);
            // Holds the current row between iterations. Index 0 is always even, so an odd index
            // always finds the row created one step before.
            View view = null;
            // Entries are paired two per row: an even index inflates a new row and fills its first
            // slot, and an odd index fills the second slot of that row. With five entries, the
            // rows hold 0-1, 2-3 and 4 alone, and the last row's second slot stays empty.
            for (int i = 0; i < mCarNameValueList.size(); i++) {
                if (i % 2 == 0) {
                    view = layoutInflater.inflate(R.layout.voice_call_right_archives_item, null);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = DisplayUtil.dip2px(24.0F);
                    view.setLayoutParams(layoutParams);
                    layoutItemContainer.addView(view);

                    TextView tvFirstKey = view.findViewById(R.id.tv_first_key);
                    TextView tvFirstValue = view.findViewById(R.id.tv_first_value);
                    tvFirstKey.setText(mCarNameValueList.get(i).mName);
                    tvFirstValue.setText(mCarNameValueList.get(i).mValue);
                } else {
                    TextView tvSecondKey = view.findViewById(R.id.tv_second_key);
                    TextView tvSecondValue = view.findViewById(R.id.tv_second_value);
                    tvSecondKey.setText(mCarNameValueList.get(i).mName);
                    tvSecondValue.setText(mCarNameValueList.get(i).mValue);
                }
            }
        }

        // A new popup is created on every click and replaces the previous reference.
        archivesPopup = new RightPopupView(getCurrentActivity(), inflate);
        archivesPopup.showAtLocation(binding.llPrepay, Gravity.RIGHT, 0, 0);
        archivesPopup.setBackgroundDim(true);
        // Removes the background dim whenever the popup closes, whatever dismissed it.
        archivesPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                archivesPopup.setBackgroundDim(false);
            }
        });
    }

    /**
     * 打开检测报告弹框
     */
    private void showInspectionPopup(String reportUrl) {
        // Builds the popup but does not show it; the inspection click shows it later. Because the
        // content observer calls this, each successful content response with a URL replaces the
        // earlier popup.
        View inflate = LayoutInflater.from(getCurrentActivity()).inflate(R.layout.voice_call_right_inspection_view, null);
        inspectionPopup = new RightPopupView(getCurrentActivity(), inflate, reportUrl);
        inspectionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                inspectionPopup.setBackgroundDim(false);
            }
        });
    }

    private void loadCallState() {
        // Starts the slide image fetch. Its result reaches the observer bound in observePptImages.
        detailViewModel.fetchPptImages(clueId);
    }

    private void observePptImages() {
        detailViewModel.bindPptImages(new BaseObserver<Resource<Model<VoiceCallPptImgModel>>>() {
            @Override
            protected void onValue(Resource<Model<VoiceCallPptImgModel>> resource) {
                // A non-failure response without payload is ignored. A failure status always
                // reaches the failure branch, which shows a toast and exits.
                if (resource.status != -1 && (resource.data == null || resource.data.data == null)) {
                    return;
                }
                // Only status 2 and status -1 are handled; any other status value falls through
                // the switch without effect.
                switch (resource.status) {
                    case 2://成功
                        pptImgModel = resource.data.data;
                        //处理放大图片
                        if (!EmptyUtil.isEmpty(pptImgModel.imgsBig)) {
                            binding.pdvPhoto.setOnPhotoTapListener(new OnPhotoTapListener() {
                                @Override
                                public void onPhotoTap(View view, float x, float y) {
                                    if (isPanelExpanded) {
                                        toggleInspectionPanel();
                                    }
                                }
                            });
                        }

                        // Logged-in users go straight to the microphone request. Others are sent
                        // to login tagged VOICE_CALL, and the LoginEvent handler continues with
                        // the permission request after they log in.
                        if (Common.getInstance().getService(UserService.class).getUserInfo().isLoggedIn()) {
                            //已登录
                            requestRecordPermission();
                        } else {
                            //未登录
                            Common.getInstance().getService(UserService.class).login(getCurrentActivity(), UserService.LoginSourceConfig.VOICE_CALL);
                        }

                        // All thumbnails start unselected. A selection appears only through
                        // scrollToPage, driven by slide events.
                        if (!EmptyUtil.isEmpty(pptImgModel.imgsSmall)) {
                            List<PageItemData> data = new ArrayList<>(pptImgModel.imgsSmall.size());
                            for (VoiceCallPptImgModel.ImgInfo item : pptImgModel.imgsSmall) {
                                data.add(new PageItemData(item.imgUrl, false));
                            }
                            pageAdapter.setData(data);
                            pageAdapter.notifyDataSetChanged();
                        }

                        break;
                    case -1://失败
                        ToastUtil.showAction("\u8bf7\u6c42\u5931\u8d25");
                        // A failed slide fetch ends the call after the toast.
                        VoiceCallManager.getInstance().exitRoom();
                        break;
                }
            }
        });
    }

    private void loadContent() {
        detailViewModel.fetchContent(clueId);
    }

    private void observeContent() {
        detailViewModel.bindContent(new BaseObserver<Resource<Model<VoiceCallContentModel>>>() {
            @Override
            protected void onValue(Resource<Model<VoiceCallContentModel>> resource) {
                // A missing payload hides both the archives and inspection buttons and returns
                // before the status switch. For a failure status with no payload, only the buttons
                // are hidden; the toast-and-exit branch runs only when the failure still carries
                // data.
                if (resource.data == null || resource.data.data == null) {
                    binding.llPrepay.setVisibility(View.GONE);
                    binding.llSpeaker.setVisibility(View.GONE);
                    return;
                }
                switch (resource.status) {
                    case 2://成功
                        contentModel = resource.data.data;
                        binding.setContent(contentModel);
                        if (contentModel.mScreenText != null) {
                            binding.setCarImage(contentModel.mScreenText.mTitleImageUrl);
                        }
                        //车辆档案
                        if (contentModel.mCarArchives != null) {
                            if (EmptyUtil.isEmpty(contentModel.mCarArchives.mCarNameValueList)) {
                                binding.llPrepay.setVisibility(View.GONE);
                            } else {
                                binding.setFirstAmount(contentModel.mCarArchives.mButtonText);
                            }
                        } else {
                            binding.llPrepay.setVisibility(View.GONE);
                        }

                        //检测报告
                        VoiceCallContentModel.CarCheck carCheck = contentModel.mCarCheck;
                        // The inspection button needs both a check block and a non-empty web URL.
                        // When the URL is present, the popup is built here, before any click.
                        if (carCheck != null) {
                            binding.setPrepayText(carCheck.mButtonText);
                            if (!TextUtils.isEmpty(carCheck.mWebUrl)) {
                                showInspectionPopup(carCheck.mWebUrl);
                            } else {
                                binding.llSpeaker.setVisibility(View.GONE);
                            }
                        } else {
                            binding.llSpeaker.setVisibility(View.GONE);
                        }

                        break;
                    case -1://失败
                        ToastUtil.showAction("\u8bf7\u6c42\u5931\u8d25");
                        VoiceCallManager.getInstance().exitRoom();
                        break;
                }
            }
        });
    }

    /**
     * 前端页面数据 app_ppt_loaded埋点
     */
    private void trackPageLoad(final String event) {
        // Moves the work to a background thread, where sendTrackEvent reads the login state and
        // reports through the view model.
        ThreadManager.runOnBackground(() -> sendTrackEvent(event));
    }

    private void sendTrackEvent(final String eventTag) {
        // Nothing is reported for a logged-out user. After login, the LoginEvent handler sends
        // "app_ppt_loaded" instead.
        if (Common.getInstance().getService(UserService.class).getUserInfo().isLoggedIn()) {
            String uid = Common.getInstance().getService(UserService.class).getUserInfo().userId;
            detailViewModel.reportEvent(clueId, eventTag, uid);
        }
    }

    /**
     * 处理ppt图片
     *
     * @param index 顾问推送的坐标
     */
    private void showPptImage(int index) {
        // Ignores events that arrive before slides are loaded, indices outside imgsBig, and
        // entries with an empty URL.
        if (pptImgModel == null || EmptyUtil.isEmpty(pptImgModel.imgsBig)) {
            return;
        }
        if (index >= pptImgModel.imgsBig.size() || index < 0) {
            return;
        }

        String imageUrl = pptImgModel.imgsBig.get(index).imgUrl;
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        //当前时间与上次加载的时间 大于1s才认为有切换加载图片
        if (System.currentTimeMillis() - lastImageLoadTime > 1 * 1000) {
            VoiceCallManager.getInstance().putTimeRecord(imageUrl, -1L);
        }
        lastImageLoadTime = System.currentTimeMillis();

        // A fresh hierarchy with a placeholder and fit-center scaling is set on each call.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(Common.getInstance().getAppContext().getResources())
                .setPlaceholderImage(new PlaceholderDrawable(Common.getInstance().getAppContext()))
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .build();
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
        controller.setUri(pptImgModel.imgsBig.get(index).imgUrl);
        // Passing the current controller lets Fresco reuse it instead of building one from
        // scratch.
        controller.setOldController(binding.pdvPhoto.getController());
        BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
            // Set in onSubmit; the load time is measured from this value.
            long submitTime = 0;

            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                // Delegates to onImageReady, which makes the base onFinalImageSet call itself.
                onImageReady(id, imageInfo, animatable);
            }

            @Override
            public void onSubmit(String id, Object callerContext) {
                super.onSubmit(id, callerContext);
                submitTime = System.currentTimeMillis();
            }

            public void onImageReady(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                if (imageInfo == null || binding.pdvPhoto == null) {
                    return;
                }
                // Load duration, recorded for this URL only when positive. A submit at 1,000 ms
                // and a final image at 1,350 ms records 350.
                long time = System.currentTimeMillis() - submitTime;
                if (time > 0) {
                    VoiceCallManager.getInstance().putTimeRecord(imageUrl, time);
                }
                // Passes the decoded image size to the photo view.
                binding.pdvPhoto.update(imageInfo.getWidth(), imageInfo.getHeight());
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                // A failed load records -1 for the URL, the same value used as the switch marker.
                VoiceCallManager.getInstance().putTimeRecord(imageUrl, -1L);
            }
        };
        controller.setControllerListener(listener);
        binding.pdvPhoto.setHierarchy(hierarchy);
        binding.pdvPhoto.setController(controller.build());
    }

    /**
     * 退出确认
     */
    private void confirmExit() {
        // Talking takes priority over calling. When neither holds, a failure reason is recorded
        // and the room is left without a dialog.
        if (VoiceCallManager.getInstance().isTalking()) {
            showExitDialog(true);
        } else if (VoiceCallManager.getInstance().isCalling()) {
            showExitDialog(false);
        } else {
            VoiceCallManager.getInstance().setFailureInfo("\u7528\u6237\u6302\u65ad", "", "\u9500\u552e\u6302\u65ad\u540e\u70b9\u51fb\u5173\u95ed\u6309\u94ae");
            VoiceCallManager.getInstance().exitRoom();
        }
    }

    @Override
    public void safeStop() {
        super.safeStop();
    }

    /**
     * 开始通话流程
     */
    private void startCallSession() {
        // A record-audio monitor event with result false is committed before the room is
        // configured.
        VoiceCallRecordAudioMonitorTrack track = new VoiceCallRecordAudioMonitorTrack(getCurrentActivity(), PageType.VOICE_CALL);
        track.setRecordResult(false);
        track.asyncCommit();
        VoiceCallManager.getInstance().configureRtcRoom();

        // The network check runs after configureRtcRoom. Without a network, a failure reason is
        // recorded and the room is left.
        if (NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
            startImAuth(true);
        } else {
            ToastUtil.showFail("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
            VoiceCallManager.getInstance().setFailureInfo("\u7f51\u7edc\u4e2d\u65ad", "", "\u7f51\u7edc\u672a\u8fde\u63a5");
            VoiceCallManager.getInstance().exitRoom();
        }


    }

    /**
     * 账号注册
     */
    public void registerIm() {
        // Registers with this class name and an empty second argument. On success, local audio is
        // turned on and authentication runs again; on failure, a monitor event is committed, a
        // reason is recorded and the call ends.
        ImAccountManager.getInstance().register(VoiceCallFragment.class.getName(), "", new GZApiCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean result) {
                VoiceCallManager.getInstance().setLocalAudioOn(true);
                startImAuth(true);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ToastUtil.showAction("\u6ce8\u518c\u5931\u8d25");
                VoiceChatRegistFailMonitorTrack track = new VoiceChatRegistFailMonitorTrack(getCurrentActivity());
                track.asyncCommit();
                VoiceCallManager.getInstance().setFailureInfo("\u6ce8\u518c\u5931\u8d25", "", "\u6ce8\u518c\u5931\u8d25");
                VoiceCallManager.getInstance().exitRoom();
            }
        });
    }

    /**
     * 开始认证
     */
    public void startImAuth(boolean speakerOn) {
        // The call starts and authenticates only when the manager reports ringing. Otherwise the
        // flow falls back to registerIm, whose success calls this method again.
        if (VoiceCallManager.getInstance().isRinging()) {
            VoiceCallManager.getInstance().startCall();
            // The argument is passed to setRinging; every caller in this file passes true.
            VoiceCallManager.getInstance().setRinging(speakerOn);
            ImSdkManager.getInstance().startAuth(new GZAuthCallBack() {
                @Override
                public void onSuccess(long result) {
                    // The result is handled on the UI thread, where the ringing state is checked
                    // again. Only then is the call requested, the clue JSON sent as message type
                    // 0, and ringing cleared.
                    ThreadManager.runOnUiThread(() -> {
                        if (VoiceCallManager.getInstance().isRingingState()) {
                            DLog.d(TAG, "startAuth");
                            if (rtcRoom != null) {
                                rtcRoom.requestCall();
                            }
                            VoiceCallManager.getInstance().sendCallMsg(0, JsonUtil.buildClueJson(clueId));
                            VoiceCallManager.getInstance().setRinging(false);
                        }
                    });
                }

                @Override
                public void onFail(int errorCode, String msg) {
                    // An authentication failure is only logged; the call state is left unchanged.
                    ThreadManager.runOnUiThread(() -> DLog.d(TAG, "\u8ba4\u8bc1\u5931\u8d25errorCode=" + errorCode + " msg=" + msg));
                }
            });
        } else {
            registerIm();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        if (event == null) {
            return;
        }
        // Only logins started from this screen continue the flow: first the permission request,
        // then the load event that sendTrackEvent skipped while the user was logged out. The tag
        // is always "app_ppt_loaded", whatever the car type.
        if (event.mLoginFrom == UserService.LoginSourceConfig.VOICE_CALL) {
            requestRecordPermission();
            trackPageLoad("app_ppt_loaded");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CallAnswerEvent event) {
        // An answered call closes the busy and exit dialogs and clears their references. The
        // permission dialog is left open.
        if (busyDialog != null && busyDialog.isShowing()) {
            busyDialog.dismiss();
            busyDialog = null;
        }
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
            exitDialog = null;
        }
    }

    /**
     * rtc->bussiness
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VoiceCallEvent event) {
        // Dispatches on event.type: 1 changes the slide, 0 means the adviser left, 2 means the
        // adviser entered the room, and 3 or 4 end the waiting state. Any other type does nothing.
        if (event == null) {
            return;
        }
        //pptChange
        if (event.type == 1) {
            // Shows the slide, then highlights and scrolls to its thumbnail. Each of these calls
            // checks the index bounds on its own.
            showPptImage(event.index);
            scrollToPage(event.index);
        } else if (event.type == 0) {
            //顾问挂断
            if (getCurrentActivity() instanceof VoiceCallActivity) {
                ((VoiceCallActivity) getCurrentActivity()).dismissDialog();
            }
            // Resets the screen for a possible re-call: controls return, voice mode goes off, the
            // extra row shows, the selection is cleared, and the status shows for 3 s before
            // exitRoomNoFinish runs.
            dismissProgressDialog();
            binding.setSpeakerOn(true);
            binding.setHideControls(false);
            binding.setVoiceMode(false);
            binding.setShowExtra(true);
            binding.setPromoteSelected(true);

            clearSelection();

            new CommonShowTrack(PageType.VOICE_CALL, VoiceCallActivity.class).setEventId("901545646435").asyncCommit(); //重新连接
            setStatusText("\u987e\u95ee" + VoiceCallManager.getInstance().getSalesName() + "\u5df2\u9000\u51fa\u5e26\u770b\uff0c\u5982\u6709\u9700\u8981\u8bf7\u518d\u6b21\u547c\u53eb");
            showHint();
            ThreadManager.runOnUiThreadDelayed(() -> hideHintOnExit(), 3000);
            VoiceCallManager.getInstance().exitRoomNoFinish();
        } else if (event.type == 2) {
            //进入房间
            if (getCurrentActivity() instanceof VoiceCallActivity) {
                ((VoiceCallActivity) getCurrentActivity()).dismissDialog();
            }
            dismissProgressDialog();
            // When slides are available, the first slide is shown and selected as soon as the
            // adviser enters.
            if (pptImgModel != null && !EmptyUtil.isEmpty(pptImgModel.imgsBig)) {
                binding.setSpeakerOn(false);
                showPptImage(0);
                scrollToPage(0);
            }
            updateCallInfo();
            hideHint();
            // The foreground check decides whether the talking state is shown now or left for
            // onVisibility.
            needsResumeTalk = AppUtil.isAppOnForeground(getCurrentActivity());
            if (needsResumeTalk) {
                showTalkingState();
            }
        } else if (event.type == 3 || event.type == 4) {
            // Stops the timer so no further ticks switch voice mode back on.
            VoiceCallManager.getInstance().stopCountdown();
            binding.setVoiceMode(false);
            binding.setShowExtra(true);
            binding.setPromoteSelected(false);
            hideHint();
        }
    }

    private void showTalkingState() {
        // The video is collapsed only once. collapseVideoLayout hides the hint, and showHint then
        // brings it back with the new status text for 3 s.
        if (!isVideoCollapsed) {
            collapseVideoLayout();
        }
        setStatusText("\u987e\u95ee" + VoiceCallManager.getInstance().getSalesName() + "\u5df2\u8fdb\u5165\u5e26\u770b\uff0c\u60a8\u53ef\u4ee5\u4e0e\u987e\u95ee\u8bed\u97f3\u8054\u7cfb");
        showHint();
        ThreadManager.runOnUiThreadDelayed(() -> hideHintOnEnter(), 3000);
    }

    private void hideHintOnEnter() {
        hideHint();
    }

    private void hideHintOnExit() {
        hideHint();
    }

    @Override
    public void dismissProgressDialog() {
        // Dismisses the dialogs without clearing their fields, unlike the CallAnswerEvent handler.
        if (busyDialog != null && busyDialog.isShowing()) {
            busyDialog.dismiss();
        }
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
    }

    private void requestRecordPermission() {
        // Asks only when the host is VoiceCallActivity. The result comes back through
        // onPermissionsResult.
        if (getCurrentActivity() instanceof VoiceCallActivity) {
            Common.getInstance().getService(GzPermissionService.class).requestPermissions(this,
                    new String[]{Manifest.permission.RECORD_AUDIO}, false, "", this);
        }
    }


    private void showPermissionDialog() {
        // Skipped when the activity is gone. The dialog cannot be cancelled, and its single button
        // opens app settings and ends the call.
        if (isActivityGone()) {
            return;
        }

        permissionDialog = new SimpleDialog.Builder(getCurrentActivity())
                .setType(1)
                .setTitleHidden(false)
                .setTitle("\u5f00\u542f\u9ea6\u514b\u98ce\u6743\u9650")
                .setMessage("\u8bf7\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\uff0c\u5f00\u542f\u5e94\u7528\u624b\u673a\u9ea6\u514b\u98ce\u6743\u9650\u540e\uff0c\u7ee7\u7eed\u4f7f\u7528\u76f4\u64ad\u770b\u8f66")
                .setCancelable(false)
                .setPositiveButton("\u53bb\u8bbe\u7f6e", view -> onPermissionSettingsClick(view))
                .create();
        setDialogWidth(permissionDialog);
        permissionDialog.show();
        new CommonShowTrack(PageType.VOICE_CALL, VoiceCallActivity.class).setEventId("901545646440").asyncCommit();//麦克风权限弹窗
    }

    private void onPermissionSettingsClick(View view) {
        new CommonClickTrack(PageType.VOICE_CALL, VoiceCallActivity.class).setEventId("901545646440").asyncCommit();//“去设置”
        // Opens settings, then records a failure reason and exits, so returning from settings does
        // not resume this call.
        Common.getInstance().getService(GzPermissionService.class).openAppSettings(getCurrentActivity());
        VoiceCallManager.getInstance().setFailureInfo("\u7528\u6237\u6302\u65ad", "", "\u7528\u6237\u70b9\u51fb\u6743\u9650\u5f39\u7a97\u53bb\u8bbe\u7f6e");
        VoiceCallManager.getInstance().exitRoom();
    }

    /**
     * 退出确认弹窗
     */
    private void showExitDialog(boolean isTalking) {
        // The flag selects the message, the positive label, the event ids and the failure reason.
        // The positive button only commits a click event.
        if (isActivityGone()) {
            return;
        }
        exitDialog = new SimpleDialog.Builder(getCurrentActivity())
                .setType(2)
                .setMessage(isTalking ? "\u987e\u95ee\u6b63\u5728\u4e3a\u60a8\u8bb2\u8f66\uff0c\u9000\u51fa\u4f1a\u7ed3\u675f\u901a\u8bdd" : "\u8d2d\u8f66\u987e\u95ee\u5373\u5c06\u8fdb\u5165\uff0c\u518d\u7b49\u7b49\u5427")
                .setCancelable(false)
                .setPositiveButton(isTalking ? "\u518d\u770b\u770b" : "\u518d\u7b49\u7b49", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isTalking) {
                            //再看看
                            new CommonClickTrack(PageType.VOICE_CALL, VoiceCallActivity.class).setEventId("901545646445").asyncCommit();
                        } else {
                            //再等等
                            new CommonClickTrack(PageType.VOICE_CALL, VoiceCallActivity.class).setEventId("901545646443").asyncCommit();
                        }
                    }
                })
                .setNegativeButton("\u9000\u51fa", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtil.showAction("\u901a\u8bdd\u7ed3\u675f");
                        // The hang-up message uses type 5 while in the room and type 1 otherwise,
                        // and it is sent before the room is left.
                        if (VoiceCallManager.getInstance().isInRoom()) {
                            VoiceCallManager.getInstance().sendCallMsg(5, "");
                        } else {
                            VoiceCallManager.getInstance().sendCallMsg(1, "");
                        }
                        if (isTalking) {
                            //退出
                            new CommonClickTrack(PageType.VOICE_CALL, VoiceCallActivity.class).setEventId("901545646446").asyncCommit();
                            VoiceCallManager.getInstance().setFailureInfo("\u7528\u6237\u6302\u65ad", "", "\u901a\u8bdd\u4e2d\u70b9\u51fb\u9000\u51fa\u5f39\u7a97-\u9000\u51fa");
                        } else {
                            new CommonClickTrack(PageType.VOICE_CALL, VoiceCallActivity.class).setEventId("901545646444").asyncCommit();
                            VoiceCallManager.getInstance().setFailureInfo("\u7528\u6237\u6302\u65ad", "", "\u547c\u53eb\u4e2d\u70b9\u51fb\u9000\u51fa\u5f39\u7a97-\u9000\u51fa");
                        }
                        VoiceCallManager.getInstance().exitRoom();
                    }
                })
                .create();
        setDialogWidth(exitDialog);
        exitDialog.show();
        if (isTalking) {
            new CommonShowTrack(PageType.VOICE_CALL, VoiceCallActivity.class).setEventId("901545646445").asyncCommit();//退出确认弹窗-通话中
        } else {
            new CommonShowTrack(PageType.VOICE_CALL, VoiceCallActivity.class).setEventId("901545646443").asyncCommit();//退出确认弹窗-呼叫中
        }
    }

    private void showBusyDialog() {
        if (isActivityGone()) {
            return;
        }
        // Shown from canGoBack. Its only button records a failure reason and exits.
        busyDialog = new SimpleDialog.Builder(getCurrentActivity())
                .setType(1)
                .setCancelable(false)
                .setMessage("\u987e\u95ee\u6b63\u5728\u5fd9\n\u7a0d\u540e\u4f1a\u7535\u8bdd\u8054\u7cfb\u60a8\u4e3a\u60a8\u8bb2\u8f66\uff0c\u8bf7\u6ce8\u610f\u63a5\u542c")
                .setPositiveButton("\u77e5\u9053\u4e86", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new CommonClickTrack(PageType.VOICE_CALL, VoiceCallFragment.class).setEventId("901545646442").asyncCommit();
                        VoiceCallManager.getInstance().setFailureInfo("\u7528\u6237\u6302\u65ad", "", "\u4e00\u5206\u949f\u5f39\u7a97");
                        VoiceCallManager.getInstance().exitRoom();
                    }
                })
                .create();
        setDialogWidth(busyDialog);
        busyDialog.show();
        new CommonShowTrack(PageType.VOICE_CALL, VoiceCallFragment.class).setEventId("901545646442").asyncCommit();
    }

    private void setDialogWidth(Dialog dialog) {
        // Sets the width to 350dp converted to pixels and lets the height wrap the content; every
        // caller applies this before show().
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ScreenUtil.dip2px(350.0F);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    private void initPageList() {
        layoutManager = new LinearLayoutManager(getActivity());
        ((SimpleItemAnimator) binding.rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvList.setLayoutManager(layoutManager);

        pageAdapter = new SingleTypeAdapter<PageItemData>(getActivity(), R.layout.item_thumb) {
            @Override
            protected void convert(ViewHolder holder, final PageItemData data, final int position) {
                // An empty URL leaves the image unloaded. The border is set or cleared on every
                // bind, so a recycled holder never keeps a stale border.
                if (!TextUtils.isEmpty(data.imageUrl)) {
                    DraweeViewBindingAdapter.loadImageWithDefaultSuffix((DraweeView) holder.getView(R.id.iv_page), data.imageUrl, 0, "thumb_page");
                }
                if (data.isSelected) {
                    holder.getView(R.id.inner_border).setBackground(VoiceCallFragment.this.getResources().getDrawable(R.drawable.bg_page_list_inner_border));
                } else {
                    holder.getView(R.id.inner_border).setBackground(null);
                }
            }
        };

        // One spacer header and one spacer footer wrap the adapter. List positions are therefore
        // shifted by getHeadersCount(), which selectPage and scrollToPage add.
        headerFooterAdapter = new HeaderAndFooterAdapter(pageAdapter);
        headerFooterAdapter.addHeaderView(createSpacerView());
        headerFooterAdapter.addFooterView(createSpacerView());
        binding.rvList.setAdapter(headerFooterAdapter);
    }

    private View createSpacerView() {
        View spacerView = new View(getActivity());
        // Width comes from a dimension resource and the background is transparent, so the spacer
        // only adds space at each end.
        int width = (int) getResources().getDimension(com.oblalor.android.haoche_c.R.dimen.ds26);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        spacerView.setLayoutParams(layoutParams);
        spacerView.setBackgroundColor(getResources().getColor(com.oblalor.android.haoche_c.R.color.transparent));
        return spacerView;
    }

    private void toggleInspectionPanel() {
        // Opening first makes the bottom container visible, then slides the list in. Closing
        // slides the list out and hides the container when the animation ends. Each animation is
        // loaded once and reused, and fillAfter keeps the list at its end position.
        if (!isPanelExpanded) {
            if (binding.llBottom.getVisibility() == View.GONE) {
                binding.llBottom.setVisibility(View.VISIBLE);
            }
            if (slideInAnimation == null) {
                slideInAnimation = AnimationUtils.loadAnimation(getActivity(), com.oblalor.android.haoche_c.R.anim.anim_slide_in);
                slideInAnimation.setFillAfter(true);
                slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        isPanelExpanded = true;
                        binding.ivAvatar.setImageDrawable(getResources().getDrawable(R.drawable.icon_voice_call_des_arrow_top));
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        isPanelAnimating = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
            binding.rvList.startAnimation(slideInAnimation);
            // On reopening, the list scrolls back to the highlighted thumbnail.
            if (selectedIndex >= 0) {
                scrollToPage(selectedIndex);
            }
        } else {
            if (slideOutAnimation == null) {
                slideOutAnimation = AnimationUtils.loadAnimation(getActivity(), com.oblalor.android.haoche_c.R.anim.anim_slide_out);
                slideOutAnimation.setFillAfter(true);
                slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        isPanelExpanded = false;
                        binding.ivAvatar.setImageDrawable(getResources().getDrawable(R.drawable.icon_voice_call_des_angle));
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        isPanelAnimating = false;
                        if (binding.llBottom.getVisibility() == View.VISIBLE) {
                            binding.llBottom.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
            binding.rvList.startAnimation(slideOutAnimation);
        }
    }

    private void selectPage(int position) {
        // The old item's flag is cleared and its row refreshed only when a different item was
        // selected before. With one header, index 3 refreshes list position 4.
        if (selectedIndex >= 0 && position != selectedIndex) {
            PageItemData lastData = pageAdapter.getItem(selectedIndex);
            lastData.isSelected = false;
            headerFooterAdapter.notifyItemChanged(headerFooterAdapter.getHeadersCount() + selectedIndex);
        }
        selectedIndex = position;
        PageItemData selectedData = pageAdapter.getItem(position);
        selectedData.isSelected = true;
        headerFooterAdapter.notifyItemChanged(headerFooterAdapter.getHeadersCount() + position);
    }

    private void clearSelection() {
        // Also guards against a list that has shrunk below the stored index. If the guard fails,
        // selectedIndex keeps its value.
        if (selectedIndex >= 0 && pageAdapter.getItemCount() > selectedIndex) {
            PageItemData lastData = pageAdapter.getItem(selectedIndex);
            lastData.isSelected = false;
            headerFooterAdapter.notifyItemChanged(headerFooterAdapter.getHeadersCount() + selectedIndex);
            selectedIndex = -1;
        }
    }

    private void setStatusText(String text) {
        binding.tvHintSub.setText(text);
    }

    private void hideHint() {
        // llPriceInfo is the hint container; hiding it is how each status message is removed.
        binding.llPriceInfo.setVisibility(View.GONE);
    }

    private void showHint() {
        binding.llPriceInfo.setVisibility(View.VISIBLE);
    }

    /**
     * 缩小顾问视频布局
     */
    private void collapseVideoLayout() {
        hideHint();
        // Shift that puts the video container's right edge ds40 from the screen's right edge. For
        // a 1080 px screen, a right edge at 600 px and ds40 at 40 px, the shift is 440 px.
        float deltaX = ScreenUtil.getScreenWidth() - binding.rlPrice.getRight() - getResources().getDimension(R.dimen.ds40);
        // Only translationX animates, over 500 ms; the layout position itself stays where it was.
        binding.rlPrice.animate().translationX(deltaX).setDuration(500).start();
        isVideoCollapsed = true;
        adjustLayoutMargins();
    }

    /**
     * 调整布局位置
     */
    private void adjustLayoutMargins() {
        // Pins the hint container to the parent's right with a ds40 margin and moves the hang-up
        // button to the right with a ds86 margin. The casts expect a RelativeLayout parent and a
        // LinearLayout parent.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llPriceInfo.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.ds40);
        binding.llPriceInfo.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) binding.ivHangup.getLayoutParams();
        layoutParams2.gravity = Gravity.RIGHT;
        layoutParams2.rightMargin = (int) getResources().getDimension(R.dimen.ds86);
        binding.ivHangup.setLayoutParams(layoutParams2);
    }

    private void updateCallInfo() {
        // Falls back to a fixed label when the sales name is empty. The avatar goes into the title
        // binding and the name into the price binding, and then the controls are hidden.
        String title = TextUtils.isEmpty(VoiceCallManager.getInstance().getSalesName()) ? "\u987e\u95ee" : VoiceCallManager.getInstance().getSalesName();
        binding.setTitle(VoiceCallManager.getInstance().getSalesAvatar());
        binding.setPrice(title);
        binding.setHideControls(true);
    }

    public void scrollToPage(int position) {
        // Negative or out-of-range positions are ignored, so a slide index beyond the thumbnails
        // changes nothing here.
        if (position < 0 || pageAdapter.getItemCount() <= position) {
            return;
        }
        selectPage(position);
        // Puts the item's left edge ds220 left of the screen centre. A 1080 px width with ds220 at
        // 220 px gives an offset of 320 px.
        int offset = (int) (com.torsavex.crm.tech.utils.android.ScreenUtil.getScreenWidth(getActivity()) / 2 - getResources().getDimension(R.dimen.ds220));
        layoutManager.scrollToPositionWithOffset(position + headerFooterAdapter.getHeadersCount(), offset);
    }

    @Override
    public void onTick(int time) {
        // Ticks that arrive before the view is created are skipped.
        if (binding == null) {
            return;
        }
        // At zero, voice mode turns off. Otherwise the remaining seconds are shown, so a tick of
        // 45 displays "45s".
        if (time == 0) {
            binding.setVoiceMode(false);
            binding.tvTitleSub.setText("\u50ac\u987e\u95ee");
        } else {
            binding.setVoiceMode(true);
            binding.tvTitleSub.setText("\u50ac\u987e\u95ee");
            binding.tvPrepay.setVisibility(View.VISIBLE);
            binding.tvPrepay.setText(time + "s");
        }
    }

    @Override
    public void canGoBack() {
        // This timer callback shows the busy dialog, stops the countdown and takes the binding out
        // of voice mode.
        showBusyDialog();
        VoiceCallManager.getInstance().stopCountdown();
        if (binding != null) {
            binding.setVoiceMode(false);
            binding.setShowExtra(true);
        }
        hideHint();
    }

    @Override
    public void onPermissionsResult(String[] permissions, List<String> permissionsGranted, List<String> permissionsDenied) {
        // The call starts only when something was granted and the service's own check also passes.
        // Every other outcome shows the settings dialog.
        if (!EmptyUtil.isEmpty(permissionsGranted)) {
            if (Common.getInstance().getService(GzPermissionService.class).checkPermissions()) {
                startCallSession();
                return;
            }
        }
        showPermissionDialog();
    }

    @Override
    public void onPermissionsGranted(String[] permissions, List<String> permissionsGranted) {
        showPermissionDialog();
    }
}
