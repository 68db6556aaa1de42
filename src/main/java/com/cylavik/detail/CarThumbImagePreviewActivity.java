/*
 * Shows a car's photos as a vertical list with one tab per image category, and keeps tab selection
 * and scroll position in step in both directions. The bottom bar offers a push-to-talk voice call
 * that runs through onPPTClick, the record-audio permission check, onSuccess, then either a login
 * or the voice call page; a LoginEvent resumes the flow after login. initData relies on mBinding,
 * mDetailsModel and mImageModels set by initViews, so initViews must run first. onDestroy and
 * onConfigurationChanged hand their work to a TraceActivity advice, which is given a closure that
 * calls back into the static aroundBody methods.
 */
package com.cylavik.detail;

import android.Manifest;
import android.app.Dialog;
import android.arch.lifecycle.MutableLiveData;
import android.content.res.Configuration;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.oblalor.android.base.GZBaseActivity;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.detail.model.GetCluesRepository;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.ServiceCallVoiceModel;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.PrivanceSenseService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.statistic.track.monitor.VoiceCallRecordAudioMonitorTrack;
import com.cylavik.android.network.Model;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.cylavik.common.util.PermissionUtils;
import com.cylavik.detail.adapter.itemtype.CarThumbImageItemViewType;
import com.cylavik.detail.databinding.CarActivityThumbImagePreviewBinding;
import com.cylavik.detail.model.CarDetailModelHolder;
import com.cylavik.detail.model.CarImageModelWrapper;
import com.cylavik.detail.view.CarImagePreviewBottomView;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.optimus.adapter.ARouterUtils;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.base.Common;
import common.base.PermissionsCallback;
import common.mvvm.model.Resource;
import common.utils.SystemBarUtils;

import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarThumbImagePreviewActivity extends GZBaseActivity
        implements View.OnClickListener, CarImagePreviewBottomView.OnClickPPTListener, PermissionsCallback {

    private static final String EXTRA_DETAIL_DATA = "detail_data";
    /**
     * Join point descriptors built once in ajc$preClinit: tjp_0 describes onDestroy and tjp_1
     * describes onConfigurationChanged.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private final GetCluesRepository mGetCluesRepository = new GetCluesRepository();
    /**
     * Receives the result of the clue request made in postOnClickTrackAndroidClue.
     */
    private final MutableLiveData<Resource<Model<Object>>> mObject = new MutableLiveData<>();

    private String mPptCarType;
    /**
     * These three fields are public so the ARouter injector can write them. mDetailHashCode is the
     * key into CarDetailModelHolder, and mTabPosition is the tab to open on.
     */
    public CarDetailsModel mDetailsModel;
    public int mDetailHashCode;
    public int mTabPosition;

    private List<CarImageModelWrapper> mImageModels;
    private CarActivityThumbImagePreviewBinding mBinding;
    /**
     * True while the user is driving the list by touch. It stops tab selections made by onScrolled
     * from scrolling the list again, and it is cleared when scrolling goes idle.
     */
    private boolean mIsRecyclerScroll;
    /**
     * The last first-visible position seen during a user scroll, so a tab is only selected when
     * that position changes.
     */
    private int mLastPos;
    private LinearLayoutManager mManager;
    /**
     * mCanScroll and mScrollToPosition record a pending second pass of moveToPosition for a target
     * that was below the visible range.
     */
    private boolean mCanScroll;
    private int mScrollToPosition;
    private MultiTypeAdapter<CarImageModelWrapper> adapter;
    private CarThumbImageItemViewType mCarThumbImageItemViewType;
    private Dialog mRecordAudioPermissionDialog;

    static {
        // Descriptors must exist before any onDestroy or onConfigurationChanged call builds a join
        // point from them.
        ajc$preClinit();
    }

    // 织入切面所需的连接点信息
    private static void ajc$preClinit() {
        Factory factory = new Factory("CarThumbImagePreviewActivity.java", CarThumbImagePreviewActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.cylavik.detail.CarThumbImagePreviewActivity", "", "", "", "void"), 104);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onConfigurationChanged", "com.cylavik.detail.CarThumbImagePreviewActivity",
                        "android.content.res.Configuration", "newConfig", "", "void"), 260);
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.DETAIL;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);

        // initViews may already have called finish without setting these fields, and this guard
        // keeps the later steps from dereferencing null.
        if (mDetailsModel == null || mImageModels == null) {
            finish();
            return;
        }

        mBinding.bottomView.setClickPPTListener(this);
        mBinding.bottomView.bindData(mDetailsModel, false);
        mBinding.bottomView.setEventTracker(CarImagePreviewBottomView.EventTracker.thumbTracker);

        ServiceCallVoiceModel serviceCallVoiceModel = mDetailsModel.mServiceCallVoiceModel;
        // When there is no voice model, the car type falls back to an empty string; it is sent
        // with every tracking event and the monitor track.
        mPptCarType = serviceCallVoiceModel != null ? serviceCallVoiceModel.mCarType : "";

        mManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(mManager);

        adapter = generateAdapter();
        adapter.setData(mImageModels);

        mBinding.recyclerView.setAdapter(adapter);

        // Bounds check against the tab count, which equals mImageModels.size() because addTabs
        // adds one tab per element. With 3 images, a value of 3 or -1 is skipped. A valid
        // selection fires onTabSelected, and because mIsRecyclerScroll is false at that point, it
        // scrolls the list to that item.
        if (mImageModels != null &&
                mTabPosition >= 0 && mTabPosition < mImageModels.size()) {
            mBinding.tabLayout.getTabAt(mTabPosition).select();
        }
    }

    @Override
    protected void initViews(Bundle bundle) {
        super.initViews(bundle);
        // Must come before the lookup below, since it sets mDetailHashCode. The lookup then
        // replaces any model that injection parsed.
        ARouterUtils.inject(this);

        SystemBarUtils.setTransparentStatusBar(this);
        // Paired with unregister in onDestroy_aroundBody0. Registration happens before the null
        // check, so a finished activity stays registered until it is destroyed.
        EventBus.getDefault().register(this);

        mBinding = DataBindingUtil.setContentView(this, com.cylavik.detail.R.layout.car_activity_thumb_image_preview);
        mDetailsModel = CarDetailModelHolder.getInstance().getModel(mDetailHashCode);
        if (mDetailsModel == null) {
            finish();
            return;
        }

        // addTabs, the adapter and the tab bounds check all use this list.
        mImageModels = CarImageModelWrapper.wrap(mDetailsModel.mImageModels);

        mBinding.titleBarBinding.titleView.setText(getString(R.string.car_image_preview_title));
        mBinding.bottomView.setVisibility(mDetailsModel != null && mDetailsModel.isOnSell() ? View.VISIBLE : View.GONE);

        addTabs();
        addListeners();
    }

    /**
     * Adds one tab per wrapped image, in list order, titled with its category. Tab index i is used
     * as list position i in moveToPosition and onScrolled, so tabs and list items are expected to
     * line up one to one.
     */
    private void addTabs() {
        for (int i = 0; i < mImageModels.size(); i++) {
            String title = mImageModels.get(i).imageModel.mCategory;
            TabLayout.Tab tab = mBinding.tabLayout.newTab();
            tab.setText(title);
            mBinding.tabLayout.addTab(tab);
        }
    }

    private void addListeners() {
        mBinding.setClickListener(this);
        mBinding.titleBarBinding.setClickListener(this);

        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Skips selections caused by onScrolled while the user scrolls; without this, they
                // would scroll the list back toward the tab.
                if (!mIsRecyclerScroll) {
                    int position = tab.getPosition();
                    moveToPosition(position);
                }
            }
        });

        // Marks any touch as a user scroll. Returning false lets the RecyclerView still handle the
        // event, and performClick on ACTION_UP keeps click handling working.
        mBinding.recyclerView.setOnTouchListener((v, event) -> {
            mIsRecyclerScroll = true;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.performClick();
            }
            return false;
        });
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 判断是否滑动到目标指定位置
                if (mCanScroll
                ) {
                    mCanScroll = false;
                    // 对" 目标位置 " 与" 第一个位置" 进行判断
                    moveToPosition(mScrollToPosition);
                }
                // 当滑动停止的时候，置为false,表示recyclerview滑动结束
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mIsRecyclerScroll = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only user-driven scrolls update the tabs. For example, when the first visible
                // item changes from 2 to 3, tab 3 is selected once, and mLastPos prevents
                // selecting it again on later scroll events.
                if (mIsRecyclerScroll) {
                    int lastPos = mManager.findFirstVisibleItemPosition();
                    if (mLastPos != lastPos) {
                        mIsRecyclerScroll = true;
                        mBinding.tabLayout.getTabAt(lastPos).select();
                    }
                    mLastPos = lastPos;
                }
            }
        });
    }

    @Override
    public boolean isBigImage() {
        return false;
    }

    /**
     * Only the back button is handled here; other clicks routed to this listener do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Sets the adapter and mCarThumbImageItemViewType fields as side effects, and
     * onConfigurationChanged_aroundBody2 later refreshes both. One item view type renders every
     * element of mImageModels.
     */
    private MultiTypeAdapter<CarImageModelWrapper> generateAdapter() {
        adapter = new MultiTypeAdapter<>(this);
        mCarThumbImageItemViewType = new CarThumbImageItemViewType(mImageModels);
        adapter.addItemViewType(mCarThumbImageItemViewType);
        return adapter;
    }

    // 滑动到指定的位置
    private void moveToPosition(int n) {
        // Consider items 4 to 7 visible. For n=2, the list scrolls up with smoothScrollToPosition.
        // For n=6, it scrolls by the top of child 2 (6−4), putting item 6 at the top. For n=10, it
        // scrolls down and records 10 for a second pass in onScrollStateChanged.
        int firstItem = mManager.findFirstVisibleItemPosition();
        int lastItem = mManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            mBinding.recyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int top = mBinding.recyclerView.getChildAt(n - firstItem).getTop();
            // getChildAt counts from the first visible child, hence n - firstItem. Scrolling by
            // that child's top offset moves it to the top edge.
            mBinding.recyclerView.smoothScrollBy(0, top);
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            mBinding.recyclerView.smoothScrollToPosition(n);
            //这里这个变量是用在RecyclerView滚动监听里面的
            mScrollToPosition = n;
            mCanScroll = true;
        }
    }

    /**
     * The real onConfigurationChanged body, reached through AjcClosure3.run. It calls super
     * through a helper because a static method cannot use super, then rebuilds item layout state
     * and redraws. The null checks cover a change that arrives before initData created the
     * adapter.
     */
    static final void onConfigurationChanged_aroundBody2(CarThumbImagePreviewActivity activity,
            Configuration newConfig, JoinPoint joinPoint) {
        activity.callSuperOnConfigurationChanged(newConfig);
        if (activity.mCarThumbImageItemViewType != null) {
            activity.mCarThumbImageItemViewType.onConfigurationChanged();
        }
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // The state array order must match the indices that AjcClosure3.run reads. The advice
            // receives the closure rather than running the body here.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, newConfig);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] state = {this, newConfig, joinPoint};
            traceActivity.activityOnXXXAdvice(new CarThumbImagePreviewActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows the original Throwable unchanged, checked exceptions included.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reacts only to logins started from the voice call button. If the bottom view's handler
     * reports it consumed the result, the voice call page is not opened here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent loginEvent) {
        if (loginEvent != null && LoginSourceConfig.PPT_VOICE_CALL == loginEvent.mLoginFrom) {
            if (mBinding.bottomView.getPPTVoiceCarClickInstance().onLoginResult(loginEvent.mLoginFrom)) {
                return;
            }
            startVoiceCallActivity();
        }
    }

    /**
     * Starts the permission check and sends the microphone click event (clickTrack true, isClue
     * false).
     */
    @Override
    public void onPPTClick() {
        startCheckPermissions();
        postOnClickTrackAndroidClue(true, false);
    }

    /**
     * 判断是否已获取录音权限
     */
    private void startCheckPermissions() {
        // Request code 1; this activity receives the result through onSuccess and onFailure.
        checkPermissions(1, this, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * 权限请求成功
     *
     * @param permissions 用户给予的权限
     */
    @Override
    public void onSuccess(@android.support.annotation.NonNull String[] permissions, @android.support.annotation.Nullable Map<String, Boolean> deniedPermissions) {
        // 记录录音权限的申请
        PrivanceSenseService.getInstance().recordPermissionRequest(this, new String[]{Manifest.permission.RECORD_AUDIO});
        // A null or empty denied map counts as granted, but hasRecordPermission is still checked;
        // without that permission, the settings dialog is shown instead.
        if (deniedPermissions == null || deniedPermissions.isEmpty()) {
            if (PermissionUtils.hasRecordPermission()) {
                // 有权限
                VoiceCallRecordAudioMonitorTrack monitorTrack = new VoiceCallRecordAudioMonitorTrack(this, PageType.DETAIL);
                monitorTrack.setRecordResult(mDetailsModel != null && mDetailsModel.mServiceCallVoiceModel != null && mDetailsModel.mServiceCallVoiceModel.isSession());
                monitorTrack.setCarType(mPptCarType);
                monitorTrack.asyncCommit();

                // A logged-in user goes straight to the voice call. Otherwise, login starts with
                // the PPT_VOICE_CALL source, and onEventMainThread resumes the flow afterwards.
                if (UserHelper.getInstance().isLoggedIn()) {
                    startVoiceCallActivity();
                } else {
                    Common.getInstance().getService(LoginService.class).loginForResultWithCode(this, LoginSourceConfig.PPT_VOICE_CALL);
                }
            } else {
                showRecordAudioPermissionDialog();
            }
            return;
        }

        // Any denied entry leads to the settings dialog, which returns early once the activity is
        // finishing.
        for (Map.Entry<String, Boolean> entry : deniedPermissions.entrySet()) {
            if (entry != null) showRecordAudioPermissionDialog();
        }
    }

    @Override
    public void onFailure(@android.support.annotation.NonNull String[] permissions, int requestCode, String message) {
    }

    /**
     * Opens the voice model's call URL through OpenAPIService, then submits a clue (clickTrack
     * false, isClue true). Nothing happens without a voice model.
     */
    private void startVoiceCallActivity() {
        if (mDetailsModel.mServiceCallVoiceModel != null) {
            OpenAPIService openAPIService = Common.getInstance().getService(OpenAPIService.class);
            openAPIService.openUrl(this, mDetailsModel.mServiceCallVoiceModel.mCallUrl, "", "DetailServiceCallVoiceFragment");

            postOnClickTrackAndroidClue(false, true);
        }
    }

    /**
     * The two flags work independently, and neither does anything when the model or its voice
     * model is missing. The click event id is chosen by whether the voice model reports a session.
     */
    private void postOnClickTrackAndroidClue(boolean clickTrack, boolean isClue) {
        if (mDetailsModel == null || mDetailsModel.mServiceCallVoiceModel == null)
            return;

        if (clickTrack) {
            // 点击麦克风埋点
            new CommonClickTrack(PageType.DETAIL, CarBigImagePreviewActivity.class)
                    .putParams("cartype", mPptCarType)
                    .setEventId(mDetailsModel.mServiceCallVoiceModel.isSession() ? "901577071471" : "901577071183")
                    .asyncCommit();
        }

        if (isClue) {
            // Android留资
            if (UserHelper.getInstance().isLoggedIn()) {
                String mobile = UserHelper.getInstance().getLoginPhone();
                String cluePos = mDetailsModel.getEntranceCluePos();
                if (!TextUtils.isEmpty(cluePos))
                    mGetCluesRepository.getClues(mObject, mDetailsModel.mClueId, cluePos,
                            mobile, "", "", "");
            }
        }
    }

    /**
     * Explains the missing microphone permission and offers to open the app settings. isSession is
     * computed once and shared by both button tracks and the show track. The dialog cannot be
     * cancelled, so the user must pick a button.
     */
    private void showRecordAudioPermissionDialog() {
        if (isFinishing()) {
            return;
        }
        boolean isSession = mDetailsModel != null && mDetailsModel.mServiceCallVoiceModel != null && mDetailsModel.mServiceCallVoiceModel.isSession();
        SimpleDialog.Builder builder = new SimpleDialog.Builder(this);
        builder.setType(2);
        builder.setHideTitle(false);
        builder.setTitle("麦克风未授权");
        builder.setMessage("为了正常使用语音功能，请在“设置-隐私-麦克风”中，允许车宝访问你的麦克风");
        builder.setCancelable(false);
        builder.setPositiveButton("去设置", v -> {
            new CommonClickTrack(PageType.DETAIL, CarThumbImagePreviewActivity.class)
                    .setEventId(isSession ? "901577071476" : "901545646440")
                    .putParams("cartype", mPptCarType)
                    .asyncCommit();
            PermissionUtils.openAppSettings(this);
        });
        builder.setNegativeButton("取消", v ->
                new CommonClickTrack(PageType.DETAIL, CarThumbImagePreviewActivity.class)
                        .setEventId(isSession ? "901577071477" : "901545646560")
                        .putParams("cartype", mPptCarType)
                        .asyncCommit());
        mRecordAudioPermissionDialog = builder.build();
        mRecordAudioPermissionDialog.show();
        new CommonShowTrack(PageType.DETAIL, CarThumbImagePreviewActivity.class)
                .setEventId(isSession ? "901577071476" : "901545646440")
                .putParams("cartype", mPptCarType)
                .asyncCommit();
    }

    /**
     * The real onDestroy body, reached through AjcClosure1.run. It calls super first, then
     * unregisters from EventBus to match the register call in initViews.
     */
    static final void onDestroy_aroundBody0(CarThumbImagePreviewActivity activity, JoinPoint joinPoint) {
        activity.callSuperOnDestroy();
        EventBus.getDefault().unregister(activity);
    }

    @Override
    protected void onDestroy() {
        try {
            // The state array order must match the indices that AjcClosure1.run reads.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] state = {this, joinPoint};
            traceActivity.activityOnXXXAdvice(new CarThumbImagePreviewActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 不包装地重新抛出切面中的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked, so no check happens at run time and any Throwable passes
        // through as is. The RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) throwable;
    }

    /**
     * Both helpers give the static aroundBody methods access to the superclass implementations,
     * which a static method cannot call through super.
     */
    private void callSuperOnConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void callSuperOnDestroy() {
        super.onDestroy();
    }
}
