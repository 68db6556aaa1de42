/*
 * Backs the home screen by pairing each section (banners, home page, tabs, recommend list, holiday
 * banners, active banners, order schedule) with a repository and its own MutableLiveData; load
 * methods ask the repository to fill that LiveData, and observe methods attach a BaseObserver for
 * a lifecycle owner. showSplashAd reads a cached splash ad for the current city, checks its
 * display limits, decodes its local image file with Fresco and shows it in a dialog. Per-tab
 * timers are seeded by setTabEvents and restamped by markTabViewed, and refreshRecommendIfStale
 * uses them to decide whether to reload the recommend list for the current tab type.
 */
package com.oblalor.android.haoche_c.ui.home.viewmodel;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.ui.dialog.SplashAdDialog;
import com.oblalor.android.haoche_c.ui.home.model.ActiveBannerRepository;
import com.oblalor.android.haoche_c.ui.home.model.BannerAdRepository;
import com.oblalor.android.haoche_c.ui.home.model.HolidayRepository;
import com.oblalor.android.haoche_c.ui.home.model.HomePageRepository;
import com.oblalor.android.haoche_c.ui.home.model.HomePageTabRepository;
import com.oblalor.android.haoche_c.ui.home.model.OrderScheduleRepository;
import com.oblalor.android.haoche_c.ui.home.model.RecommendListRepository;
import com.oblalor.android.network.model.BuyListViewBannerModel;
import com.oblalor.android.network.model.home.BannerInfo;
import com.oblalor.android.network.model.home.HomeCarListModel;
import com.oblalor.android.network.model.home.HomeDataModel;
import com.oblalor.android.network.model.home.OrderScheduleModel;
import com.oblalor.android.network.model.indexad.SplashAdDao;
import com.oblalor.android.network.model.indexad.SplashAdModel;
import com.oblalor.android.network.retrofit.Model;
import com.oblalor.android.utils.AppUtil;
import com.oblalor.android.utils.ImageUtil;
import com.oblalor.android.utils.TimeUtil;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class HomeViewModel extends ViewModel {

    private final BannerAdRepository bannerRepository = new BannerAdRepository();
    private final MutableLiveData<Resource<Model<List<BannerInfo>>>> bannerLiveData = new MutableLiveData<>();

    public void loadBanner() {
        bannerRepository.loadBannerAds(bannerLiveData);
    }

    public void observeBanner(LifecycleOwner lifecycleOwner, BaseObserver observer) {
        bannerLiveData.observe(lifecycleOwner, observer);
    }

    private final HomePageRepository homeRepository = new HomePageRepository();
    private final MutableLiveData<Resource<Model<HomeDataModel>>> homeLiveData = new MutableLiveData<>();

    public void loadHomePage() {
        // Only the home page load pushes a loading state first, so its observer sees loading
        // before the repository result; no other section in this class posts a loading value.
        homeLiveData.setValue(Resource.loading());
        homeRepository.loadHomePage(homeLiveData);
    }

    /**
     * homeTabRepository and homeTabLiveData are declared further down, which works because field
     * initializers run at construction, before any method call.
     */
    public void loadHomePageTab(String cityId) {
        homeTabRepository.loadHomePageTab(homeTabLiveData, cityId);
    }

    public void loadRecommendList(String type) {
        recommendRepository.loadRecommendList(recommendLiveData, type);
    }

    public void observeRecommend(LifecycleOwner lifecycleOwner, BaseObserver observer) {
        recommendLiveData.observe(lifecycleOwner, observer);
    }

    public void observeHomeTab(LifecycleOwner lifecycleOwner, BaseObserver observer) {
        homeTabLiveData.observe(lifecycleOwner, observer);
    }

    public void observeHomePage(LifecycleOwner lifecycleOwner, BaseObserver observer) {
        homeLiveData.observe(lifecycleOwner, observer);
    }

    private final HolidayRepository holidayRepository = new HolidayRepository();
    private final MutableLiveData<Resource<Model<BuyListViewBannerModel>>> holidayLiveData = new MutableLiveData<>();

    public void loadHoliday(String cityId) {
        holidayRepository.loadHolidayInfo(holidayLiveData, cityId);
    }

    public void observeHoliday(LifecycleOwner lifecycleOwner, BaseObserver observer) {
        holidayLiveData.observe(lifecycleOwner, observer);
    }

    private final HomePageTabRepository homeTabRepository = new HomePageTabRepository();
    private final MutableLiveData<Resource<Model<List<HomeCarListModel>>>> homeTabLiveData = new MutableLiveData<>();

    private final RecommendListRepository recommendRepository = new RecommendListRepository();
    private final MutableLiveData<Resource<Model<List<HomeCarListModel>>>> recommendLiveData = new MutableLiveData<>();

    private final ActiveBannerRepository activeBannerRepository = new ActiveBannerRepository();
    private final MutableLiveData<Resource<Model<Map<String, List<SplashAdModel>>>>> activeBannerLiveData = new MutableLiveData<>();

    public void loadActiveBanner() {
        // The position key APP_INDEX_ACTIVE is fixed here; the result is a map from string keys to
        // ad lists, as typed by activeBannerLiveData.
        activeBannerRepository.loadActiveBanners(activeBannerLiveData, "APP_INDEX_ACTIVE");
    }

    public void observeActiveBanner(LifecycleOwner lifecycleOwner, BaseObserver observer) {
        activeBannerLiveData.observe(lifecycleOwner, observer);
    }

    private final OrderScheduleRepository orderScheduleRepository = new OrderScheduleRepository();
    private final MutableLiveData<Resource<Model<OrderScheduleModel>>> orderScheduleLiveData = new MutableLiveData<>();

    public void loadOrderSchedule() {
        orderScheduleRepository.loadOrderSchedule(orderScheduleLiveData);
    }

    public void observeOrderSchedule(LifecycleOwner lifecycleOwner, BaseObserver observer) {
        orderScheduleLiveData.observe(lifecycleOwner, observer);
    }

    /**
     * 显示广告对话框
     */
    private SplashAdDialog splashAdDialog;

    /**
     * Returns early, showing nothing, when the activity is invalid, no cached ad exists for the
     * current city, its image URL is empty, its limits fail, or the local path cannot form a URI.
     */
    public void showSplashAd(Activity activity) {
        if (!AppUtil.isActivityValid(activity)) {
            return;
        }
        final SplashAdModel splashAd = SplashAdDao.getInstance().loadModelByCityId(CityInfoHelper.getInstance().getCityId());
        if (splashAd == null || TextUtils.isEmpty(splashAd.imgUrl)) {
            // A record with an empty image URL is deleted before returning.
            SplashAdDao.getInstance().delete(splashAd);
            return;
        }
        if (!shouldShowSplashAd(splashAd)) {
            return;
        }
        Uri uri;
        try {
            uri = Uri.parse("file://" + splashAd.localPath);
        } catch (Exception e) {
            return;
        }
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setProgressiveRenderingEnabled(true)
                .build();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // The activity is passed as the caller context of the fetch.
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, activity);
        // Each call creates a new single-thread executor, so the callback runs off the main thread
        // and the dialog work is posted back with runOnUiThread.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                // The activity may have finished while decoding ran, in which case nothing is
                // shown.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (bitmap == null || bitmap.isRecycled()) {
                    return;
                }

                // Corners are rounded with a 4 dp radius converted to pixels. The decoded bitmap
                // is recycled after getRoundedCornerBitmap returns, and only bitmapRadius reaches
                // the dialog. Any Throwable here is swallowed, so the ad just does not appear.
                try {
                    final Bitmap bitmapRadius = ImageUtil.getRoundedCornerBitmap(bitmap, UiUtils.dp2px(4.0F));
                    bitmap.recycle();
                    activity.runOnUiThread(() -> {
                        // The dialog is built once per view model; a later call reuses it, so it
                        // shows the ad and bitmap from its first creation.
                        if (splashAdDialog == null) {
                            splashAdDialog = new SplashAdDialog(activity, splashAd, bitmapRadius);
                        }
                        splashAdDialog.show();
                    });
                } catch (Throwable t) {
                }
            }

            // A failed decode shows nothing.
            @Override
            public void onFailureImpl(DataSource dataSource) {
            }
        }, Executors.newSingleThreadExecutor());
    }


    /**
     * All four tests must hold. The ad must have been shown fewer times than show_count (has_show
     * 2 with show_count 3 passes; 3 with 3 fails). It must not be expired. TimeUtil.getDayDiff on
     * show_time, converted from seconds by 1000L, must be at least show_frequency. localPath must
     * be non-empty.
     */
    private boolean shouldShowSplashAd(SplashAdModel model) {
        return model.has_show < model.show_count
                && !isSplashAdExpired(model.end_time)
                && TimeUtil.getDayDiff(model.show_time * 1000L) >= model.show_frequency
                && !TextUtils.isEmpty(model.localPath);
    }

    /**
     * end_time is in seconds; multiplying by 1000L keeps the product in long, so 86400 becomes
     * 86400000 ms. The ad counts as expired once getDayDiff of that value is above zero.
     */
    private boolean isSplashAdExpired(long endTimeSec) {
        return TimeUtil.getDayDiff(endTimeSec * 1000L) > 0L;
    }

    /**
     * Set by requestRefresh and consumed by the next isRecommendStale call.
     */
    private boolean refreshRequested;

    /**
     * Maps a tab event id to its refresh interval in milliseconds, taken from each event's mTime
     * times 1000.
     */
    private HashMap<String, Integer> tabIntervalMap = new HashMap<>();

    /**
     * Maps a tab event id to the last time, in milliseconds, it was stamped by setTabEvents or
     * markTabViewed.
     */
    private HashMap<String, Long> tabTimeMap = new HashMap<>();

    /**
     * Event id whose interval and stamp isRecommendStale consults.
     */
    private String currentEventId = "";

    /**
     * Type passed to loadRecommendList on refresh; while it is empty, no refresh happens.
     */
    private String currentType = "";

    /**
     * Resets both maps and makes the first event current, so events must be non-empty because
     * get(0) throws on an empty list. Every event gets the same current stamp and an interval of
     * mTime * 1000 ms; for example, mTime 300 gives 300000 ms, which is five minutes. A repeated
     * event id keeps the values of its last occurrence.
     */
    public void setTabEvents(ArrayList<HomeCarListModel> events) {

        if (tabIntervalMap != null) {
            tabIntervalMap.clear();
        }

        if (tabTimeMap != null) {
            tabTimeMap.clear();
        }

        currentEventId = events.get(0).mEventId;
        currentType = events.get(0).mType;

        for (int i = 0; i < events.size(); i++) {
            tabTimeMap.put(events.get(i).mEventId, System.currentTimeMillis());
            tabIntervalMap.put(events.get(i).mEventId, events.get(i).mTime * 1000);
        }
    }

    public void refreshRecommendIfStale() {
        // isRecommendStale runs first, so a pending refreshRequested flag is consumed even when
        // currentType is empty.
        if (isRecommendStale() && !TextUtils.isEmpty(currentType)) {
            loadRecommendList(currentType);
        }
    }

    private boolean isRecommendStale() {
        // A pending request skips this one check and is then cleared.
        if (refreshRequested) {
            refreshRequested = false;
            return false;
        }

        // An event id missing from either map, including one set through setCurrentEventId but
        // absent from the last setTabEvents, is never stale.
        if (tabIntervalMap == null || tabIntervalMap.get(currentEventId) == null) {
            refreshRequested = false;
            return false;
        }

        if (tabTimeMap == null || tabTimeMap.get(currentEventId) == null) {
            refreshRequested = false;
            return false;
        }

        long interval = tabIntervalMap.get(currentEventId);
        // A zero or negative interval, from an mTime of 0 or less, disables refreshing for that
        // tab.
        if (interval <= 0) {
            return false;
        }

        // With an interval of 300000 and a stamp of 1000000, the tab is stale from 1300000 onward.
        // Nothing here restamps the tab, so it stays stale, and each refreshRecommendIfStale call
        // reloads, until markTabViewed or setTabEvents runs.
        return System.currentTimeMillis() - tabTimeMap.get(currentEventId) >= interval;
    }

    /**
     * Restamps only the current tab, which restarts its interval; an empty currentEventId is
     * ignored.
     */
    public void markTabViewed() {
        long time = System.currentTimeMillis();
        if (!TextUtils.isEmpty(currentEventId)) {
            tabTimeMap.put(currentEventId, time);
        }
    }

    /**
     * Switching tabs needs both setters so the timer and the reloaded type refer to the same tab;
     * nothing here ties them together.
     */
    public void setCurrentEventId(String eventId) {
        currentEventId = eventId;
    }

    public void setCurrentType(String type) {
        currentType = type;
    }

    /**
     * Makes the next staleness check return false once, after which the flag clears itself.
     */
    public void requestRefresh() {
        refreshRequested = true;
    }

}
