/*
 * Renders the photo header of a car detail page: a pager of photo, video and panorama pages, a
 * status badge, a photo counter, a tag indicator and several floating entrances (live stream,
 * chat, voice call, purchasing tag). Data comes from a CarDetailViewModel scoped to the parent
 * fragment. displayUI rebuilds the pager from its detail model, while LiveData observers react to
 * live-stream and appointment results. Actions that need login or the microphone permission start
 * a login or a permission request, and resume from the LoginEvent subscriber or the
 * PermissionsCallback methods. The fragment registers with the event bus on create, unregisters on
 * destroy, and times its visible span between resume and pause for a tracking event.
 */
package com.cylavik.detail.fragment;

import android.Manifest;
import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.base.GZBaseActivity;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.component.imageloader.GifBindingAdapter;
import com.oblalor.android.data.event.dialog.DetailDialogShownEvent;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.VideoPhotoModle;
import com.oblalor.android.network.model.liveroom.NewCarDetailModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.PrivanceSenseService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.car_detail_page.CarPicClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.NewCarPicClickTrack;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.statistic.track.monitor.VoiceCallRecordAudioMonitorTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.FloatWindowStatusManager;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.utils.ViewClickDoubleChecker;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.common.util.PermissionUtils;
import com.cylavik.detail.CarDetailsActivity;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.LayoutModuleCarPhotoNewBinding;
import com.cylavik.detail.databinding.LayoutNewDetailPicItemBinding;
import com.cylavik.detail.view.PPTVoiceCarClickInstance;
import com.cylavik.detail.view.custom_viewpager_indicator.CustomViewPagerIndicator;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.optimus.adapter.ARouterUtils;

import common.base.Common;
import common.base.PermissionsCallback;
import common.mvvm.model.Resource;
import common.mvvm.view.ExpandFragment;
import common.mvvm.viewmodel.BaseObserver;
import common.utils.NotchScreenUtils;
import common.utils.SystemBarUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the indicator's click listener, which moves the pager, and as the callback for the
 * microphone request started from the voice-call entrance.
 */
public class NewDetailCarPhotosFragment extends ExpandFragment implements
        CustomViewPagerIndicator.IndicatorClickListener,
        PermissionsCallback {
    /**
     * Inflated once and kept when the view is recreated; onCreateViewImpl reuses it if already
     * set, so binding variables and listeners set earlier stay in place.
     */
    private LayoutModuleCarPhotoNewBinding mModuleBinding;
    /**
     * Snapshot of the view model's detail model taken in displayUI; most callbacks read it later
     * and check for null because they can run before it is first set.
     */
    private CarDetailsModel mModel;
    private Dialog mRecordAudioPermissionDialog;

    private String mPptCarType;
    private String mPptUrl;
    private NewCarDetailModel mLiveTagModel;
    /**
     * Image view on pager page 0 that hosts the purchasing tag; it is null until the adapter
     * instantiates that page, and showPurchasingTag does nothing while it is null.
     */
    private SimpleDraweeView mTagView;
    private String mHotChatUrl;
    private String mSocialIconUrl;
    private String mSocialTitle;
    PPTVoiceCarClickInstance mPPTVoiceCarClickInstance;
    /**
     * Live-stream states compared with SameTagLive.mLiveVideoStatus; they decide the appointment
     * exposure, whether the source parameter is appended to the link, and which branch noLiveInfo
     * takes.
     */
    public static final int STATUS_LIVE_PRE = 2;
    public static final int STATUS_LIVE_PLAYING = 3;
    public static final int STATUS_LIVE_END = 5;

    /**
     * Key looked up in the detail model's mSectionIconList to find the purchasing tag image.
     */
    public static final String NATIONAL_PURCHASING_POSITION = "national_purchasing_service_v1";
    private CarDetailViewModel mCarDetailViewModel;
    /**
     * Copied from the top icon model; only the value 1 makes the chat entrance require login, so
     * the default -1 opens chat directly.
     */
    private int mHotChatNeedAuth = -1;
    /**
     * Set when an appointment tap needs login first; the LoginEvent handler clears it and then
     * sends the request, so a login started elsewhere does not book anything.
     */
    private boolean mPendingAppointment;

    private String TAG = NewDetailCarPhotosFragment.class.getSimpleName();

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        // Paired with safeUnregister in onDestroyImpl; without it onEventMainThread would never
        // receive login results.
        EventBusService.getInstance().safeRegister(this);
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater,
                    R.layout.layout_module_car_photo_new, container, false);
        }
        // Scoped to the parent fragment, so detail data and request results are shared with the
        // parent and its other children; getParentFragment must be non-null at this point.
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
        bindData();
        return mModuleBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        displayUI();
    }

    private void bindData() {
        mCarDetailViewModel.observeNewCarDetail(this, new BaseObserver<Resource<Model<NewCarDetailModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<NewCarDetailModel>> resource) {
                // For status -1 the live entrance is hidden and the chat, voice-call and
                // purchasing entrances are offered instead. For status 2 the live model is stored
                // first, because the appointment observer and the login handler read it later, and
                // then the live entrance is evaluated.
                switch (resource.status) {
                    case -1:
                        hideLiveEntrance();
                        handleSocial();
                        handlePPT();
                        showPurchasingTag(true, mTagView);
                        break;
                    case 2:
                        mLiveTagModel = resource.data.data;
                        showLiveEntrance(mLiveTagModel);
                        break;
                }
            }
        });

        // 预约结果
        mCarDetailViewModel.observeAppointment(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> resource) {
                switch (resource.status) {
                    case -1:
                        ToastUtil.showActionToast(getString(R.string.reservation_fail));
                        break;
                    case 2:
                        // On appointment success the sub-status is set to 1 locally and rebound,
                        // so the pre-live layout updates without reloading live data; nothing
                        // happens if no live model has arrived yet.
                        if (null != mModuleBinding && null != mLiveTagModel && null != mLiveTagModel.mSameTagLive) {
                            mLiveTagModel.mSameTagLive.mSubStatus = 1;
                            mModuleBinding.layoutLivePre.setLiveModel(mLiveTagModel.mSameTagLive);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onRefreshImpl() {
        displayUI();
    }

    /**
     * Runs on view creation, refresh and configuration change; each run builds a fresh adapter and
     * page listener from the current detail model. It returns early when there is no parent
     * fragment.
     */
    private void displayUI() {
        if (NewDetailCarPhotosFragment.this.getParentFragment() == null) {
            return;
        }
        mModel = mCarDetailViewModel.getDetailModel();

        if (mModel != null) {
            if (mModel.mServiceCallVoiceModel != null) {
                mPptCarType = mModel.mServiceCallVoiceModel.mCarType;
                mPptUrl = mModel.mServiceCallVoiceModel.mCallUrl;
            }
            if (mModel.mWechatTopIconModel != null) {
                mSocialIconUrl = mModel.mWechatTopIconModel.iconUrl;
                mSocialTitle = mModel.mWechatTopIconModel.description;
                mHotChatUrl = mModel.mWechatTopIconModel.hotChatUrl;
                mHotChatNeedAuth = mModel.mWechatTopIconModel.needAuth;
            }
            // The pager and the status cover get the same two-thirds-of-width height, so the cover
            // lines up with the photos.
            initPhotoHeight(mModuleBinding.vpCarPhotos);
            initPhotoHeight(mModuleBinding.layoutStatusCover);

            CarPhotoAdapter adapter = new CarPhotoAdapter(mModel);
            mModuleBinding.vpCarPhotos.setAdapter(adapter);
            // The listener reads the adapter count in its constructor, so it must be created after
            // setAdapter.
            mModuleBinding.vpCarPhotos.setOnPageChangeListener(new CarPhotoPageChangeListener(mModuleBinding.vpCarPhotos, adapter));
            mModuleBinding.layoutStatusCover.setVisibility(mModel.mShowStatus == 0 ? View.INVISIBLE : View.VISIBLE);
            // The static counter is only used when there are no video and no VR pages: with 8
            // photos it reads 1 of 8, and with none it reads 0 of 0. Otherwise it stays hidden
            // until the page listener shows it on photo pages.
            if ((mModel.mCarVideoPhoto == null || Utils.isListEmpty(mModel.mCarVideoPhoto.mVideoList))
                    && !mModel.hasVRPhoto()) {
                mModuleBinding.tvPhotoCount.setVisibility(View.VISIBLE);
                if (mModel.mCarPhoto != null && mModel.mCarPhoto.size() > 0) {
                    mModuleBinding.tvPhotoCount.setText(getResource().getString(R.string.detail_car_photo_count, 1, mModel.mCarPhoto.size()));
                } else {
                    mModuleBinding.tvPhotoCount.setText(getResource().getString(R.string.detail_car_photo_count, 0, 0));
                }
            } else {
                mModuleBinding.tvPhotoCount.setVisibility(View.GONE);
            }
            setCarStatus(mModel.mShowStatus);

            // Tag clicks come back through onIndicatorClick, which uses the tapped tag's index as
            // a pager position.
            mModuleBinding.indicator.setIndicatorClickListener(this);
            mModuleBinding.indicator.setData(mModel.mTags);
        }
    }

    private void initPhotoHeight(View v) {
        // Multiplies before dividing in integer math; for example, a 1080-pixel-wide screen gives
        // 1080*2/3 = 720. Views without layout params are left unchanged.
        int height = DisplayUtil.getScreenWidth() * 2 / 3;
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = height;
            v.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onIndicatorClick(int position) {
        // The pager only moves when videos or VR exist and the target differs from the current
        // page; without tags the click is ignored.
        if (mModel == null || Utils.isListEmpty(mModel.mTags)) {
            return;
        }
        if ((mModel.mCarVideoPhoto != null && !Utils.isListEmpty(mModel.mCarVideoPhoto.mVideoList)
                || mModel.hasVRPhoto())
                && mModuleBinding.vpCarPhotos.getCurrentItem() != position) {
            mModuleBinding.vpCarPhotos.scrollToItem(position, true);
        }
    }

    private void setCarStatus(int status) {
        // Each known status shows its own badge drawable; 0 and any unknown value clear the badge.
        switch (status) {
            case 0:
                mModuleBinding.ivCarStatus.setImageDrawable(null);
                break;
            case 2:
                mModuleBinding.ivCarStatus.setImageResource(R.drawable.icon_shouchu);
                break;
            case 1:
                mModuleBinding.ivCarStatus.setImageResource(R.drawable.icon_yiding);
                break;
            case 3:
                mModuleBinding.ivCarStatus.setImageResource(R.drawable.icon_xiajia);
                break;
            case 5:
                mModuleBinding.ivCarStatus.setImageResource(R.drawable.icon_detail_status_verify);
                break;
            default:
                mModuleBinding.ivCarStatus.setImageDrawable(null);
                break;
        }
    }

    /**
     * 直播入口
     */
    private void showLiveEntrance(NewCarDetailModel liveTagModel) {
        // When noLiveInfo reports nothing to show, the purchasing tag takes the top slot instead.
        // Otherwise the tag is hidden, so the two never appear together.
        if (noLiveInfo(liveTagModel)) {
            mModuleBinding.layoutLiveEntrance.setVisibility(View.GONE);
            showPurchasingTag(true, mTagView);
            return;
        }
        showPurchasingTag(false, mTagView);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mModuleBinding.layoutLiveEntrance.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // On a notched screen the top margin is a fixed dimension; on other screens it is a larger
        // dimension plus the status bar height.
        if (NotchScreenUtils.hasNotch(getSafeActivity())) {
            layoutParams.topMargin = (int) getResources().getDimension(R.dimen.ds30);
        } else {
            layoutParams.topMargin = (int) getResources().getDimension(R.dimen.ds90) + SystemBarUtils
                    .getStatusBarHeight();
        }
        mModuleBinding.layoutLiveEntrance.setLayoutParams(layoutParams);
        mModuleBinding.layoutLiveEntrance.setVisibility(View.VISIBLE);
        // noLiveInfo returned false, so liveTagModel and its mSameTagLive are non-null here.
        final NewCarDetailModel.SameTagLive liveData = liveTagModel.mSameTagLive;

        //曝光打点
        new CommonShowTrack(PageType.DETAIL, NewDetailCarPhotosFragment.class)
                .putParams("carid", mModel == null ? "" : mModel.mClueId)
                .putParams("sceneId", liveData.mSceneId)
                .putParams("groupId", liveData.mGroupId)
                .putParams("play_status", "" + liveData.mLiveVideoStatus)
                .setEventId("901545643628")
                .asyncCommit();

        // All three state layouts (pre, playing, end) receive the same live model.
        mModuleBinding.layoutLivePlaying.setLiveModel(liveData);
        DraweeViewBindingAdapter.loadResource(mModuleBinding.layoutLivePlaying.ivLivePlaying, R.drawable.icon_live_playing_tag, true);
        mModuleBinding.layoutLivePre.setLiveModel(liveData);
        mModuleBinding.layoutLiveEnd.setLiveModel(liveData);

        // The playing tag's background depends on which of description and viewer count are
        // present; when both are empty no background is set here. The end layout below follows the
        // same rule, with play time in place of viewer count.
        if (!TextUtils.isEmpty(liveData.mDes) && !TextUtils.isEmpty(liveData.mViewerNum)) {
            mModuleBinding.layoutLivePlaying.layoutLiveTag.setBackgroundResource(R.drawable.bg_live_playing_red_gray_tag);
        } else if (!TextUtils.isEmpty(liveData.mDes) && TextUtils.isEmpty(liveData.mViewerNum)) {
            mModuleBinding.layoutLivePlaying.layoutLiveTag.setBackgroundResource(R.drawable.bg_live_play_red_tag);
        } else if (TextUtils.isEmpty(liveData.mDes) && !TextUtils.isEmpty(liveData.mViewerNum)) {
            mModuleBinding.layoutLivePlaying.layoutLiveTag.setBackgroundResource(R.drawable.bg_live_play_gray_tag);
        }


        if (!TextUtils.isEmpty(liveData.mDes) && !TextUtils.isEmpty(liveData.mPlayTime)) {
            mModuleBinding.layoutLiveEnd.layoutLiveTag.setBackgroundResource(R.drawable.bg_live_end_black_gray_tag);
        } else if (!TextUtils.isEmpty(liveData.mDes) && TextUtils.isEmpty(liveData.mPlayTime)) {
            mModuleBinding.layoutLiveEnd.layoutLiveTag.setBackgroundResource(R.drawable.bg_live_play_black_tag);
        } else if (TextUtils.isEmpty(liveData.mDes) && !TextUtils.isEmpty(liveData.mPlayTime)) {
            mModuleBinding.layoutLiveEnd.layoutLiveTag.setBackgroundResource(R.drawable.bg_live_play_gray_tag);
        }

        // The same handler is attached to all three state layouts, so a tap opens the live link
        // whichever state is displayed.
        View[] views = new View[]{mModuleBinding.layoutLivePre.getRoot(), mModuleBinding.layoutLivePlaying.getRoot(), mModuleBinding.layoutLiveEnd.getRoot()};
        for (View v : views) {
            v.setOnClickListener(view -> {
                //直播入口打点
                new CommonClickTrack(PageType.DETAIL, NewDetailCarPhotosFragment.class)
                        .putParams("carid", mModel == null ? "" : mModel.mClueId)
                        .putParams("sceneId", liveData.mSceneId)
                        .putParams("groupId", liveData.mGroupId)
                        .putParams("play_status", "" + liveData.mLiveVideoStatus)
                        .setEventId("901545643628")
                        .asyncCommit();

                //跳转h5
                String rUrl = liveData.mLinkUrl;
                //回放跳转不用加
                if (liveData.mLiveVideoStatus != STATUS_LIVE_END) {
                    // Every state except STATUS_LIVE_END gets the source parameter appended after
                    // an ampersand; ended streams open mLinkUrl unchanged.
                    rUrl = liveData.mLinkUrl + "&source=native_car_detail";
                }
                Common.getInstance().getService(OpenAPIService.class)
                        .openUrl(getSafeActivity(), rUrl, "","");
            });
        }


        // 预约曝光打点
        if (liveData.mLiveVideoStatus == STATUS_LIVE_PRE) {
            // Appointment exposure is reported only for the pre-live state, and it carries the
            // current sub-status.
            new CommonShowTrack(PageType.DETAIL, NewDetailCarPhotosFragment.class)
                    .putParams("carid", mModel == null ? "" : mModel.mClueId)
                    .putParams("sceneId", liveData.mSceneId)
                    .putParams("groupId", liveData.mGroupId)
                    .putParams("play_status", "" + liveData.mLiveVideoStatus)
                    .putParams("sub_status", "" + liveData.mSubStatus)
                    .setEventId("901545645565")
                    .asyncCommit();
        }

        //预约点击
        mModuleBinding.layoutLivePre.tvAppointment.setOnClickListener(
                new OnInterceptMultiClickListener() {
                    @Override
                    public void onInterceptClick(View view) {

                        new CommonClickTrack(PageType.DETAIL, NewDetailCarPhotosFragment.class)
                                .putParams("carid", mModel == null ? "" : mModel.mClueId)
                                .putParams("sceneId", liveData.mSceneId)
                                .putParams("groupId", liveData.mGroupId)
                                .putParams("play_status", "" + liveData.mLiveVideoStatus)
                                .putParams("sub_status", "" + liveData.mSubStatus)
                                .setEventId("901545645565")
                                .asyncCommit();

                        // 判断登录后跳转
                        if (UserHelper.getInstance().isLoggedIn()) {
                            // Logged-in users book at once. Others set mPendingAppointment and log
                            // in; after a login from this source, onEventMainThread sends the
                            // request with the stored live model's scene id.
                            mCarDetailViewModel.requestAppointment(liveData.mSceneId);
                        } else {
                            mPendingAppointment = true;
                            login(LoginSourceConfig.LOGIN_FROM_DETAIL_LIVE_APPOINTMENT);
                        }

                    }
                });

        //直播入口入场动画
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_live_tag);
        // The entrance animation restarts on every call, which happens each time a new live result
        // arrives.
        mModuleBinding.layoutLiveEntrance.startAnimation(anim);
    }


    /**
     * Returns true when the live entrance should stay hidden, and in several of those cases it
     * also sets up the chat and voice-call entrances, a side effect callers rely on. For a
     * pre-live or ended stream, a voice model or chat icon takes priority over the live entrance.
     * A playing stream is hidden only when both description and viewer count are empty. Statuses
     * other than 2, 3 and 5 always show the entrance.
     */
    private boolean noLiveInfo(NewCarDetailModel liveTagModel) {
        // 没有可展示的直播信息时返回 true
        if (liveTagModel == null) {
            handleSocial();
            handlePPT();
            return true;
        }
        NewCarDetailModel.SameTagLive liveData = liveTagModel.mSameTagLive;
        if (liveData == null) {
            handleSocial();
            handlePPT();
            return true;
        }
        switch (liveData.mLiveVideoStatus) {
            case STATUS_LIVE_PRE:
            case STATUS_LIVE_END:
                if (mModel != null && (mModel.mServiceCallVoiceModel != null || showTopSocialIcon())) {
                    handleSocial();
                    handlePPT();
                    return true;
                } else if (TextUtils.isEmpty(liveData.mDes) && TextUtils.isEmpty(liveData.mPlayTime)) {
                    // There is no chat or voice entrance and nothing to print on the tag, so no
                    // entrance is shown at all.
                    return true;
                }
                return false;
            case STATUS_LIVE_PLAYING:
                if (TextUtils.isEmpty(liveData.mDes) && TextUtils.isEmpty(liveData.mViewerNum)) {
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private void hideLiveEntrance() {
        mModuleBinding.layoutLiveEntrance.setVisibility(View.GONE);
    }

    /**
     * 处理直播-热聊入口
     */
    private void handleSocial() {
        // The chat entrance is only set up when the detail model carries a top icon model; the
        // binding variables drive its image, text and click handler.
        if (!showTopSocialIcon()) {
            return;
        }

        mModuleBinding.setSupernatantUrl(mSocialIconUrl);
        mModuleBinding.setLiveTipText(mSocialTitle);
        mModuleBinding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast double taps are dropped before tracking. Chat needs login only when
                // mHotChatNeedAuth is 1; a login from the chat source is resumed by
                // onEventMainThread, which opens chat.
                if (mModel.mWechatTopIconModel != null && !TextUtils.isEmpty(mHotChatUrl)) {
                    if (ViewClickDoubleChecker.getInstance().isFastDoubleClick()) {
                        return;
                    }
                    new CommonClickTrack(PageType.DETAIL, NewDetailCarPhotosFragment.class).setEventId
                            ("901577072952").asyncCommit();
                    if (mHotChatNeedAuth == 1) {
                        if (UserHelper.getInstance().isLoggedIn()) {
                            gotoHotChat();
                        } else {
                            login(LoginSourceConfig.LOGIN_FROM_DETAIL_HOT_CHAT);
                        }
                    } else {
                        gotoHotChat();
                    }
                }
            }
        });
        // Exposure is reported every time the entrance is set up, which can happen from both the
        // status -1 observer path and noLiveInfo.
        new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, NewDetailCarPhotosFragment.class).setEventId
                ("901577072952").asyncCommit();
    }


    private void gotoHotChat() {
        if (!TextUtils.isEmpty(mHotChatUrl)) {
            Common.getInstance().getService(OpenAPIService.class)
                    .openUrl(getSafeActivity(), mHotChatUrl, "", "");
        }
    }

    /**
     * 处理PPT
     */
    private void handlePPT() {
        // The voice entrance needs a voice model and the A/B switch, and it gives way to the chat
        // entrance: if a top icon model exists, the voice entrance stays hidden.
        boolean checkLoc = AbTestServiceImpl.getInstance().isPptVoiceOpen();
        if (mModel == null || mModel.mServiceCallVoiceModel == null || !checkLoc
                || showTopSocialIcon()) {
            mModuleBinding.layoutPpt.setVisibility(View.GONE);
            return;
        }

        new CommonShowTrack(PageType.DETAIL, NewDetailCarPhotosFragment.class)
                .putParams("cartype", mPptCarType)
                .setEventId(mModel.mServiceCallVoiceModel.isSession() ? "901577071473" : "901577071185")
                .asyncCommit();
        mModuleBinding.layoutPpt.setVisibility(View.VISIBLE);
        mModuleBinding.setPhotoUrl(mModel.mServiceCallVoiceModel.mTopIconPPTUrl);
        mModuleBinding.setTitleText(mModel.mServiceCallVoiceModel.mTitle);

        mModuleBinding.layoutPpt.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                // If the click helper handles the tap itself (returns true), nothing else runs;
                // otherwise the microphone permission is requested and the flow continues in
                // onSuccess.
                if (getPPTVoiceCarClickInstance().performClick(mModel, LoginSourceConfig.LOGIN_FROM_DETAIL_PPT_VOICE, 2)) {
                    return;
                }
                startCheckPermissions();
                postOnClickTrackAndroidClue(true, false);
            }
        });
    }


    /**
     * 顶部是否显示入口
     */
    private boolean showTopSocialIcon() {
        return mModel != null
                && mModel.mWechatTopIconModel != null;
    }


    /**
     * show=false hides the view. show=true only reveals it when the purchasing key is in
     * mSectionIconList; without the key the view keeps its current visibility. Margins follow the
     * same notch rule as the live entrance, with different dimensions.
     */
    private void showPurchasingTag(boolean show, SimpleDraweeView v) {
        if (v == null) {
            return;
        }
        if (show == false) {
            v.setVisibility(View.GONE);
            return;
        } else if (show && mModel.mSectionIconList != null && mModel.mSectionIconList.containsKey(NATIONAL_PURCHASING_POSITION)) {

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams((int) getResources().getDimension(R.dimen.ds236), (int) getResources().getDimension(R.dimen.ds82));
            }
            if (NotchScreenUtils.hasNotch(getSafeActivity())) {
                layoutParams.topMargin = (int) getResources().getDimension(R.dimen.ds8);
            } else {
                layoutParams.topMargin = (int) getResources().getDimension(R.dimen.ds108) + SystemBarUtils
                        .getStatusBarHeight();
            }
            v.setLayoutParams(layoutParams);
            v.setVisibility(View.VISIBLE);
            DraweeViewBindingAdapter.loadImageWithTag(v, mModel.mSectionIconList.get(NATIONAL_PURCHASING_POSITION),
                    2, NATIONAL_PURCHASING_POSITION, "");
        }
    }


    /**
     * Pager adapter over the model's mCarPhotos list, built anew on each displayUI run. Each page
     * type gets its own click target: the photo viewer, the video viewer or the panorama.
     */
    class CarPhotoAdapter extends PagerAdapter {
        private CarDetailsModel carDetails;

        public CarPhotoAdapter(CarDetailsModel model) {
            carDetails = model;
            // Called before any count or page is read, so the list the pager uses is filled first.
            // Video exposure events are sent whenever an adapter is built for a model with video
            // data.
            carDetails.addAllCarPhoto();
            if (null != mModel && null != mModel.mCarVideoPhoto) {
                new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, getSafeActivity().getClass())
                        .setEventId("02072047")
                        .putParams("video_id", mModel.mCarVideoPhoto.mVideoId)
                        .asyncCommit();

                CommonBeseenTrack track = new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, getSafeActivity().getClass());
                track.setMti("5.5.39.c2c-common_direct-appoint.83.3");
                track.putParams("video_id", mModel.mCarVideoPhoto.mVideoId)
                        .setEventId("901545646784")
                        .asyncCommit();
            }
        }

        @Override
        public int getCount() {
            // Returns 0 for a missing or empty list; when built from displayUI, carDetails and
            // mModel are the same object.
            if (carDetails.mCarPhotos == null || mModel.mCarPhotos.isEmpty()) {
                return 0;
            } else {
                return carDetails.mCarPhotos.size();
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is its own key, since instantiateItem returns the root view it added.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and added to the container below, so the pager holds the
            // page view.
            LayoutNewDetailPicItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout
                    .layout_new_detail_pic_item, null, false);
            initPhotoHeight(binding.ivDecor);
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResource())
                    .setFadeDuration(0)
                    .setPlaceholderImage(R.drawable.cylavik_zhanwei_liebiao)
                    .build();
            binding.ivDecor.setHierarchy(hierarchy);

            // Page 0 carries the purchasing tag. It is shown only when the live entrance is not on
            // screen, and the view is kept in mTagView so later live results can toggle it.
            if (position == 0) {
                mTagView = binding.ivMain;
                if (!mModuleBinding.layoutLiveEntrance.isShown()) {
                    showPurchasingTag(true, binding.ivMain);
                } else {
                    showPurchasingTag(false, binding.ivMain);
                }
            }

            if (position < mModel.mCarPhotos.size() && position >= 0) {
                CarDetailsModel.ImageType data = mModel.mCarPhotos.get(position);
                if (data == null) {
                    return binding.getRoot();
                }

                // Type 3 pages get the VR overlay and the panorama click, type 2 pages the video
                // click, and anything else the photo viewer click.
                switch (data.type) {
                    case 3:
                        // The local VR gif plays only the first time this item is bound; the flag
                        // is stored on the data item, so later bindings load the static overlay
                        // instead.
                        if (data.animated) {
                            DraweeViewBindingAdapter.loadImage(binding.ivOverlay, "", 4, "vr@detail");
                        } else {
                            data.animated = true;
                            // 本地gif
                            GifBindingAdapter.loadLocalGif(binding.ivOverlay, "anim_vr", false);
                        }
                        binding.setShowDraweeOverlay(mModel.hasVRPhoto());

                        DraweeViewBindingAdapter.loadImage(binding.ivDecor, mModel.mCarPhotos.get
                                (position)!=null?mModel.mCarPhotos.get
                                (position).url:"", 4, "photo@detail");
                        bindPanoramaClick(binding.ivDecor);

                        break;
                    case 2:
                        binding.setShowNationalPurchase(mModel.mShowStatus == 0);

                        DraweeViewBindingAdapter.loadImage(binding.ivDecor, mModel.mCarPhotos.get
                                (position)!=null?mModel.mCarPhotos.get
                                (position).url:"", 4, "photo@detail");
                        bindVideoClick(binding.ivDecor, position);
                        break;
                    default:
                        DraweeViewBindingAdapter.loadImage(binding.ivDecor, mModel.mCarPhotos.get
                                (position)!=null?mModel.mCarPhotos.get
                                (position).url:"", 4, "photo@detail");
                        bindPhotoClick(binding.ivDecor, position);
                        break;
                }
            }
            container.addView(binding.getRoot());
            binding.executePendingBindings();
            return binding.getRoot();
        }

        private void bindPhotoClick(SimpleDraweeView view, int position) {
            view.setOnClickListener(view1 -> {
                if (carDetails == null) {
                    return;
                }

                CarPicClickTrack carPicClickTrack = new CarPicClickTrack(getSafeActivity());
                carPicClickTrack.setIsBaomai(carDetails.mIsBaoMai);
                carPicClickTrack.asyncCommit();

                NewCarPicClickTrack track = new NewCarPicClickTrack(getSafeActivity());
                track.setIsBaomai(carDetails.mIsBaoMai);
                track.setParentMti(((NewCarDetailPageFragment) getParentFragment()).mPmti);
                track.setMti("5.5.39.c2c-common_direct-appoint.83.3");
                track.asyncCommit();

                // Maps a pager position to a photo index by removing the tag pages ahead of the
                // photos, then clamps it into the photo list. With 3 tags, position 4 becomes 4-2
                // = 2; with 10 photos, 11 clamps to 9; an empty photo list gives -1 and then 0.
                int index = position;
                // 减去自定义indicator tag占用的位置
                if (!Utils.isListEmpty(mModel.mTags)) {
                    index = index - (mModel.mTags.size() - 1);
                }
                if (index >= carDetails.mCarPhoto.size()) {
                    index = carDetails.mCarPhoto.size() - 1;
                }
                if (index < 0) {
                    index = 0;
                }

                if (getParentFragment() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", index);
                    bundle.putInt("tabIndex", mModuleBinding.indicator.getSelectPosition());
                    bundle.putString("mti", "5.5.39.c2c-common_direct-appoint.83.3");
                    // Passes the parent fragment's hash code under which_detail, as the panorama
                    // and video routes also do.
                    bundle.putInt("which_detail", getParentFragment().hashCode());
                    ARouterUtils.navigateWithBundle("/detail/video_pic", bundle);

                }

            });
        }

        private void bindPanoramaClick(SimpleDraweeView view) {
            view.setOnClickListener(view1 -> {
                if (carDetails == null) {
                    return;
                }

                if (mModel.hasVRPhoto()) {
                    new CommonClickTrack(PageType.DETAIL, getSafeActivity().getClass())
                            .setEventId("92004627")
                            .asyncCommit();
                    if (getParentFragment() != null) {
                        // If write storage is not denied, the panorama opens directly. Otherwise
                        // both storage permissions are requested through a GZBaseActivity host
                        // with request code 1, and the panorama opens only if read storage is no
                        // longer denied afterwards.
                        boolean gotoWithPermission = !common.utils.PermissionUtils.isPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        final Bundle bundle = new Bundle();
                        bundle.putInt("which_detail", getParentFragment().hashCode());
                        if (gotoWithPermission) {
                            ARouterUtils.navigateWithBundle("/detail/panorama", bundle);
                        } else {
                            if (getSafeActivity() instanceof GZBaseActivity) {
                                String[] permission = new String[]{Manifest.permission
                                        .WRITE_EXTERNAL_STORAGE, Manifest.permission
                                        .READ_EXTERNAL_STORAGE};
                                ((GZBaseActivity) getSafeActivity()).checkPermissions(1, new
                                        PermissionsCallback() {
                                            @Override
                                            public void onSuccess(@NonNull String[] permissions, @Nullable Map<String, Boolean> permissionResults) {
                                                if (common.utils.PermissionUtils.getDeniedPermissions(new
                                                        String[]{Manifest.permission.READ_EXTERNAL_STORAGE}).isEmpty()) {
                                                    ARouterUtils.navigateWithBundle("/detail/panorama", bundle);
                                                }
                                            }

                                        }, permission);
                            }
                        }
                    }
                }
            });
        }

        private void bindVideoClick(SimpleDraweeView view, int position) {
            view.setOnClickListener(view1 -> {
                int index = position;
                if (carDetails == null || carDetails.mCarVideoPhoto == null) {
                    return;
                }

                // With a VR page present the video index is the position minus one, so position 1
                // maps to video 0. Results out of range return before any tracking or navigation.
                boolean hasVr = carDetails.hasVRPhoto();
                if (hasVr) {
                    index = index - 1;
                }

                List<VideoPhotoModle.VideoItem> videoList = carDetails.mCarVideoPhoto.mVideoList;
                if (Utils.isListEmpty(videoList) || index >= videoList.size() || index < 0) {
                    return;
                }

                VideoPhotoModle.VideoItem videoItem = carDetails.mCarVideoPhoto.mVideoList.get
                        (index);

                new CommonClickTrack(PageType.DETAIL, getSafeActivity().getClass())
                        .setEventId("02072047")
                        .putParams("video_id", videoItem.mVideoId)
                        .asyncCommit();

                CommonClickTrack track = new CommonClickTrack(PageType.DETAIL, getSafeActivity().getClass());
                track.setParentMti(((NewCarDetailPageFragment) getParentFragment()).mPmti);
                track.setMti("5.5.39.c2c-common_direct-appoint.82.1");
                track.putParams("video_id", videoItem.mVideoId)
                        .setEventId("901545646602")
                        .asyncCommit();

                if (getParentFragment() != null) {
                    // During an active call no viewer is opened; only a toast is shown.
                    if (FloatWindowStatusManager.isCalling) {
                        ToastUtil.showActionToast("正在通话，请先挂断后再尝试");
                    } else {

                        int selectPostion = mModuleBinding.indicator.getSelectPosition();
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", 0);
                        // The viewer starts at item 0 of the selected tab; when VR exists the tab
                        // index is shifted down by one, matching the position shift above.
                        bundle.putInt("tabIndex", hasVr ? selectPostion - 1 : selectPostion);
                        bundle.putString("mti", "5.5.39.c2c-common_direct-appoint.82.1");
                        bundle.putInt("which_detail", getParentFragment().hashCode());
                        ARouterUtils.navigateWithBundle("/detail/video_pic", bundle);
                    }
                }
            });
        }
    }

    @Override
    public void onPauseImpl() {
        super.onPauseImpl();
        // Reports how long the fragment stayed between resume and pause. The timer is reset to 0
        // afterwards, so a pause without a new resume sends nothing, and Math.abs keeps the
        // duration non-negative if the clock moved back.
        if (mStartCountTime > 0) {
            long duration = Math.abs(System.currentTimeMillis() - mStartCountTime);
            new CommonShowTrack(PageType.DETAIL, NewCarDetailPageFragment.class)
                    .setEventId("901577070923")
                    .putParams("showtime", duration + "")
                    .putParams("carid", mModel != null ? mModel.mClueId : "")
                    .putParams("tag", mModel != null && mModel.hasVRPhoto() ? "420" : "")
                    .asyncCommit();
        }
        mStartCountTime = 0;
    }

    /**
     * Resume timestamp in milliseconds; 0 means no span is being timed.
     */
    private long mStartCountTime = 0;

    @Override
    public void onResumeImpl() {
        super.onResumeImpl();
        mStartCountTime = System.currentTimeMillis();
    }

    @Override
    public void onSuccess(@NonNull String[] permissions, @Nullable Map<String, Boolean> permissionResults) {
        // Handles the result of the microphone request from startCheckPermissions. A non-empty
        // result map shows the settings dialog once per non-null entry. With no map, the call goes
        // ahead only if the record permission is held; otherwise the dialog is shown.
        PrivanceSenseService.getInstance().recordPermissionRequest(getSafeActivity(), new String[]{
                Manifest.permission.RECORD_AUDIO});

        if (permissionResults != null && !permissionResults.isEmpty()) {
            Set<Map.Entry<String, Boolean>> permissionSet = permissionResults.entrySet();
            for (Map.Entry<String, Boolean> permission : permissionSet) {
                if (permission != null) {
                    showRecordAudioPermissionDialog();
                }
            }
        } else if (PermissionUtils.hasRecordPermission()) {
            VoiceCallRecordAudioMonitorTrack monitorTrack = new VoiceCallRecordAudioMonitorTrack(getSafeActivity(), PageType.DETAIL);
            monitorTrack.setRecordResult((null != mModel && null != mModel.mServiceCallVoiceModel && mModel.mServiceCallVoiceModel.isSession()));
            monitorTrack.setCarType(mPptCarType);
            monitorTrack.asyncCommit();
            // Logged-out users log in with the voice source, and onEventMainThread then opens the
            // call.
            if (UserHelper.getInstance().isLoggedIn()) {
                startVoiceCallActivity();
            } else {
                Common.getInstance().getService(LoginService.class).loginForResultWithCode(getSafeActivity(), LoginSourceConfig.LOGIN_FROM_DETAIL_PPT_VOICE);
            }
        } else {
            showRecordAudioPermissionDialog();
        }

    }

    @Override
    public void onFailure(@NonNull String[] permissions, int requestCode, String errmsg) {
        // ignore

    }

    public class CarPhotoPageChangeListener implements ViewPager.OnPageChangeListener {
        int count = 0;

        public CarPhotoPageChangeListener(ViewPager viewPager, CarPhotoAdapter adapter) {
            // Read once, so it matches the adapter set just before this listener is built; a new
            // adapter needs a new listener.
            if (viewPager != null && viewPager.getAdapter() != null) {
                count = viewPager.getAdapter().getCount();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
        }

        @Override
        public void onPageSelected(int position) {
            updatePhotoCount(position);
        }

        private void updatePhotoCount(int position) {
            // When the indicator is visible and videos or VR exist, pages before index
            // tags.size()-1 hide the counter, and later pages count photos only. With 3 tags and
            // 12 pages, position 2 shows 2+1-3+1 = 1 of 12-3+1 = 10. Without a visible indicator
            // the counter is simply position+1 of count.
            if (mModuleBinding.indicator.isShown()) {
                // 到视频部分的时候，检测一下tags
                if (mModel == null || (mModel.mCarVideoPhoto == null || Utils.isListEmpty
                        (mModel.mCarVideoPhoto.mVideoList)) && !mModel.hasVRPhoto() || Utils
                        .isListEmpty(mModel.mTags)) {
                    return;
                }
                if (position >= mModel.mTags.size() - 1) {
                    mModuleBinding.tvPhotoCount.setVisibility(View.VISIBLE);
                    mModuleBinding.tvPhotoCount.setText(getResource().getString(R.string.detail_car_photo_count,
                            position + 1 - mModel.mTags.size() + 1, count - mModel.mTags.size() + 1));
                } else {
                    mModuleBinding.tvPhotoCount.setVisibility(View.GONE);
                }
                // Keeps the indicator's selected tag in step with the swiped page.
                mModuleBinding.indicator.selectItem(position);
            } else {
                mModuleBinding.tvPhotoCount.setText(getResource().getString(R.string.detail_car_photo_count, position + 1, count));
            }
        }
    }

    /**
     * isPlanEntrance sends the voice entrance click event. isClue sends a clue request for
     * logged-in users when the model has an entrance clue position. The entrance tap calls it with
     * (true, false), and opening the call page calls it with (false, true).
     */
    private void postOnClickTrackAndroidClue(boolean isPlanEntrance, boolean isClue) {
        if (isPlanEntrance) {
            new CommonClickTrack(PageType.DETAIL, NewDetailCarPhotosFragment.class)
                    .putParams("cartype", mPptCarType)
                    .setEventId(mModel.mServiceCallVoiceModel.isSession() ? "901577071473" : "901577071185")
                    .asyncCommit();
        }

        if (isClue && UserHelper.getInstance().isLoggedIn()) {
            String loginPhone = UserHelper.getInstance().getLoginPhone();
            if (null != mModel) {
                String entranceCluePos = mModel.getEntranceCluePos();
                if (!TextUtils.isEmpty(entranceCluePos)) {
                    mCarDetailViewModel.requestClues(mModel.mClueId, entranceCluePos, loginPhone);
                }
            }
        }
        DLog.d(TAG, "DetailServiceCallVideoFragment onClick track.");
    }

    private void startCheckPermissions() {
        // Only a CarDetailsActivity host can run the request; on any other host nothing is
        // requested and onSuccess never runs.
        if (getSafeActivity() instanceof CarDetailsActivity) {
            ((CarDetailsActivity) getSafeActivity()).checkPermissions(1, this, Manifest.permission.RECORD_AUDIO);
        }
    }


    private PPTVoiceCarClickInstance getPPTVoiceCarClickInstance() {
        // Created lazily on first use because it needs the host activity, which is cast to
        // CarDetailsActivity.
        if (mPPTVoiceCarClickInstance == null) {
            mPPTVoiceCarClickInstance = new PPTVoiceCarClickInstance((CarDetailsActivity) getSafeActivity(), mCarDetailViewModel, NewDetailCarPhotosFragment.class);
        }
        return mPPTVoiceCarClickInstance;
    }

    private void showRecordAudioPermissionDialog() {
        // No dialog is built while the activity is finishing.
        if (isActivityFinishing()) {
            return;
        }

        // Computed once, so the show event and both button events use the same ids.
        boolean isSession = mModel != null && null != mModel.mServiceCallVoiceModel && mModel.mServiceCallVoiceModel.isSession();

        SimpleDialog.Builder builder = new SimpleDialog.Builder(getSafeActivity());
        builder.setType(2);
        builder.setHideTitle(false);
        builder.setTitle("麦克风未授权");
        builder.setMessage("为了正常使用语音功能，请在“设置-隐私-麦克风”中，允许青柚访问你的麦克风");
        builder.setCancelable(false);

        builder.setPositiveButton("去设置", view -> {
            new CommonClickTrack(PageType.DETAIL, NewDetailCarPhotosFragment.class)
                    .setEventId(isSession ? "901577071476" : "901545646440")
                    .putParams("cartype", mPptCarType)
                    .asyncCommit();
            PermissionUtils.openAppSettings(getSafeActivity());
        });
        builder.setNegativeButton("取消", view -> {
            new CommonClickTrack(PageType.DETAIL, NewDetailCarPhotosFragment.class)
                    .setEventId(isSession ? "901577071477" : "901545646560")
                    .putParams("cartype", mPptCarType)
                    .asyncCommit();
            // The cancel button posts the dialog with 0, pairing with the 1 posted right after
            // show.
            EventBus.getDefault().post(new DetailDialogShownEvent(mRecordAudioPermissionDialog, 0));
        });

        mRecordAudioPermissionDialog = builder.build();
        mRecordAudioPermissionDialog.show();
        EventBus.getDefault().post(new DetailDialogShownEvent(mRecordAudioPermissionDialog, 1));

        new CommonShowTrack(PageType.DETAIL, NewDetailCarPhotosFragment.class)
                .setEventId(isSession ? "901577071476" : "901545646440")
                .putParams("cartype", mPptCarType)
                .asyncCommit();
    }

    private void startVoiceCallActivity() {
        Common.getInstance().getService(OpenAPIService.class)
                .openUrl(getSafeActivity(), mPptUrl, "", "DetailServiceCallVoiceFragment");
        // After the call page opens, the clue-request part of the tracking helper runs.
        postOnClickTrackAndroidClue(false, true);
    }

    private void login(int from) {
        Common.getInstance().getService(LoginService.class).loginForResultWithCode(getSafeActivity(), from);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        if (event == null) {
            return;
        }

        // Only a login started by the appointment button, with the flag still set, books the
        // stream; clearing the flag first stops a repeated event from booking twice.
        if (event.mLoginFrom == LoginSourceConfig.LOGIN_FROM_DETAIL_LIVE_APPOINTMENT && mPendingAppointment) {
            mPendingAppointment = false;
            mCarDetailViewModel.requestAppointment(mLiveTagModel.mSameTagLive.mSceneId);
        }

        // For voice logins the click helper may consume the result first; if it does not, the call
        // page opens. Chat logins open chat.
        if (LoginSourceConfig.LOGIN_FROM_DETAIL_PPT_VOICE == event.mLoginFrom) {
            if (getPPTVoiceCarClickInstance().onLoginResult(LoginSourceConfig.LOGIN_FROM_DETAIL_PPT_VOICE)) {
                return;
            }
            startVoiceCallActivity();
        }  else if (LoginSourceConfig.LOGIN_FROM_DETAIL_HOT_CHAT == event.mLoginFrom) {
            gotoHotChat();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the pager so its two-thirds height follows the new screen width.
        displayUI();
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        // Pairs with the registration in onCreateImpl, so login events stop arriving once the
        // fragment is destroyed.
        EventBusService.getInstance().safeUnregister(this);
    }
}
