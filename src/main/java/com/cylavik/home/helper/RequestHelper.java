/*
 * Builds request parameter maps for the home screen's feed, filter, live-card, floor, banner and
 * survey endpoints and hands each map to a new repository object, which fills the caller's
 * MutableLiveData. Feed loading for items of type "1" first asks the history router for recently
 * viewed car clue IDs, but only the first time per process, because a shared atomic counter lets
 * later calls pass an empty string straight away. Feed requests are also reported to the tracking
 * service with the exact parameters sent. Separate Glide helpers load or pre-cache images,
 * treating any URL containing ".gif" as an animated GIF.
 */
package com.cylavik.home.helper;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsl.utils.JsonUtil;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.cylavik.home.RepositoryAddSurveyGroup;
import com.cylavik.home.RepositoryFeedbackSubmit;
import com.cylavik.home.RepositoryFeedsIndex;
import com.cylavik.home.RepositoryFeedsLiveCardRefresh;
import com.cylavik.home.RepositoryFeedsTabFilterItems;
import com.cylavik.home.RepositoryFloorIndex;
import com.cylavik.home.RepositoryGetBannerAd;
import com.cylavik.home.RepositoryGetEnergyOptions;
import com.cylavik.home.RepositoryHomeFloor;
import com.cylavik.home.entry.AdData;
import com.cylavik.home.entry.ChannelData;
import com.cylavik.home.entry.EnergyOptionsData;
import com.cylavik.home.entry.FeedChannelData;
import com.cylavik.home.entry.FeedInfoData;
import com.cylavik.home.entry.FeedLiveRefreshData;
import com.cylavik.home.entry.FeedTabFilterData;
import com.cylavik.home.entry.PageIndexData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 主页相关接口请求
 */
public class RequestHelper {
    public static final String HOME_BOTTOM_FLOAT_AD_KEY = "app_receive_coupon";
    /**
     * Counts calls to fetchRecentViewedCarIds; getAndIncrement returns 0 to exactly one caller,
     * even under concurrent calls, so only that caller triggers the router query.
     */
    private static final AtomicInteger requestCounter = new AtomicInteger(0);

    /**
     * 接口上报
     */
    private static void reportFeedsRequest(Map<String, String> params, String homeFeedsTag) {
        // The whole request map is serialized to one JSON string under "requestParams", so the
        // tracking event records exactly what loadFeeds is about to send.
        Map<String, String> feedReportParams = new HashMap<>();
        feedReportParams.put("requestParams", JSON.toJSONString(params));
        if (!TextUtils.isEmpty(homeFeedsTag)) {
            feedReportParams.put("tag", homeFeedsTag);
        }
        Common.getService(ITrackingMonitorService.class).trackEvent("2400241107001", "homeFeedsIndex", feedReportParams);
    }

    /**
     * 问卷提交
     *
     * @param surveyParams 提交参数
     */
    public static void submitSurveyGroup(Object surveyParams, MutableLiveData<Resource<ModelNoData>> data) {
        new RepositoryAddSurveyGroup().submitSurvey(data, surveyParams);
    }

    /**
     * 负反馈提交
     *
     * @param feedbackParams 提交参数
     */
    public static void submitFeedback(Map<String, String> feedbackParams, MutableLiveData<Resource<ModelNoData>> data) {
        new RepositoryFeedbackSubmit().submitFeedback(data, feedbackParams);
    }

    /**
     * 直播卡片刷新
     */
    public static void refreshLiveCard(MutableLiveData<Resource<Model<FeedLiveRefreshData>>> data, FeedChannelData.Item item) {
        // The default "10" is used only when item is null; a non-null item with an empty scene
        // value leaves sceneVal out of the map entirely.
        String sceneVal = "10";
        String tagIds = "";
        if (item != null) {
            sceneVal = item.getSceneVal();
            tagIds = item.getTag_ids();
        }

        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(sceneVal)) {
            params.put("sceneVal", sceneVal);
        }
        if (!TextUtils.isEmpty(tagIds)) {
            params.put("ai_tags", tagIds);
        }

        new RepositoryFeedsLiveCardRefresh().refreshLiveCard(data, params);
    }

    /**
     * 获取动力类型data
     */
    public static void loadEnergyOptions(MutableLiveData<Resource<Model<EnergyOptionsData>>> data) {
        new RepositoryGetEnergyOptions().loadEnergyOptions(data);
    }

    /**
     * 加载feed流
     */
    public static void loadFeedsWithRecentCars(MutableLiveData<Resource<Model<FeedInfoData>>> data,
                                               FeedChannelData.Item item,
                                               int pageIndex, int pageSize, String recommendId,
                                               String filterValue, String homeFeedsTag) {
        // Type "1" items take the asynchronous path: loadFeeds runs inside the callback, either at
        // once with "" or after the router completes, so the LiveData may update later than the
        // call returns.
        if (item != null && "1".equals(item.getType())) {
            fetchRecentViewedCarIds(userRecentViewedCarListIds -> loadFeedsDeferred(data, item, pageIndex, pageSize, recommendId,
                    filterValue, homeFeedsTag, userRecentViewedCarListIds));
        } else {
            loadFeeds(data, item, pageIndex, pageSize, recommendId, filterValue, homeFeedsTag, "");
        }
    }

    /**
     * 仅首次调用时查询最近浏览车源的clueId（最多5个，逗号分隔），之后直接回调空串
     */
    public static void fetchRecentViewedCarIds(UserRecentViewedCarListIdsCallback resultCallback) {
        // Every call after the first gets an empty string at once and never reaches the router.
        if (requestCounter.getAndIncrement() != 0) {
            resultCallback.onResult("");
            return;
        }
        Common.getService(OpenAPIService.class).openPageForResult(
                Common.getInstance().getCurrentActivity(),
                "cylavik://router/history/requestMostVisisted", "",
                null, "", "", new IRouterService.APIResult() {

                    @Override
                    public void onComplete(Object data) {
                        // Collects up to five non-empty clueId values in list order,
                        // comma-separated; for example, entries with clueIds a, "", b, c give
                        // "a,b,c", and seven valid entries give only the first five.
                        StringBuilder clueIds = new StringBuilder();
                        if (data != null) {
                            try {
                                // The router result is cast to String and parsed as a JSON array
                                // of objects; a non-String result or bad JSON throws and is caught
                                // below.
                                List<JSONObject> ids = JsonUtil.fromJsonArray((String) data, JSONObject.class);

                                int count = 0;
                                final int MAX_NUM = 5;
                                if (ids != null && ids.size() > 0) {
                                    for (JSONObject obj : ids) {
                                        String clueId = obj.getString("clueId");
                                        if (!TextUtils.isEmpty(clueId)) {
                                            if (clueIds.length() > 0) {
                                                clueIds.append(",");
                                            }

                                            clueIds.append(clueId);
                                            if (++count >= MAX_NUM) {
                                                break;
                                            }
                                        }
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // The callback still runs after a failure, receiving whatever IDs were
                        // appended before the exception, which is often an empty string.
                        if (resultCallback != null) {
                            resultCallback.onResult(clueIds.toString());
                        }
                    }
                });
    }

    /**
     * 加载feed筛选项
     */
    public static void loadTabFilterItems(MutableLiveData<Resource<Model<FeedTabFilterData>>> data, FeedChannelData.Item item) {
        String sceneVal = "10";
        String tagIds = "";
        if (item != null) {
            sceneVal = item.getSceneVal();
            tagIds = item.getTag_ids();
        }

        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(sceneVal)) {
            params.put("sceneVal", sceneVal);
        }
        if (!TextUtils.isEmpty(tagIds)) {
            params.put("ai_tags", tagIds);
        }

        new RepositoryFeedsTabFilterItems().loadTabFilterItems(data, params);
    }

    /**
     * Only forwards to loadFeeds with the IDs returned by the router callback.
     */
    private static void loadFeedsDeferred(MutableLiveData<Resource<Model<FeedInfoData>>> data,
                                          FeedChannelData.Item item,
                                          int pageIndex, int pageSize, String recommendId, String filterValue,
                                          String homeFeedsTag, String userRecentViewedCarListIds) {
        loadFeeds(data, item, pageIndex, pageSize, recommendId, filterValue,
                homeFeedsTag, userRecentViewedCarListIds);
    }

    /**
     * 加载Feed
     */
    private static void loadFeeds(MutableLiveData<Resource<Model<FeedInfoData>>> data,
                                  FeedChannelData.Item item,
                                  int pageIndex, int pageSize, String recommendId, String filterValue,
                                  String homeFeedsTag, String userRecentViewedCarListIds) {
        String sceneVal = "10";
        String tagIds = "";
        String tabId = "";
        if (item != null) {
            // Counts a feed load with ExperienceShowHelper only when a type "1" item requests page
            // 2, so the first page and later pages are not counted.
            if ("1".equals(item.getType()) && pageIndex == 2) {
                ExperienceShowHelper.getInstance().incrementFeedLoadCount();
            }
            sceneVal = item.getSceneVal();
            tagIds = item.getTag_ids();
            tabId = item.getTabId();
        }
        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(sceneVal)) {
            params.put("sceneVal", sceneVal);
        }

        if (!TextUtils.isEmpty(recommendId)) {
            params.put("recommendId", recommendId);
        }

        if (!TextUtils.isEmpty(tagIds)) {
            params.put("ai_tags", tagIds);
        }

        if (!TextUtils.isEmpty(filterValue)) {
            params.put("filterValue", filterValue);
        }

        if (!TextUtils.isEmpty(tabId)) {
            params.put("tabId", tabId);
        }

        // Page index and size are always sent, even when zero, unlike the optional string fields
        // above, which are dropped when empty.
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));

        // The check is on a constant literal, so homeVersion=V2_F is included in every feed
        // request.
        if (!TextUtils.isEmpty("V2_F")) {
            params.put("homeVersion", "V2_F");
        }

        if (!TextUtils.isEmpty(userRecentViewedCarListIds)) {
            params.put("userRecentViewedCarList", userRecentViewedCarListIds);
        }

        // Reporting happens before the repository call, so the event is logged even if the request
        // later fails.
        reportFeedsRequest(params, homeFeedsTag);

        new RepositoryFeedsIndex().loadFeeds(data, params);
    }

    public interface UserRecentViewedCarListIdsCallback {
        void onResult(String userRecentViewedCarListIds);
    }

    public static PageIndexData pageIndexData;
    public static ChannelData channelData;

    /**
     * 加载楼层
     */
    public static void loadPageIndex(String moduleKeyStr, MutableLiveData<Resource<Model<PageIndexData>>> data) {
        loadPageIndexWithVersion(moduleKeyStr, null, data);
    }

    /**
     * 加载模块楼层index接口
     */
    public static void loadPageIndexWithVersion(String moduleKeyStr,
                                                String homePageVersion,
                                                MutableLiveData<Resource<Model<PageIndexData>>> data) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(moduleKeyStr)) {
            params.put("moduleKeys", moduleKeyStr);
        }

        if (!TextUtils.isEmpty(homePageVersion)) {
            params.put("homePageVersion", homePageVersion);
        }
        if (!TextUtils.isEmpty("V2_F")) {
            params.put("homeVersion", "V2_F");
        }
        // Both middle-ad values come from other helpers' recorded state and are sent only when
        // non-empty.
        String middleAdExpoFirstTime = DataRecordHelper.INSTANCE.getFirstSeenTime();
        if (!TextUtils.isEmpty(middleAdExpoFirstTime)) {
            params.put("middleAdExpoFirstTime", middleAdExpoFirstTime);
        }
        String middleAdBrowseFirstTimes = MiddleAdBrowseVisibleHelper.Companion.getInstance().getTimesRecord();
        if (!TextUtils.isEmpty(middleAdBrowseFirstTimes)) {
            params.put("middleAdBrowseFirstTimes", middleAdBrowseFirstTimes);
        }
        // A fresh random UUID is added on every call, so no two floor-index requests carry the
        // same requestId.
        params.put("requestId", UUID.randomUUID().toString());
        new RepositoryFloorIndex().loadFloorIndex(data, params);
    }

    /**
     * 加载HomeBannerAd信息
     */
    public static void loadBannerAd(String adKey, MutableLiveData<Resource<Model<Map<String, List<AdData>>>>> data) {
        Map<String, String> params = new HashMap<>(1);
        // adKey is put as given, so a null key is stored in the map rather than skipped.
        params.put("adKey", adKey);
        new RepositoryGetBannerAd().loadBannerAd(data, params);
    }

    /**
     * 加载主页内容
     */
    public static void loadHomeFloor(Context context, String homePageVersion, boolean needInit, MutableLiveData<Resource<Model<ChannelData>>> data) {
        String energyObj = DataRecordHelper.INSTANCE.getTabShowHistory(context);
        Map<String, String> params = new HashMap<>(1);
        if (!TextUtils.isEmpty(energyObj)) {
            params.put("historyShowTab", energyObj);
        }
        if (!TextUtils.isEmpty(homePageVersion)) {
            params.put("homePageVersion", homePageVersion);
        }
        // needInit is encoded as "1" or "0", and isActive is always sent.
        params.put("isActive", needInit ? "1" : "0");
        new RepositoryHomeFloor().loadHomeFloor(data, params);
    }

    /**
     * 加载主页内容 - 默认版本
     */
    public static void loadHomeFloorDefault(Context context, boolean needInit, MutableLiveData<Resource<Model<ChannelData>>> data) {
        loadHomeFloor(context, null, needInit, data);
    }

    /**
     * 加载图片，每次通过新建的SimpleTarget把结果转交给传入的target
     */
    public static void loadImageInto(Context context, String url, SimpleTarget target) {
        // Only null is rejected here; an empty URL still goes to Glide, whereas preloadImage
        // rejects it.
        if (url == null) {
            return;
        }
        RequestBuilder requestBuilder;
        // The URL is lower-cased before matching, so "a.GIF?x=1" also takes the GIF branch.
        if (url.toLowerCase().contains(".gif")) {
            requestBuilder = Glide.with(context).asGif().load(url);
        } else {
            requestBuilder = Glide.with(context).load(url);
        }
        // Glide gets a new wrapper target on each call, and only onResourceReady is forwarded to
        // the caller's target.
        requestBuilder.into(new SimpleTarget() {
            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                target.onResourceReady(resource, transition);
            }
        });
    }

    /**
     * 图片预缓存
     */
    public static void preloadImage(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // DiskCacheStrategy.ALL keeps both source and decoded data on disk, and preload() fills
        // the caches without a view, so later loads of the same URL can be served from cache.
        if (url.toLowerCase().contains(".gif")) {
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .preload();
        } else {
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .preload();
        }
    }
}
