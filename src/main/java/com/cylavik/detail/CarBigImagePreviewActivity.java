/*
 * Shows the car images of one detail full screen in a ViewPager, with a tab per image category
 * kept in step with the pager, a page counter, a flipper of chat prompts and a bottom bar with a
 * voice-call button. onCreateViewImpl injects the arguments, registers for login events and starts
 * observing the chat list. onViewCreatedImpl then looks up the detail model by hash, builds the
 * category wrappers and the flat page list, and adds the tabs before initViews builds the adapter.
 * When the chat list arrives, initViews runs again. The mIsViewPagerScroll flag keeps tab
 * selection and page selection from driving each other in a loop. A voice call goes through a
 * permission check, then login if needed, then the call URL.
 */
package com.cylavik.detail;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsavex.crm.tech.utils.android.ScreenUtil;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.detail.model.GetCluesRepository;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.ImagePreviewImModel;
import com.oblalor.android.network.model.detail.ServiceCallVoiceModel;
import com.oblalor.android.service.ImService;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.PrivanceSenseService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.statistic.track.monitor.VoiceCallRecordAudioMonitorTrack;
import com.oblalor.android.view.photodraweeview.PhotoDraweeView;
import com.cylavik.android.network.Model;
import com.cylavik.common.util.PermissionUtils;
import com.cylavik.detail.adapter.CarBigImageAdapter;
import com.cylavik.detail.databinding.CarActivityBigImagePreviewBinding;
import com.cylavik.detail.databinding.ItemImagePreviewTalkBinding;
import com.cylavik.detail.model.CarDetailModelHolder;
import com.cylavik.detail.model.CarImageModelWrapper;
import com.cylavik.detail.model.CarTabImageModel;
import com.cylavik.detail.view.CarImagePreviewBottomView;
import com.cylavik.detail.viewmodel.CarBigImagePreviewViewModel;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.optimus.adapter.ARouterUtils;

import common.base.Common;
import common.base.PermissionsCallback;
import common.base.ThreadManager;
import common.mvvm.model.Resource;
import common.mvvm.view.ExpandFragment;
import common.mvvm.viewmodel.BaseObserver;
import common.utils.UiUtils;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarBigImagePreviewActivity extends ExpandFragment implements View.OnClickListener,
        ViewPager.OnPageChangeListener, CarBigImageAdapter.ImageTapListener, CarImagePreviewBottomView.OnClickPPTListener,
        PermissionsCallback, CarBigImageAdapter.OnImgScaleEndListener {
    /**
     * Request code for the thumbnail page opened by onRightClick; onActivityResult acts only on
     * this code.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * Index into the flat mTabImages list, which spans all categories. It is set by injection and
     * then by each page selection and each thumbnail result.
     */
    public int mClickedPosition;
    /**
     * Key for the detail model in CarDetailModelHolder, also passed on to the thumbnail page.
     */
    public int mDetailHashCode;
    public String mMti;
    public CarDetailsModel mDetailsModel;
    private static final String EXTRA_POSITION = "position";
    private CarActivityBigImagePreviewBinding mBinding;
    // ViewPager 滑动时
    private boolean mIsViewPagerScroll;
    private CarBigImageAdapter mImageAdapter;
    private Dialog mRecordAudioPermissionDialog;
    private CarBigImagePreviewViewModel mViewModel;
    /**
     * Posts clues from postOnClickTrackAndroidClue, with its results delivered into mObject.
     */
    private final GetCluesRepository mGetCluesRepository = new GetCluesRepository();
    private final MutableLiveData<Resource<Model<Object>>> mObject = new MutableLiveData<>();
    /**
     * Car type from the service-call voice model, or an empty string when there is none; it is
     * attached to every voice-related track.
     */
    private String mPptCarType;
    /**
     * One wrapper per image category, in order. Tabs exist only for categories that have images.
     */
    private List<CarImageModelWrapper> mImageModels;
    /**
     * One entry per pager page; each entry carries the tabIndex of its category's tab.
     */
    private List<CarTabImageModel> mTabImages;
    /**
     * Prompt picked in chatClick, kept so the chat can start after login through the LoginEvent
     * handler.
     */
    private ImagePreviewImModel.ItemImagePreImModel mSelectedImModel;
    /**
     * Chat prompts from the view model. A null or empty list hides the talk layout.
     */
    private List<ImagePreviewImModel.ItemImagePreImModel> mTalkList;

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // With no model there is nothing to show, so the page closes before any field reads the
        // model.
        mDetailsModel = CarDetailModelHolder.getInstance().getModel(mDetailHashCode);
        if (mDetailsModel == null) {
            finish();
            return;
        }
        if (mViewModel != null) {
            mViewModel.ensureInjected();
        }
        mImageModels = CarImageModelWrapper.wrap(mDetailsModel.mImageModels);
        mTabImages = CarTabImageModel.fromWrappers(mImageModels);
        mBinding.bottomView.setVisibility(mDetailsModel.isOnSell() ? View.VISIBLE : View.GONE);
        mBinding.bottomView.setPmti(mMti);
        // Tabs must exist before initViews, because initViewPager selects a tab by each page's
        // tabIndex.
        addTabs();
        addListeners();
        // Must follow the null check, because it reads mDetailsModel.isOnSell().
        setTitleAndBottomStatus(View.VISIBLE);
        mBinding.bottomView.setClickPPTListener(this);
        mBinding.bottomView.bindData(mDetailsModel, true);
        mBinding.bottomView.setEventTracker(CarImagePreviewBottomView.EventTracker.bigImageTracker);
        ServiceCallVoiceModel serviceCallVoiceModel = mDetailsModel.mServiceCallVoiceModel;
        mPptCarType = serviceCallVoiceModel != null ? serviceCallVoiceModel.mCarType : "";
        initViews();
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.car_activity_big_image_preview,
                container, false);
        // Injection runs here so that mDetailHashCode is set before onViewCreatedImpl reads it.
        ARouterUtils.inject(this);
        // Registers for LoginEvent; onDestroyImpl unregisters.
        EventBusService.getInstance().safeRegister(this);
        mViewModel = ViewModelProviders.of(this).get(CarBigImagePreviewViewModel.class);
        bindData();
        return mBinding.getRoot();
    }

    /**
     * Only a resource with status 2 and non-null inner data is used. It stores the list and
     * rebuilds the adapter through initViews, so the adapter's hasTalk flag and the talk layout
     * match the new list.
     */
    private void bindData() {
        if (mViewModel == null) return;
        mViewModel.observeImagePreview(this,
                new BaseObserver<Resource<Model<ImagePreviewImModel>>>() {
                    @Override
                    protected void onValue(@NonNull Resource<Model<ImagePreviewImModel>> resource) {
                        if (resource.status == 2) {
                            Model<ImagePreviewImModel> model = resource.data;
                            if (model != null) {
                                ImagePreviewImModel imagePreviewImModel = model.data;
                                if (imagePreviewImModel != null) {
                                    mTalkList = imagePreviewImModel.mList;
                                    initViews();
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        EventBusService.getInstance().safeUnregister(this);
    }

    private void addListeners() {
        mBinding.setClickListener(this);
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // onPageSelected sets the flag while it selects a tab itself. This check stops
                // that selection from calling moveToPosition, which would jump to the category's
                // first image.
                if (!mIsViewPagerScroll) {
                    int position = tab.getPosition();
                    moveToPosition(position);
                }
            }
        });
        // Returns false, so the pager still receives every touch.
        mBinding.viewPager.setOnTouchListener((v, event) -> {
            // A touch marks the change as a swipe until the finger lifts or the pager returns to idle.
            mIsViewPagerScroll = event.getAction() != MotionEvent.ACTION_UP
                    && event.getAction() != MotionEvent.ACTION_CANCEL;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.performClick();
            }
            return false;
        });
    }

    /**
     * A category's tab index equals the number of non-empty categories before it; moveToPosition
     * depends on this same skipping.
     */
    private void addTabs() {
        for (int i = 0; i < mImageModels.size(); i++) {
            CarImageModelWrapper modelWrapper = mImageModels.get(i);
            if (Utils.isListEmpty(modelWrapper.imageCategory.mImages)) {
                continue;
            }
            String category = modelWrapper.imageCategory.mCategory;
            TabLayout tabLayout = mBinding.tabLayout;
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(category);
            tabLayout.addTab(tab);
        }
    }

    /**
     * Divides before multiplying: a width of 1080 gives 360*2 = 720, and 1000 gives 333*2 = 666.
     */
    private int calculateImageHeight(int screeWidth) {
        return (screeWidth / 3) * 2;
    }

    /**
     * A scale above 1 (zoomed in) always hides the talk layout. At 1 or below, the layout shows
     * only when prompts exist.
     */
    private void changeTalkVisible(float value) {
        if (value > 1f) {
            mBinding.talkLayout.setVisibility(View.GONE);
        } else {
            if (Utils.isListEmpty(mTalkList)) {
                mBinding.talkLayout.setVisibility(View.GONE);
            } else {
                mBinding.talkLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void chatClick() {
        // The flipper's shown child indexes mTalkList, because initTalkView adds one child per
        // item in list order.
        int position = mBinding.talkFlipper.getDisplayedChild();
        if (Utils.isListEmpty(mTalkList)) return;
        if (position >= 0 && position < mTalkList.size()) {
            mSelectedImModel = mTalkList.get(position);
        } else {
            return;
        }
        if (mSelectedImModel == null) return;
        new CommonClickTrack(PageType.DETAIL, CarBigImagePreviewActivity.class)
                .putParams("question", String.valueOf(position + 1))
                .setEventId("901577071937")
                .asyncCommit();
        if (UserHelper.getInstance().isLoggedIn()) {
            ImService.getInstance().startChat(getSafeActivity(), mDetailsModel != null ? mDetailsModel.mClueId : "", mSelectedImModel.mPos, getKeyboardHelper(), "");
        } else {
            // After login, the LoginEvent handler with IMAGE_PREVIEW_IM starts the chat with
            // mSelectedImModel.
            Common.getInstance().getService(LoginService.class)
                    .loginForResultWithCode(getSafeActivity(), LoginSourceConfig.IMAGE_PREVIEW_IM);
        }
    }

    private void finishPage() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    private void initTalkView() {
        if (Utils.isListEmpty(mTalkList)) {
            mBinding.talkLayout.setVisibility(View.GONE);
            return;
        } else {
            mBinding.talkLayout.setVisibility(View.VISIBLE);
        }
        new CommonShowTrack(PageType.DETAIL, CarBigImagePreviewActivity.class)
                .setEventId("901577071937")
                .asyncCommit();
        for (ImagePreviewImModel.ItemImagePreImModel item : mTalkList) {
            // Stops at the first null item, so later items get no flipper child.
            if (item == null) {
                return;
            }
            ItemImagePreviewTalkBinding childBinding = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.item_image_preview_talk, null, false);
            childBinding.setItemModel(item);
            mBinding.talkFlipper.addView(childBinding.getRoot());
        }
    }

    private void initViewPager() {
        // An out-of-range index returns before the adapter is attached, so the pager stays empty.
        if (mClickedPosition < 0 || mClickedPosition >= mTabImages.size()) return;
        CarTabImageModel clickedModel = mTabImages.get(mClickedPosition);
        int clickedTabIndex = clickedModel.tabIndex;
        // The tab is selected before the adapter is set. The setCurrentItem below then puts the
        // pager on the clicked page.
        TabLayout.Tab tab = mBinding.tabLayout.getTabAt(clickedTabIndex);
        if (tab != null) {
            tab.select();
        }
        if (mClickedPosition == 0) {
            // 如果 mClickedPosition == 0, 手动触发onPageSelected以便更新页标显示
            onPageSelected(mClickedPosition);
        }
        mBinding.viewPager.a(this);
        mBinding.viewPager.setAdapter(mImageAdapter);
        mBinding.viewPager.setCurrentItem(mClickedPosition);
        mImageAdapter.notifyDataSetChanged();
    }

    private void initViews() {
        // Builds a new adapter on each call, which includes the second call after the chat list
        // loads.
        mImageAdapter = new CarBigImageAdapter();
        mImageAdapter.setHasTalk(!Utils.isListEmpty(mTalkList));
        mImageAdapter.setTapListener(this);
        mImageAdapter.setScaleEndListener(this);
        mImageAdapter.setImages(mTabImages);
        initViewPager();

        initTalkView();
        // relocatePageView reads measured heights, which are zero before the first layout pass;
        // the delay runs it after that.
        ThreadManager.postDelayed(() -> relocatePageView(), 300);
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Sums image counts of the earlier categories, e.g. counts 5 and 3 put tab 2 at page 8.
     * Empty categories have no tab and are skipped, matching addTabs.
     */
    private void moveToPosition(int tabIdx) {
        int pos = 0;
        int tabCount = 0;
        // The loop ends once tabIdx non-empty categories are counted, so tab 0 gives page 0.
        for (int i = 0; i < mImageModels.size() && tabCount < tabIdx; i++) {
            if (Utils.isListEmpty(mImageModels.get(i).imageCategory.mImages)) {
                continue;
            }
            pos += mImageModels.get(i).imageCategory.mImages.size();
            tabCount++;
        }
        mBinding.viewPager.setCurrentItem(pos, true);
    }

    /**
     * The click flag sends a click track whose event depends on isSession(). The clue flag posts a
     * clue only when the user is logged in and the entrance position is not empty. Both need a
     * service-call voice model.
     */
    private void postOnClickTrackAndroidClue(boolean click, boolean clue) {
        if (mDetailsModel == null || mDetailsModel.mServiceCallVoiceModel == null) {
            return;
        }
        if (click) {
            new CommonClickTrack(PageType.DETAIL, CarBigImagePreviewActivity.class)
                    .putParams("cartype", mPptCarType)
                    .setEventId(mDetailsModel.mServiceCallVoiceModel.isSession() ? "901577071495" : "901577071183")
                    .asyncCommit();
        }
        if (clue && UserHelper.getInstance().isLoggedIn()) {
            String loginPhone = UserHelper.getInstance().getLoginPhone();
            String entrancePos = mDetailsModel.getEntranceCluePos();
            if (!TextUtils.isEmpty(entrancePos)) {
                mGetCluesRepository.postClue(mObject, mDetailsModel.mClueId, entrancePos, loginPhone, "", "", "");
            }
        }
    }

    private void relocatePageView() {
        TextView pageView = mBinding.pageIndexText;
        RelativeLayout.LayoutParams pageLayoutParams =
                (RelativeLayout.LayoutParams) pageView.getLayoutParams();
        RelativeLayout.LayoutParams talkLayoutParams =
                (RelativeLayout.LayoutParams) mBinding.talkLayout.getLayoutParams();
        if (pageLayoutParams == null) return;
        // Example: a content height of 1600 and a width of 1080 give an image height of 720. With
        // 14dp = 42px, curY = 800 - (360 - 42) = 482.
        int screeWidth = ScreenUtil.getScreenWidth(getSafeActivity());
        int imageHeight = calculateImageHeight(screeWidth);
        int pullY = ScreenUtil.dp2px(getSafeActivity(), 14f);
        int curY = mBinding.contentLayout.getHeight() / 2 - (imageHeight / 2 - pullY);
        if (!Utils.isListEmpty(mTalkList)) {
            // 会话按钮的高度 + 与上下边间距
            curY += UiUtils.dp2px(35f);
            if (talkLayoutParams != null) {
                talkLayoutParams.bottomMargin = (curY - pullY * 2) - mBinding.talkLayout.getHeight();
                mBinding.talkLayout.setLayoutParams(talkLayoutParams);
            }
        }
        pageLayoutParams.bottomMargin = curY;
        pageView.setLayoutParams(pageLayoutParams);
    }

    /**
     * Landscape shows the landscape title and hides the tabs and bottom bar. In portrait, status
     * applies to both, except that the bottom bar stays gone when the car is not on sale.
     */
    private void setTitleAndBottomStatus(int status) {
        boolean isLandscape = isLandscape();
        mBinding.landscapeTitle.setVisibility(isLandscape ? View.VISIBLE : View.GONE);
        mBinding.tabLayout.setVisibility(isLandscape ? View.GONE : status);
        mBinding.bottomView.setVisibility((isLandscape
                || !mDetailsModel.isOnSell()) ? View.GONE : status);
    }

    private void showRecordAudioPermissionDialog() {
        if (isActivityFinishing()) {
            return;
        }
        // isSession selects the track event ids for the show and both buttons.
        boolean isSession = (mDetailsModel != null && mDetailsModel.mServiceCallVoiceModel != null &&
                mDetailsModel.mServiceCallVoiceModel.isSession());
        SimpleDialog.Builder builder = new SimpleDialog.Builder(getSafeActivity());
        builder.setType(2);
        builder.setHideTitle(false);
        builder.setTitle("麦克风未授权");
        builder.setMessage("为了正常使用语音功能，请在“设置-隐私-麦克风”中，允许快达访问你的麦克风");
        // Not cancelable, so the user must pick one of the two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton("去设置", v -> {
            new CommonClickTrack(PageType.DETAIL, CarBigImagePreviewActivity.class)
                    .setEventId(isSession ? "901577071476" : "901545646440")
                    .putParams("cartype", mPptCarType)
                    .asyncCommit();
            PermissionUtils.openAppSettings(getSafeActivity());
        });
        builder.setNegativeButton("取消", v -> {
            new CommonClickTrack(PageType.DETAIL, CarBigImagePreviewActivity.class)
                    .setEventId(isSession ? "901577071477" : "901545646560")
                    .putParams("cartype", mPptCarType)
                    .asyncCommit();
        });

        mRecordAudioPermissionDialog = builder.build();
        mRecordAudioPermissionDialog.show();
        new CommonShowTrack(PageType.DETAIL, CarBigImagePreviewActivity.class)
                .setEventId(isSession ? "901577071476" : "901545646440")
                .putParams("cartype", mPptCarType)
                .asyncCommit();
    }

    /**
     * The host activity must be a DetailVideoPicActivity, because of the cast. The result comes
     * back to onSuccess or onFailure on this fragment.
     */
    private void startCheckPermissions() {
        ((DetailVideoPicActivity) getSafeActivity()).checkPermissions(1,
                this, Manifest.permission.RECORD_AUDIO);
    }

    private void startVoiceCallActivity() {
        if (mDetailsModel.mServiceCallVoiceModel != null) {
            Common.getInstance().getService(OpenAPIService.class)
                    .openUrl(getSafeActivity(), mDetailsModel.mServiceCallVoiceModel.mCallUrl, "",
                    "DetailServiceCallVoiceFragment");
            // Posts only the clue here; the click track was already sent in onPPTClick.
            postOnClickTrackAndroidClue(false, true);
        }
    }

    @Override
    public boolean onClickImpl(View v) {
        int id = v.getId();
        if (id == R.id.go_back_rl) {
            finishPage();
        } else if (id == R.id.ll_talk) {
            chatClick();
        }
        // Every click is also passed to the superclass.
        return super.onClickImpl(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The thumbnail page reports the chosen page with RESULT_FIRST_USER. A missing extra gives
        // page 0.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_FIRST_USER && data != null) {
            mClickedPosition = data.getIntExtra(EXTRA_POSITION, 0);
            // Setting the flag around setCurrentItem keeps the tab listener from moving the pager
            // again during this call.
            mIsViewPagerScroll = true;
            mBinding.viewPager.setCurrentItem(mClickedPosition);
            mIsViewPagerScroll = false;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setTitleAndBottomStatus(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        if (event == null) {
            return;
        }
        if (LoginSourceConfig.IMAGE_PREVIEW_VOICE_CALL == event.mLoginFrom) {
            // The bottom view's voice-click object handles the login result first. Only when it
            // returns false does the call URL open here.
            if (mBinding.bottomView.getPPTVoiceCarClickInstance()
                    .onLoginResult(event.mLoginFrom)) {
                return;
            }
            startVoiceCallActivity();
        } else if (LoginSourceConfig.IMAGE_PREVIEW_IM == event.mLoginFrom) {
            if (mSelectedImModel == null) return;
            ImService.getInstance().startChat(getSafeActivity(), mDetailsModel != null ? mDetailsModel.mClueId : "", mSelectedImModel.mPos, getKeyboardHelper(), "");
        }
    }

    /**
     * The tabs' visibility serves as the current state. In landscape the tabs stay hidden, so
     * every tap passes VISIBLE, which leaves the landscape layout unchanged.
     */
    @Override
    public void onImageTap() {
        if (mBinding.tabLayout.getVisibility() == View.VISIBLE) {
            setTitleAndBottomStatus(View.GONE);
        } else {
            setTitleAndBottomStatus(View.VISIBLE);
        }
    }

    @Override
    public void onPPTClick() {
        // Sends only the click track; the clue is posted once the call actually opens.
        startCheckPermissions();
        postOnClickTrackAndroidClue(true, false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Returning to idle ends the swipe, so later tab taps move the pager again.
            mIsViewPagerScroll = false;
        }
    }

    @Override
    public void onPageSelected(int position) {
        mClickedPosition = position;
        // Page index 0 of 12 images shows "1/12".
        mBinding.pageIndexText.setText(String.format(Locale.US, "%d/%d", position + 1, mTabImages.size()));

        CarTabImageModel tabImageModel = mTabImages.get(position);
        int tabIdx = tabImageModel.tabIndex;
        // Forces the flag to true while the tab is selected, so onTabSelected skips
        // moveToPosition. The previous value is then restored.
        boolean wasScroll = mIsViewPagerScroll;
        mIsViewPagerScroll = true;
        mBinding.tabLayout.getTabAt(tabIdx).select();
        mIsViewPagerScroll = wasScroll;

        if (mImageAdapter != null) {
            // Finds the page view by using the position as its view id, then sets talk visibility
            // from that image's current scale.
            View view = mBinding.viewPager.findViewById(position);
            if (view != null) {
                PhotoDraweeView photoDraweeView = view.findViewById(R.id.iv_car_img);
                if (photoDraweeView != null) {
                    changeTalkVisible(photoDraweeView.getScale());
                }
            }
        }
    }

    public void onRightClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("which_detail", mDetailHashCode);
        // Sends the selected tab so the thumbnail page can open on the same category; the chosen
        // page comes back with REQUEST_CODE.
        bundle.putInt("tabPosition", mBinding.tabLayout.getSelectedTabPosition());
        ARouterUtils.navigateForResult(getActivity(),
                "/detail/thumb_preview", bundle, REQUEST_CODE);
    }

    @Override
    public void onStopImpl() {
        super.onStopImpl();
        // Clears any touch state left from before the stop, so tab taps move the pager on return.
        mIsViewPagerScroll = false;
    }

    @Override
    public boolean isBigImage() {
        return true;
    }

    @Override
    public void scale(float value, int position) {
        // Ignores scale events from pages that are not the current one.
        if (position != mClickedPosition) {
            return;
        }
        changeTalkVisible(value);
    }

    @Override
    public void onSuccess(@NonNull String[] permissions, @Nullable Map<String, Boolean> permissionNameMap) {
        // Records the request first, whatever the outcome.
        PrivanceSenseService.getInstance().recordPermissionRequest(getSafeActivity(), new String[]{Manifest.permission.RECORD_AUDIO});
        // A null or empty map still checks hasRecordPermission. Granted, it sends a record track,
        // then opens the call or asks for login with IMAGE_PREVIEW_VOICE_CALL.
        if (permissionNameMap == null || permissionNameMap.isEmpty()) {
            if (PermissionUtils.hasRecordPermission()) {
                VoiceCallRecordAudioMonitorTrack voiceCallRecordAudioMonitorTrack = new VoiceCallRecordAudioMonitorTrack(getSafeActivity(), PageType.DETAIL);
                voiceCallRecordAudioMonitorTrack.setRecordResult(mDetailsModel != null && mDetailsModel.mServiceCallVoiceModel != null
                        && mDetailsModel.mServiceCallVoiceModel.isSession());
                voiceCallRecordAudioMonitorTrack.setCarType(mPptCarType);
                voiceCallRecordAudioMonitorTrack.asyncCommit();

                if (UserHelper.getInstance().isLoggedIn()) {
                    startVoiceCallActivity();
                } else {
                    Common.getInstance().getService(LoginService.class)
                            .loginForResultWithCode(getSafeActivity(), LoginSourceConfig.IMAGE_PREVIEW_VOICE_CALL);
                }
            } else {
                showRecordAudioPermissionDialog();
            }
        } else {
            // A non-empty map shows the dialog once for each non-null entry.
            for (Map.Entry<String, Boolean> entry : permissionNameMap.entrySet()) {
                if (entry != null) {
                    showRecordAudioPermissionDialog();
                }
            }
        }
    }

    /**
     * A failure has no handling.
     */
    @Override
    public void onFailure(@NonNull String[] permissions, int errorType, String errorMsg) {
    }
}
