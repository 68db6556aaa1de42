/*
 * Renders home-page floors and feed items through a flex template service, preparing the data each
 * template needs and wiring tracking maps and a hide callback. handleRoute must run first, because
 * it sets the template id, margins and image ratio that render, getTemplatePath and the track
 * builders read. render takes one of two paths. A PageIndexData.Item gets template-specific
 * derived fields added to its data map, while a plain map gets an image ratio and an item width;
 * both are serialised to JSON and passed to GzFlexBoxService.renderView2 with a
 * GZModuleFlexApiImpl carrying margins and track maps. The data map is stored as a view tag, and
 * onVisibilityChanged reads it back to report exposure events chosen by the router's template id.
 */
package com.cylavik.home.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.common.base.Common;
import com.cylavik.gzflexbox.bridge.flexapimpl.DeviceUtil;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.api.GzFlexBoxService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.flexbox.NCFlexApiBridge;
import com.torsavex.cylavik.bls.flexbox.flexapi.GZModuleFlexApi;
import com.torsavex.cylavik.bls.flexbox.flexapimpl.GZModuleFlexApiImpl;
import com.torsavex.cylavik.bls.flexbox.flexapimpl.MarginHelper;
import com.cylavik.home.IPieceView;
import com.cylavik.home.R;
import com.cylavik.home.entry.PageIndexData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Route(group = "global", path = "/global/dynamic")
public class FlexPieceViewImpl extends IPieceView {

    /**
     * Template key from the route params. It selects the template path, the data preparation and
     * the track maps.
     */
    private String templateId = "";
    private String templateUrl = "";

    /**
     * Floor side margin in dp, default 10. Width calculations subtract it twice from the screen
     * width.
     */
    private int floorMargin;
    /**
     * Feed item margin in dp, default 5. It is used for the feed item width and passed to the flex
     * API.
     */
    private int feedItemMargin;
    /**
     * Width-to-height ratio for feed images. It stays 0 until a route gives a non-empty imgRatio.
     */
    private float imgRatio;

    @Override
    public void render(@NonNull Context context, @NonNull Function1<? super String, ?> onAction, @Nullable Map<String, Object> data, @NonNull Function1<? super View, Unit> result) {
        // A one-element holder lets the hide callback, created before the view exists, reach the
        // view that renderResult stores later. Until then hideView does nothing.
        final View[] view = new View[1];

        // A route without templateId leaves the field null; the caller then receives null and
        // nothing is rendered.
        if (templateId == null) {
            result.invoke(null);
            return;
        }

        Integer position = 0;
        if (data != null && data.get("position") instanceof Integer) {
            position = (Integer) data.get("position");
        }

        // The router query's templateId is read separately from the field. The quickSelect branch
        // and the show-time key use this value, while the credit branches use the field. If
        // reading fails, the exception is printed and the value stays "".
        String templateIdParam = "";
        try {
            Uri uri = Uri.parse((String) data.get("router"));
            templateIdParam = uri.getQueryParameter("templateId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Items from the page index get template-specific preparation; plain maps take the feed
        // path further down.
        if (data != null && data.get("data") instanceof PageIndexData.Item) {
            PageIndexData.Item item = (PageIndexData.Item) data.get("data");

            // Returns without invoking result, so the caller gets no view for an item without
            // data.
            if (item == null || item.getData() == null) {
                return;
            }

            Map itemData = item.getData();
            // Splits the first content's comma-separated desc into a nativeDes array for the
            // template, for example "a,b" gives ["a","b"]. It changes itemData in place before
            // serialisation.
            if ("home_credit_info".equals(templateId)) {
                try {
                    JSONArray contentArray = (JSONArray) itemData.get("contents");
                    Map contentData = (Map) contentArray.get(0);
                    Map contentInfoData = (Map) contentData.get("other");

                    String desc = (String) contentInfoData.get("desc");
                    contentInfoData.put("nativeDes", desc.split(","));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if ("homeCreditLiveInfo".equals(templateId)) {
                try {
                    // The live variant nests contents under creditInfo.data. Any missing level
                    // throws and is printed, leaving nativeDes unset.
                    JSONArray contentsParent = (JSONArray) ((Map) (((Map) itemData.get("creditInfo")).get("data"))).get("contents");
                    Map contentData = (Map) contentsParent.get(0);
                    Map contentInfoData = (Map) contentData.get("other");

                    String desc = (String) contentInfoData.get("desc");
                    contentInfoData.put("nativeDes", desc.split(","));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Splits the usable width between two columns by ratio, after removing both
                    // floor margins and a 6 dp gap. For example, (360 - 20 - 6) * 0.6 = 200.4 on
                    // the left and 133.6 on the right.
                    BigDecimal ratio = (BigDecimal) itemData.get("ratio");
                    double leftWidth = (DeviceUtil.getScreenWidthDP()  - (floorMargin * 2) - 6) * ratio.doubleValue();
                    double rightWidth = (DeviceUtil.getScreenWidthDP() - (floorMargin * 2) - 6) * (1 -ratio.doubleValue());
                    itemData.put("leftWidth", leftWidth);
                    itemData.put("rightWidth", rightWidth);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Adds widths for the quickSelect template. Each row width is the screen minus both
            // floor margins and 14 dp, divided by the item count, for example (360 - 20 - 14) / 2
            // tags = 163; text widths subtract 42 instead. An empty or missing array gives 0, so
            // there is no division by zero.
            if ("quickSelect".equals(templateIdParam)) {
                //减去 所有margin值
                itemData.put("parentWidth", DeviceUtil.getScreenWidthDP() - floorMargin * 2);

                try {
                    JSONArray brandTagsParent = (JSONArray) itemData.get("brandTags");
                    if (EmptyUtil.isEmptyList(brandTagsParent)) {
                        itemData.put("brandFlexWidth", 0);
                    } else {
                        itemData.put("brandFlexWidth", (DeviceUtil.getScreenWidthDP() - floorMargin * 2 - 14) / brandTagsParent.size());
                    }
                    JSONArray priceRangesParent = (JSONArray) itemData.get("priceRanges");
                    if (EmptyUtil.isEmptyList(priceRangesParent)) {
                        itemData.put("priceFlexWidth", 0);
                        itemData.put("priceFlexTextWidth", 0);
                    } else {
                        itemData.put("priceFlexWidth", (DeviceUtil.getScreenWidthDP() - floorMargin * 2 - 14) / priceRangesParent.size());
                        itemData.put("priceFlexTextWidth", (DeviceUtil.getScreenWidthDP() - floorMargin * 2 - 42) / priceRangesParent.size());
                    }
                    JSONArray purchaseSceneTagsParent = (JSONArray) itemData.get("purchaseSceneTags");
                    if (EmptyUtil.isEmptyList(purchaseSceneTagsParent)) {
                        itemData.put("purchaseSceneTagsFlexWidth", 0);
                        itemData.put("purchaseSceneTagsFlexTextWidth", 0);
                    } else {
                        itemData.put("purchaseSceneTagsFlexWidth", (DeviceUtil.getScreenWidthDP() - floorMargin * 2 - 14) / purchaseSceneTagsParent.size());
                        itemData.put("purchaseSceneTagsFlexTextWidth", (DeviceUtil.getScreenWidthDP() - floorMargin * 2 - 42) / purchaseSceneTagsParent.size());
                    }


                } catch (Exception e) {
                }


            }

            // trackingData is the same map as itemData, so the tag set in renderResult carries the
            // derived fields added above.
            String finalTemplateId = templateIdParam;
            Map<String, Object> trackingData = itemData;
            String dataStr = JsonUtil.toJson(itemData);
            GZModuleFlexApiImpl gzModuleFlexApi = new GZModuleFlexApiImpl();
            // Track maps are built from the templateId field and are set before the API is wrapped
            // into the flex list.
            applyTrackMaps(gzModuleFlexApi, trackingData, position);
            gzModuleFlexApi.setModuleKey(templateId);
            gzModuleFlexApi.setFloorMargin(floorMargin);
            gzModuleFlexApi.setFeedMargin(MarginHelper.getInstance().getFeedMargin());
            gzModuleFlexApi.setFeedItemMargin(feedItemMargin);
            // The callback hides the view once it exists; the id passed in does not change which
            // view is hidden.
            gzModuleFlexApi.setCallBack(templateId -> {
                hideView(view, templateId);
            });
            List flexList = NCFlexApiBridge.getInstance().toApiList(new GZModuleFlexApi(gzModuleFlexApi));
            Common.getService(GzFlexBoxService.class).renderView2(context, dataStr, templateId, getTemplatePath(), flexList, new GzFlexBoxService.RenderViewResultListener() {
                @Override
                public void renderResult(View view_) {
                    view[0] = view_;
                    view_.setTag(R.id.tag_module_data, trackingData);
                    // A stored time under this router templateId hides the view while the current
                    // time is earlier than it. The default of 0 leaves the view visible.
                    long showTime = SharePreferenceManager.getInstance(context).getLong("show_time_module" + finalTemplateId, 0L);
                    if (System.currentTimeMillis() < showTime) {
                        view_.setVisibility(View.GONE);
                    }
                    EventBusService.getInstance().register(new GzFlexBoxService.FlexRenderFinishEvent());
                    // The view reaches the caller only through this listener; no error listener is
                    // passed on this path.
                    result.invoke(view_);
                }
            }, null);

        } else if (data != null && data.get("data") instanceof Map) {
            Map dataData = (Map) data.get("data");
            if (dataData != null) {
                // Feed items receive imgRatio and the item width, computed as in the single-image
                // card, for example (360 - 5*4 - 10*2) / 2 = 160 dp.
                dataData.put("imgRatio", imgRatio);
                dataData.put("totalItemWidth", (DeviceUtil.getScreenWidthDP() - (feedItemMargin * 4) - (MarginHelper.getInstance().getFeedMargin() * 2)) / 2);
            }
            String dataStr = JsonUtil.toJson(dataData);
            GZModuleFlexApiImpl gzModuleFlexApi = new GZModuleFlexApiImpl();
            applyTrackMaps(gzModuleFlexApi, dataData, position);
            gzModuleFlexApi.setModuleKey(templateId);
            gzModuleFlexApi.setFloorMargin(floorMargin);
            gzModuleFlexApi.setFeedMargin(MarginHelper.getInstance().getFeedMargin());
            gzModuleFlexApi.setFeedItemMargin(feedItemMargin);
            List flexList = NCFlexApiBridge.getInstance().toApiList(new GZModuleFlexApi(gzModuleFlexApi));
            Common.getService(GzFlexBoxService.class).renderView2(context, dataStr, templateId, getTemplatePath(), flexList, new GzFlexBoxService.RenderViewResultListener() {
                @Override
                public void renderResult(View view) {
                    view.setTag(R.id.tag_module_data, dataData);
                    result.invoke(view);
                }
            }, new GzFlexBoxService.RenderViewErrorListener() {
                @Override
                public void onRenderError(int i, int i1, String s, Map<String, String> map) {
                    // On a render error the caller receives null instead of a view.
                    result.invoke(null);
                }
            });
        }
    }

    /**
     * Hides whatever view the holder contains at call time. Before renderResult fills the holder,
     * the call has no effect.
     */
    private static void hideView(View[] view, String id) {
        if (view[0] != null) {
            view[0].setVisibility(View.GONE);
        }
    }

    /**
     * Sets the page type and key and three track maps on the flex API: the jump map from
     * buildFinanceTrack, the more map from fillLiveInfoTrack, and an empty close map. An "mti"
     * entry is added only when the builder returns a non-empty value.
     */
    private void applyTrackMaps(GZModuleFlexApiImpl gzModuleFlexApi, Map<String, Object> data, Integer position) {
        String trackPageType = PageType.INDEX_HOME_H5.getName();
        String trackPageKey = PageType.INDEX_HOME_H5.getName();
        gzModuleFlexApi.setTrackPageType(trackPageType);
        gzModuleFlexApi.setTrackPageKey(trackPageKey);

        String jumpMti = "";
        HashMap<String, String> jumpMap = new HashMap<>();

        jumpMti = buildFinanceTrack(true, templateId, jumpMap, data, position);
        if (!TextUtils.isEmpty(jumpMti)) {
            jumpMap.put("mti", jumpMti);
        }

        gzModuleFlexApi.setJumpTrackMap(jumpMap);

        String moreMti = "";
        HashMap<String, String> moreMap = new HashMap<>();
        moreMti = fillLiveInfoTrack(templateId, moreMap, data, position);
        if (!TextUtils.isEmpty(moreMti)) {
            moreMap.put("mti", moreMti);
        }
        gzModuleFlexApi.setMoreTrackMap(moreMap);

        HashMap<String, String> closeMap = new HashMap<>();
        gzModuleFlexApi.setCloseTrackMap(closeMap);


    }

    /**
     * Only the two credit templates produce an mti. card_status is "0" for home_credit_info and
     * "1" for homeCreditLiveInfo, and the module is "button" for jumps and "finance_card" for
     * exposure. Other templates return "" and leave trackMap untouched.
     */
    private String buildFinanceTrack(boolean isJump, String templateId, Map<String, String> trackMap, Map<String, Object> dataMap, Integer position) {
        String mti = "";
        if ("home_credit_info".equals(templateId) || "homeCreditLiveInfo".equals(templateId)) {
            String cardStatus = "home_credit_info".equals(templateId) ? "0" : "1";
            trackMap.put("card_status", cardStatus);

            String model = isJump ? "button" : "finance_card";

            mti = MtiTrackCarExchangeConfig.buildPageMti(PageType.INDEX_HOME_H5.getName(), "finance", model, "");
        }
        return mti;
    }

    /**
     * For homeCreditLiveInfo, copies every liveInfo entry and then every trackingInfo entry into
     * trackMap as strings, so a key present in both ends with the trackingInfo value. The mti is
     * set before copying, so it is returned even if a copy step throws.
     */
    private String fillLiveInfoTrack(String templateId, Map<String, String> trackMap, Map<String, Object> dataMap, Integer position) {
        String mti = "";
        if ("homeCreditLiveInfo".equals(templateId)) {
            mti = MtiTrackCarExchangeConfig.buildPageMti(PageType.INDEX_HOME_H5.getName(), "live_area", "live_area", "");
            try {
                Map liveInfoMap = (Map) dataMap.get("liveInfo");
                Map trackingInfoMap = (Map) dataMap.get("trackingInfo");
                if (!EmptyUtil.isEmptyMap(liveInfoMap)) {
                    Iterator iterator = liveInfoMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        // String.valueOf turns a null value into the text "null".
                        trackMap.put(key, String.valueOf(liveInfoMap.get(key)));
                    }
                }

                if (!EmptyUtil.isEmptyMap(trackingInfoMap)) {
                    Iterator iterator = trackingInfoMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        trackMap.put(key, String.valueOf(trackingInfoMap.get(key)));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mti;
    }

    /**
     * Joins the non-empty titles of a JSONArray of objects with "@", for example titles "A", ""
     * and "B" give "A@B". Returns "" when the map is null or the key is missing, not a JSONArray,
     * or empty. An element that is not a JSONObject throws to the caller.
     */
    private String joinBrandTitles(Map<String, Object> dataMap, String key) {
        if (dataMap != null && dataMap.get(key) instanceof JSONArray) {
            JSONArray array = (JSONArray) dataMap.get(key);
            if (!EmptyUtil.isEmptyList(array)) {
                List<String> titles = new ArrayList<>();
                for (int i = 0; i < array.size(); i++) {
                    JSONObject jsonObject = (JSONObject) array.get(i);
                    String title = (String) jsonObject.get("title");
                    if (!TextUtils.isEmpty(title)) {
                        titles.add(title);
                    }
                }
                return TextUtils.join("@", titles);
            }
        }
        return "";
    }


    /**
     * Maps the three known template ids to bundled flex XML paths and all others to "". templateId
     * must not be null, because switching on a null string throws; render checks this before
     * calling.
     */
    private String getTemplatePath() {
        String floorFilePath = "";
        switch (templateId) {
            case "homeCreditLiveInfo":
                floorFilePath = "flex/homeCreditLiveInfo.xml";
                break;
            case "home_credit_info":
                floorFilePath = "flex/homeCreditInfo.xml";
                break;
            case "quickSelect":
                floorFilePath = "flex/quickSelect.xml";
                break;
            default:
                floorFilePath = "";
        }
        return floorFilePath;
    }

    @Override
    public boolean shouldIntercept() {
        return false;
    }

    /**
     * Reads the template id and url, the margins and the image ratio from the route. Both margins
     * are parsed in one try, so a non-numeric floorMargin also skips feedItemMargin, which keeps
     * its previous value. imgRatio is parsed separately and is only overwritten when present.
     */
    @Override
    public void handleRoute(@Nullable String routePath, @Nullable String routeRule, @Nullable Map<String, String> params) {
        templateId = params.get("templateId");
        templateUrl = params.get("templateUrl");
        try {
            String floorMarginParam = params.get("floorMargin");
            if (TextUtils.isEmpty(floorMarginParam)) {
                floorMargin = 10;
            } else {
                floorMargin = Integer.parseInt(floorMarginParam);
            }

            String feedItemMarginParam = params.get("feedItemMargin");
            if (TextUtils.isEmpty(feedItemMarginParam)) {
                feedItemMargin = 5;
            } else {
                feedItemMargin = Integer.parseInt(feedItemMarginParam);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String imgRatioParam = params.get("imgRatio");
            if (!TextUtils.isEmpty(imgRatioParam)) {
                imgRatio = Float.parseFloat(imgRatioParam);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Nullable
    @Override
    public Float getVisibleRatio() {
        return 0.7f;
    }

    @Override
    public void onVisibilityChanged(@Nullable View view, int index, @Nullable Map<String, Object> data, boolean visible, long total) {
        if (!visible) {
            return;
        }

        try {
            // Any failure, such as missing data, router or tag, is printed and nothing further is
            // reported.
            Uri uri = Uri.parse((String) data.get("router"));
            String templateIdParam = uri.getQueryParameter("templateId");
            Map<String, Object> trackData = (Map<String, Object>) view.getTag(R.id.tag_module_data);
            String pageType = PageType.INDEX_HOME_H5.getName();
            String mti = "";
            // quickSelect reports up to three events, one each for brands, price ranges and
            // purchase scene tags. Each is sent only when its joined titles are non-empty.
            if ("quickSelect".equals(templateIdParam)) {

                String brandStr = joinBrandTitles(trackData, "brandTags");
                if (!TextUtils.isEmpty(brandStr)) {
                    mti = MtiTrackCarExchangeConfig.buildPageMti(pageType, "screen", "brand", "");
                    TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                            .setPageInfo(pageType, "app_index", FlexPieceViewImpl.class.getName())
                            .setMti(mti)
                            .put("brand", brandStr)
                            .getParams());
                }

                String priceStr = joinBrandTitles(trackData, "priceRanges");
                if (!TextUtils.isEmpty(priceStr)) {
                    mti = MtiTrackCarExchangeConfig.buildPageMti(pageType, "screen", "price", "");
                    TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                            .setPageInfo(pageType, "app_index", FlexPieceViewImpl.class.getName())
                            .setMti(mti)
                            .put("price", priceStr)
                            .getParams());
                }

                String bodyStr = joinBrandTitles(trackData, "purchaseSceneTags");
                if (!TextUtils.isEmpty(bodyStr)) {
                    mti = MtiTrackCarExchangeConfig.buildPageMti(pageType, "screen", "body", "");
                    TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                            .setPageInfo(pageType, "app_index", FlexPieceViewImpl.class.getName())
                            .setMti(mti)
                            .put("body", bodyStr)
                            .getParams());
                }

            } else if ("homeCreditLiveInfo".equals(templateIdParam)) {
                // The live credit floor reports two events: the finance card with card_status "1",
                // then the live area with the liveInfo and trackingInfo entries.
                HashMap<String, String> feedMap = new HashMap<>();
                //金融入口
                feedMap.put("card_status","1");

                mti =  MtiTrackCarExchangeConfig.buildPageMti(pageType, "finance", "finance_card", "");
                TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                        .setPageInfo(pageType, "app_index", FlexPieceViewImpl.class.getName())
                        .setMti(mti)
                        .putAll(feedMap)
                        .getParams());

                //金融直播
                HashMap<String,String> liveMap = new HashMap<>();
                mti = fillLiveInfoTrack(templateIdParam,liveMap,trackData, index);
                TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                        .setPageInfo(pageType, "app_index", FlexPieceViewImpl.class.getName())
                        .setMti(mti)
                        .putAll(liveMap)
                        .getParams());


            }else{
                // Any other template goes through buildFinanceTrack as an exposure.
                // home_credit_info gets card_status "0" and the finance_card mti; other templates
                // still report, with an empty mti and no extra parameters.
                HashMap<String,String> map = new HashMap<>();
                mti = buildFinanceTrack(false, templateIdParam, map, trackData, index);
                TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                        .setPageInfo(pageType, "app_index", FlexPieceViewImpl.class.getName())
                        .setMti(mti)
                        .putAll(map)
                        .getParams());

            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    @Override
    public boolean shouldHandleClick(@Nullable View view, @Nullable Map<String, Object> data) {
        // Click handling is left to IPieceView's default.
        return super.shouldHandleClick(view, data);
    }
}
