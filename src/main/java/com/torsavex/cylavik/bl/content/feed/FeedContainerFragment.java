/*
 * Hosts a vertically paged feed of video, image and live pages that come from a view model one
 * page at a time and are shown through a fragment adapter inside a pull-to-refresh layout.
 * readArguments prepares the view model, the main-thread handler and the network listener.
 * createContentView then builds the pager, subscribes to feed results and sends the first request.
 * Each result either replaces the list (refreshFromTop set refreshing) or appends to it (loadFeeds
 * cleared refreshing), and page counts up after every non-empty batch. Page selection drives
 * tracking, prefetching and event posting, while a handler-posted task, a nudge animation and
 * event-bus handlers act on the current and next pages.
 */
package com.torsavex.cylavik.bl.content.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.content.feed.adapter.FeedFragmentAdapter;
import com.torsavex.cylavik.bl.content.feed.databinding.FeedViewPagerLayoutBinding;
import com.torsavex.cylavik.bl.content.feed.model.FeedItemModel;
import com.torsavex.cylavik.bl.content.feed.model.FeedModel;
import com.torsavex.cylavik.bl.content.feed.utils.FeedTrackUtil;
import com.torsavex.cylavik.bl.content.feed.view.GroupCarDialog;
import com.torsavex.cylavik.bl.content.feed.viewmodel.FeedContainerViewModel;
import com.torsavex.cylavik.bls.api.GzFlexBoxService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.event.FeedPageSelectEvent;
import com.torsavex.cylavik.bls.common.event.WebViewDialogStatusEvent;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.bls.common.ui.smartrefresh.CustomClassicsFooter;
import com.torsavex.cylavik.bls.common.utils.NetChangeHelper;
import com.cylavik.im.ui.base.systembar.SystemBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频流入口
 */
@Route(path = "/feed/index/vp")
public class FeedContainerFragment extends GBaseUiFragment {
    public static final String TAG = "FeedContainerFragment";
    private FeedViewPagerLayoutBinding binding;
    private FeedContainerViewModel viewModel;
    private FeedFragmentAdapter feedAdapter;
    private Handler uiHandler;
    private CustomClassicsFooter footer;
    /**
     * True while the pending request came from refreshFromTop, so its result replaces the adapter
     * data instead of appending; loadFeeds sets it back to false.
     */
    private boolean refreshing;
    /**
     * Server-returned value that loadFeeds sends with later page requests; refreshFromTop sends an
     * empty string instead.
     */
    private String track;
    private String trackingInfo;
    /**
     * Starts true so the first load-more may run; each non-empty result sets it from hasMore == 1.
     */
    private boolean hasMore = true;
    /**
     * Next page number to request: reset to 1 by refreshFromTop and incremented after each
     * non-empty result, so after the first batch the next load asks for page 2.
     */
    private int page = 1;
    /**
     * Position of the selected pager page, -1 until onPageSelected first runs.
     */
    private int currentIndex = -1;
    /**
     * Set by scrollToNextDelayed so the next page-selection report carries swipe=1; cleared after
     * each selection.
     */
    private boolean swiped;
    private String playFailureText;
    private String mtiParam;
    private String urlTrack;
    private String scene;
    /**
     * True from the start of a drag until the pager goes idle; showSwipeHint does nothing in that
     * time.
     */
    private boolean scrolling;

    private NetChangeHelper netChangeHelper;
    private GroupCarDialog groupCarDialog;
    /**
     * Set once the group dialog has shown, so later refresh results don't pop it up again; the
     * collection action view can still open it.
     */
    private boolean groupDialogShown;

    /**
     * Cleared when startGuideTimer schedules the task and set again when the task runs or is
     * cancelled, so at most one timer is pending.
     */
    private boolean canShowGuide = true;
    /**
     * Delay in milliseconds taken from the last feed result; 0 falls back to 3000 in
     * startGuideTimer.
     */
    private int guideDelay;
    // 延时到期后移除当前条目并重新上报
    private Runnable autoSwitchTask = new Runnable() {
        @Override
        public void run() {
            // Drops the page at currentIndex, clears lastPlayIndex so the swipe hint may run on
            // whatever page now sits at that index, and reports that item.
            if (feedAdapter != null) {
                feedAdapter.removeItem(currentIndex);
                lastPlayIndex = -1;
                trackCurrentFeedItem();
            }
            canShowGuide = true;
        }
    };

    /**
     * Page index whose swipe hint already ran, -1 meaning none; reset on every page selection and
     * after autoSwitchTask removes an item.
     */
    private int lastPlayIndex = -1;
    /**
     * Pixels the hint animation has scrolled so far; reset when a hint starts.
     */
    private int scrollOffset = 0;


    @Override
    @NonNull
    public String getPageFrom() {
        return MtiTrackCarExchangeConfig.buildPageMti("flow-video-native", "", "", "");
    }

    @Override
    @NonNull
    public String getPageName() {
        return PageType.FLOW_VIDEO_NATIVE.getName();
    }

    /**
     * Runs at most once per selected page and is skipped while dragging, if the hint already ran
     * for currentIndex, or if there is no preview for the next position. It marks the next page
     * visible, scrolls the pager up to 55dp over 500 ms, and reports a click with the given track.
     */
    public void showSwipeHint(String track, int scrollPosition) {
        if (scrolling) {
            return;
        }

        if (lastPlayIndex == currentIndex || feedAdapter.getFeedPreview(currentIndex+1) == null) {
            return;
        }

        int lastIndex = currentIndex;
        lastPlayIndex = lastIndex;
        scrollOffset = 0;
        Fragment fragment = feedAdapter.getFragment(lastIndex + 1);
        if (fragment instanceof FeedVideoFragment) {
            ((FeedVideoFragment) fragment).onPageVisibilityChanged(true);
        } else if (fragment instanceof FeedImageFragment) {
            ((FeedImageFragment) fragment).onPageVisibilityChanged(true);
        }

        // ViewPager2's first child is its internal RecyclerView; scrolling it directly shifts the
        // pages partway so the next page peeks in.
        RecyclerView rv = (RecyclerView) binding.viewPager2.getChildAt(0);
        final int endOffset = ScreenUtil.dp2px(55);
        // The animated value runs from 0 to 50 and animateScroll adds each frame's value to the
        // scroll, so the total distance is capped by endOffset rather than by this range.
        final ValueAnimator animator = ValueAnimator.ofInt(0, 50);
        animator.addUpdateListener((valueAnimator) -> animateScroll(endOffset, rv, animator, valueAnimator));
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(500L);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears the end listener and resets the offset for the next hint.
                animator.removeAllListeners();
                scrollOffset = 0;

            }
        });
        animator.start();

        FeedTrackUtil.trackClick(track);
    }

    @Override
    public void readArguments(Bundle arguments) {
        // Registered here, before any view exists, and unregistered in releaseResources.
        super.readArguments(arguments);
        EventBusService.getInstance().registerIfAbsent(this);
        if (getArguments() != null) {
            mtiParam = getArguments().getString("p_mti");
            urlTrack = getArguments().getString("urlTrack");
            scene = getArguments().getString("scene");
            FeedTrackUtil.setMti(mtiParam);
        }

        // viewModel and uiHandler are created here because requestFeeds and refreshFromTop in
        // createContentView, and startGuideTimer, use them.
        viewModel = getViewModel().get(FeedContainerViewModel.class);
        uiHandler = new Handler(Looper.getMainLooper());
        initNetChangeHelper();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.feed_view_pager_layout, container, false);
        // Order matters: initViews creates feedAdapter before the observer can deliver data, the
        // observer is attached before refreshFromTop sends the first request, and the loading view
        // stays until the first result arrives.
        initViews();
        requestFeeds();
        refreshFromTop();
        showLiveLoading();
        return binding.getRoot();
    }

    @Override
    public void initViews2(View v, Bundle savedInstanceState) {
        super.initViews2(v, savedInstanceState);
    }

    @Override
    protected void onVisibilityChanged(int isShowing) {
        super.onVisibilityChanged(isShowing);
    }

    @Override
    public void releaseResources() {
        super.releaseResources();

        // Stops event delivery, cancels any pending auto-switch task and toast, and restores the
        // footer text, which is a static field that outlives this fragment.
        EventBusService.getInstance().unregister(this);
        stopGuideTimer();
        CustomClassicsFooter.REFRESH_FOOTER_LOADING = "正在加载...";
        if (netChangeHelper != null) {
            netChangeHelper.unregister(getHostActivity());
        }
    }

    // 停止定时器
    public void stopGuideTimer() {
        // Removing the callback and setting canShowGuide lets a later startGuideTimer schedule
        // again.
        if (uiHandler != null) {
            uiHandler.removeCallbacks(autoSwitchTask);
        }
        ToastUtil.cancelToast();
        canShowGuide = true;
    }

    // 开始定时器
    public void startGuideTimer() {
        // Schedules autoSwitchTask after guideDelay and posts the failure hint toast; while a task
        // is pending canShowGuide is false, so repeated calls don't stack timers. For example, a
        // server playFailureDelay of 5 gives a 5000 ms wait.
        if (uiHandler != null && autoSwitchTask != null && canShowGuide) {
            // stopGuideTimer also sets canShowGuide to true, which is why the flag is cleared
            // after this call rather than before it.
            stopGuideTimer();
            if (guideDelay == 0) {
                guideDelay = 3000; // 默认3秒
            }
            uiHandler.postDelayed(autoSwitchTask, guideDelay);
            canShowGuide = false;

            // Posted to the main-looper handler so the toast is shown on the UI thread.
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showHint(playFailureText);
                }
            });
        }
    }

    public void peekNextPage() {
        // Scrolls the inner RecyclerView 50 px back over 100 ms with deceleration, then tells the
        // next video page it is no longer visible, reversing the visibility set by showSwipeHint.
        RecyclerView rv = (RecyclerView) binding.viewPager2.getChildAt(0);
        rv.smoothScrollBy(0, -50, new DecelerateInterpolator(), 100);
        Fragment fragment = feedAdapter.getFragment(currentIndex + 1);
        if (fragment instanceof FeedVideoFragment) {
            ((FeedVideoFragment) fragment).onPageVisibilityChanged(false);
        }
    }

    @NonNull
    @Override
    public HashMap<String, String> getPageParams() {
        // Starts from the urlTrack JSON object and overlays the trackingInfo keys, so on a clash
        // trackingInfo wins: a=1 plus a=2,b=3 gives a=2, b=3. Any parse failure is swallowed and
        // the map built up to that point is returned.
        HashMap<String, String> map = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(urlTrack)) {
                map = JSON.parseObject(urlTrack, new TypeReference<HashMap<String, String>>() {
                });
            }
            if (!TextUtils.isEmpty(trackingInfo)) {
                HashMap<String, String> trackingInfoMap = JSON.parseObject(trackingInfo,
                        new TypeReference<HashMap<String, String>>() {
                        });
                if (map != null && trackingInfoMap != null) {
                    map.putAll(trackingInfoMap);
                }
            }
        } catch (Exception ex) {
        }
        return map;
    }

    @NonNull
    @Override
    public String getPageKey() {
        return PageType.FLOW_VIDEO_NATIVE.getName();
    }

    // 延迟后模拟滑动浏览下一条
    public void scrollToNextDelayed() {
        // After 200 ms, marks the move as a swipe for tracking and animates to the next page if
        // one exists; on the last page nothing moves, but swiped stays true until the next
        // selection.
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                swiped = true;
                if (feedAdapter != null) {
                    List<FeedItemModel> feedItemModels = feedAdapter.getItems();
                    int nextIndex = currentIndex + 1;
                    if (!EmptyUtil.isEmpty(feedItemModels) && nextIndex < feedItemModels.size()) {
                        binding.viewPager2.setCurrentItem(nextIndex, true);
                    }
                }
            }
        }, 200);
    }

    @Override
    public String getPmti() {
        return mtiParam;
    }

    public void updateCurrentItem(String newScheme) {
        // Hands the new scheme and the current position to the adapter.
        feedAdapter.removeItemById(newScheme, currentIndex);
    }

    private void requestFeeds() {
        viewModel.observeFeeds(this, new BaseObserver<Resource<Model<FeedModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<FeedModel>> resource) {
                // Every result, whatever its status, ends the loading view and both the refresh
                // and load-more indicators.
                hideLiveLoadingView();
                binding.srl.finishRefresh();
                binding.srl.finishLoadMore();
                switch (resource.status) {
                    // Both of these statuses only show the error view, and only when nothing has
                    // loaded yet.
                    case -1:
                        showNetErrorIfEmpty();
                        break;
                    case -2:
                        showNetErrorIfEmpty();
                        break;
                    case 2:
                        // A result with no feeds is handled the same way as a failure.
                        FeedModel model = resource.model.data;
                        if (model != null && !EmptyUtil.isEmpty(model.feeds)) {
                            track = model.track;
                            trackingInfo = model.trackingInfo;
                            // hasMore equal to 1 means more pages exist; playFailureDelay is in
                            // seconds and is converted to milliseconds for the guide timer.
                            hasMore = model.hasMore == 1;
                            guideDelay = model.playFailureDelay * 1000;
                            playFailureText = model.playFailureText;
                            if (feedAdapter != null) {
                                // refreshing chooses replace versus append; the group dialog is
                                // offered only on a replacing result and only until it has shown
                                // once.
                                if (refreshing) {
                                    feedAdapter.setData(model.feeds);
                                    if (!groupDialogShown) {
                                        showVideoPopInfo(model.videoPopInfo);
                                    }
                                } else {
                                    feedAdapter.appendItems(model.feeds);
                                }
                            }
                            binding.feedCollectionActionView.setData(model.videoPopInfo);

                            // The footer text is a static field, so this sets the text for the
                            // next load-more footer shown anywhere that reads it.
                            CustomClassicsFooter.REFRESH_FOOTER_LOADING = hasMore ? "正在加载..." : "暂时没有更多内容了哦";
                            // Only incremented on non-empty results, so a failed page is requested
                            // again with the same number.
                            page += 1;

                            hideNetErrorView();
                        } else {
                            showNetErrorIfEmpty();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 展示群车弹窗
     */
    private void showVideoPopInfo(HashMap<Object, Object> videoPopInfo) {
        // Does nothing on null data or while the dialog is already on screen.
        if (videoPopInfo == null) {
            return;
        }
        if (groupCarDialog != null && groupCarDialog.isShowing()) {
            return;
        }
        // Reuses the existing dialog and updates its selection when isSelectedPos reports true for
        // currentIndex; otherwise it builds a new one. A currentIndex of -1, before any page is
        // selected, is passed as 0.
        if (groupCarDialog != null && groupCarDialog.isSelectedPos(currentIndex)) {
            groupCarDialog.setSelectPos(currentIndex >= 0 ? currentIndex : 0);
        } else {
            groupCarDialog = new GroupCarDialog(getHostActivity(), videoPopInfo, currentIndex >= 0 ? currentIndex : 0);
        }
        groupCarDialog.show();
        groupDialogShown = true;
    }

    private void loadFeeds(int page) {
        // With no more pages it only stops the load-more spinner; otherwise it marks the next
        // result as an append and asks for the given page with the stored track.
        if (hasMore) {
            refreshing = false;
            viewModel.fetchFeeds(page, track, urlTrack, scene);
        } else {
            binding.srl.finishLoadMore();
        }
    }

    private void trackCurrentFeedItem() {
        if (feedAdapter == null) {
            return;
        }

        List<FeedItemModel> feedItemModels = feedAdapter.getItems();
        // Sends the current item's trackingInfo with swipe=1 when scrollToNextDelayed triggered
        // the move, else 0.
        if (!EmptyUtil.isEmpty(feedItemModels) && currentIndex < feedItemModels.size()) {
            FeedItemModel itemModel = feedItemModels.get(currentIndex);
            if (itemModel != null) {
                Map<String, String> pParams = new HashMap<>();
                pParams.put("swipe", swiped ? "1" : "0");
                FeedTrackUtil.trackClickWithParams(itemModel.trackingInfo, pParams);
            }
        }
    }

    private void hideNetErrorView() {
        binding.netErrorView.setVisibility(View.GONE);
    }

    private void showNetErrorIfEmpty() {
        // Shows the error view only when the first page failed and the adapter holds nothing, so a
        // failing load-more never hides existing content.
        if (page == 1 && feedAdapter != null && EmptyUtil.isEmpty(feedAdapter.getItems())) {
            binding.netErrorView.setVisibility(View.VISIBLE);
        }
    }

    private void hideLiveLoadingView() {
        binding.viewLiveLoading.hideLoading();
        binding.viewLiveLoading.setVisibility(View.GONE);
    }

    private void showLiveLoading() {
        binding.viewLiveLoading.setVisibility(View.VISIBLE);
        binding.viewLiveLoading.showLoading();
    }

    /**
     * Shows the guide overlay when more than gapMinute minutes, compared in seconds, have passed
     * since it last showed and it has shown fewer than maxNum times. stayDuration is decremented
     * and written back into the shared config model, so each qualifying call shortens it: 3
     * becomes 2 and the guide shows with 2, while 1 becomes 0 and the guide stays hidden without a
     * show being recorded.
     */
    private void showGuideIfNeeded() {
        if (binding == null) {
            return;
        }

        ConfigureModel.FeedGuideModel feedGuide = GlobleConfigService.getInstance().getFeedGuideModel();
        if (feedGuide == null) {
            return;
        }

        int gapMinute = feedGuide.gapMinute;
        int maxNum = feedGuide.maxNum;
        int stayDuration = feedGuide.stayDuration;
        long lastShowTime = SharePreferenceManager.getInstance(getContext())
                .getLong("sp_key_feed_list_guide_last_show_time", 0);
        long showNum = SharePreferenceManager.getInstance(getContext())
                .getLong("sp_key_feed_list_guide_show_num", 0);
        // Seconds, to match the stored last-show time and gapMinute * 60.
        long curTime = System.currentTimeMillis() / 1000;

        if (curTime - lastShowTime > gapMinute * 60 && showNum < maxNum) {
            // 时间间隔、显示次数满足条件显示引导页
            stayDuration -= 1;
            feedGuide.stayDuration = stayDuration;
            if (stayDuration <= 0) {
                binding.viewGuide.setVisibility(View.GONE);
            } else {
                binding.viewGuide.setStayDuration(stayDuration);
                binding.viewGuide.setVisibility(View.VISIBLE);
                // Saves the show time and count only when the guide is actually made visible.
                SharePreferenceManager.getInstance(getContext())
                        .putLong3("sp_key_feed_list_guide_last_show_time", curTime);
                SharePreferenceManager.getInstance(getContext())
                        .putLong3("sp_key_feed_list_guide_show_num", showNum + 1);
            }
        } else {
            binding.viewGuide.setVisibility(View.GONE);
        }

    }

    private void initNetChangeHelper() {
        netChangeHelper = new NetChangeHelper();
        // onNetChanged receives whether the connection is Wi-Fi.
        netChangeHelper.register(getHostActivity(), this::onNetChanged);
    }

    private void initViews() {
        showGuideIfNeeded();
        binding.netErrorView.setOnReloadClickListener(this::onReloadClick);
        binding.srl.setOnLoadMoreListener(this::onLoadMore);
        // Top offset for the layout: status bar height plus 10 dp.
        binding.setPage(SystemBarUtils.getStatusBarHeight(getHostActivity())+ScreenUtil.dp2px(10));

        binding.ivClose.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                getHostActivity().finish();
            }
        });
        binding.feedCollectionActionView.setClickListener(this::onCollectionAction);

        // Sets SmartRefreshLayout's global default footer creator, not only this layout's;
        // createFooter also keeps the created footer in the field.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(this::createFooter);
        binding.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshFromTop();
            }
        });

        // The child fragment manager and this fragment's lifecycle tie the page fragments to this
        // fragment.
        feedAdapter =  new FeedFragmentAdapter(getChildFragmentManager(), getLifecycle());
        binding.viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // Keeps two pages on each side of the current one laid out, so neighbouring page fragments
        // are created before they are reached.
        binding.viewPager2.setOffscreenPageLimit(2);
        binding.viewPager2.setAdapter(feedAdapter);
        binding.viewPager2.setPageTransformer(null);
        binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                switch (state) {
                    // A drag cancels the auto-switch timer, tells the next video page it is
                    // hidden, and sets scrolling so showSwipeHint stays off until IDLE.
                    case ViewPager2.SCROLL_STATE_DRAGGING:
                        stopGuideTimer(); // 停止定时器
                        // 切屏时停止动画
                        Fragment fragment = feedAdapter.getFragment(currentIndex + 1);
                        if (fragment instanceof FeedVideoFragment) {
                            ((FeedVideoFragment) fragment).onPageVisibilityChanged(false);
                        }
                        scrolling = true;
                        break;
                    case ViewPager2.SCROLL_STATE_SETTLING:
                        LogHelper.tag(TAG).d("viewPager onPageScrollStateChanged state = SCROLL_STATE_SETTLING");
                        break;
                    case ViewPager2.SCROLL_STATE_IDLE:
                        LogHelper.tag(TAG).d("viewPager onPageScrollStateChanged state = SCROLL_STATE_IDLE");
                        scrolling = false;
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Resetting lastPlayIndex lets the swipe hint run once on the newly selected page.
                currentIndex = position;
                lastPlayIndex = -1; // 重置滚动指针
                // Prefetches when the second-to-last page is selected: with 10 items, selecting
                // position 8 requests the next page. Only an exact difference of 2 triggers this,
                // and loadFeeds itself checks hasMore.
                if (feedAdapter.getItemCount() - position == 2) {
                    loadFeeds(page);
                }
                trackCurrentFeedItem();
                EventBusService.getInstance().post(new FeedPageSelectEvent());
                // Cleared after tracking, so only the selection caused by scrollToNextDelayed is
                // reported as a swipe.
                swiped = false;
            }
        });
    }

    private void onNetChanged(boolean isWifi) {
        if (feedAdapter != null) {
            // Each video page gets setCardMuted(isWifi) and each live page gets
            // setCardPlaying(isWifi); other fragment types are left alone.
            List<Fragment> fragments = feedAdapter.getFragments();
            if (!EmptyUtil.isEmpty(fragments)) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof FeedVideoFragment) {
                        ((FeedVideoFragment) fragment).setCardMuted(isWifi);
                    } else if (fragment instanceof FeedLiveFragment) {
                        ((FeedLiveFragment) fragment).setCardPlaying(isWifi);
                    }
                }
            }
        }
    }

    private void onReloadClick(View view) {
        refreshFromTop();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadFeeds(page);
    }

    private void onCollectionAction(HashMap<Object, Object> stringObjectHashMap) {
        showVideoPopInfo(stringObjectHashMap);
    }

    private RefreshFooter createFooter(Context context, RefreshLayout layout) {
        footer = new CustomClassicsFooter(context);
        // A finish duration of 0 lets the footer close without a finishing delay.
        footer.setFinishDuration(0);
        footer.setBackgroundColor(getAppResources().getColor(R.color.common_black));
        footer.getTitleText().setTextColor(getAppResources().getColor(R.color.argb_ffd8dde6));
        footer.setTextSizeTitle(TypedValue.COMPLEX_UNIT_SP, 12);
        return footer;
    }

    private void animateScroll(int endOffset, RecyclerView rv, ValueAnimator animator, ValueAnimator valueAnimator) {
        // The animated value is added in full each frame rather than as a difference, so the
        // distance grows by the sum of the frame values. When the next step would pass endOffset,
        // only the remainder is scrolled: with endOffset 110 px, offset 100 and v 20, it scrolls
        // 10 and stores 110, and later frames do nothing.
        int v = (int) valueAnimator.getAnimatedValue();
        int offset = scrollOffset;
        if (offset < endOffset) {
            if (offset + v > endOffset) {
                scrollOffset = endOffset;
                rv.scrollBy(0, endOffset - offset);
                animator.removeAllListeners();
            } else {
                scrollOffset = offset + v;
                rv.scrollBy(0, v);
            }
        }
    }

    private void switchToPosition(int position) {
        // Jumps without animation, and only when the adapter has an item at that position.
        if (binding != null && binding.viewPager2 != null
                && feedAdapter != null && feedAdapter.getFeedItem(position) != null) {
            binding.viewPager2.setCurrentItem(position, false);
        }
    }

    private void refreshFromTop() {
        // Resets paging and sends an empty track so the request starts fresh; the result then
        // replaces the adapter data.
        refreshing = true;
        page = 1;
        viewModel.fetchFeeds(page, "", urlTrack, scene);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GzFlexBoxService.FeedCollectionItemClickEvent event) {
        if (event == null) {
            return;
        }
        // Collection clicks are ignored while this page is not visible.
        if (getVisibility2() != View.VISIBLE) {
            return;
        }

        switchToPosition(event.pos);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebViewDialogStatusEvent event) {
        if (event == null) {
            return;
        }
        if (getVisibility2() != View.VISIBLE) {
            return;
        }
        // Tells the current image or video page whether the web dialog is showing; other page
        // types are left alone.
        Fragment fragment = feedAdapter.getFragment(currentIndex);
        if (fragment instanceof FeedImageFragment) {
            FeedImageFragment imageFragment = (FeedImageFragment) fragment;
            imageFragment.syncPlayState(event.show);
        } else if (fragment instanceof FeedVideoFragment) {
            FeedVideoFragment videoFragment = (FeedVideoFragment) fragment;
            videoFragment.updateCardPlayback(event.show);
        }
    }
}
