/*
 * Builds one car card for a waterfall feed and keeps it in step with later host callbacks.
 * handleRoute is expected to run first, because it sets the margin that render reads. render
 * inflates the card, turns the feed item into FeedCarData, fills the images, tags, title, price
 * and countdown, and wires the click, long-press survey and collect handlers. Data moves between
 * calls through view tags on the card root: render stores the bound model, and onVisibilityChanged
 * and shouldHandleClick store the position and energy-recommend flag that the click handler reads
 * later. Collect requests may wait for a login, using EventBus and a single pending action.
 */
package com.cylavik.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.cylavik.gzflexbox.bridge.flexapimpl.DeviceUtil;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.RepositoryAddCollect;
import com.torsavex.cylavik.bls.common.RepositoryRemoveCollect;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.AppUtil;
import com.torsavex.cylavik.bls.common.event.CollectionEvent;
import com.torsavex.cylavik.bls.common.event.HomeFeedItemRemoveEvent;
import com.torsavex.cylavik.bls.common.model.FunctionTagModel;
import com.torsavex.cylavik.bls.common.model.ImageTagItem;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.FunctionTagsLayout;
import com.torsavex.cylavik.bls.common.ui.SpannableStringUtils;
import com.torsavex.cylavik.bls.flexbox.flexapimpl.GZModuleFlexApiImpl;
import com.torsavex.cylavik.bls.flexbox.flexapimpl.MarginHelper;
import com.cylavik.home.IPieceView;
import com.cylavik.home.R;
import com.cylavik.home.databinding.ViewFeedCarItemBinding;
import com.cylavik.home.databinding.ViewFeedCarSurveryOptionItemBinding;
import com.cylavik.home.entry.FeedCarData;
import com.cylavik.home.entry.FeedInfoData;
import com.cylavik.home.helper.FlexTrackingHelper;
import com.cylavik.home.helper.RequestHelper;
import com.cylavik.home.widget.SurveyCollectView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers this piece under a router path, so the host can find it by path and pass in the route
 * query through handleRoute.
 */
@Route(path = "/home/feedCar")
public class FeedCarViewImpl extends IPieceView {

    /**
     * Margin in dp on each side of the card. handleRoute sets it, and if its parsing throws, the
     * field keeps its old value, which starts at 0.
     */
    private int feedItemMargin;
    /**
     * Set again on every render. bindSkuPicBackground and setBeltTagBackground read it for
     * resources, so they must only run after render has stored it.
     */
    private Context context;
    private SoftReference<View> previousSurveyView = null; // 上一个显示选项的软引用

    // 问卷上报结果
    private final MutableLiveData<Resource<ModelNoData>> surveyResult = new MutableLiveData<>();

    /**
     * Shared by every card this instance renders, so the 800 ms debounce in onCollectClicked also
     * ignores a quick tap on a different card.
     */
    private long lastCollectClickTime = 0;

    /**
     * An empty or missing value gives the default of 5 dp, and a number such as "8" gives 8. A
     * value that is not a number throws inside parseInt and is only printed, leaving the margin
     * unchanged.
     */
    @Override
    public void handleRoute(String path, String query, Map<String, String> formatKeyValues) {
        try {
            String margin = formatKeyValues.get("feedItemMargin");
            if (TextUtils.isEmpty(margin)) {
                this.feedItemMargin = 5;
            } else {
                this.feedItemMargin = Integer.parseInt(margin);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates a fresh binding on every call, reads the optional params with type-checked
     * defaults, binds the item when one is present and hands the root to viewResultCallback, even
     * when there was nothing to bind.
     */
    @Override
    public void render(@NonNull Context context,
                       @NonNull Function1<? super String, ?> obtainFlexTrackParams,
                       @Nullable Map<String, Object> params,
                       @NonNull Function1<? super View, Unit> viewResultCallback) {
        this.context = context;
        // Inflated without a parent, so the host decides the final container and its layout
        // params.
        ViewFeedCarItemBinding binding = ViewFeedCarItemBinding.inflate(LayoutInflater.from(context), null, false);
        // Falls back to 0 when position is missing or is not an Integer. The click handler uses it
        // only when no newer position tag can be read.
        Integer position = params != null && params.get("position") instanceof Integer
                ? (Integer) params.get("position") : Integer.valueOf(0);
        String tabTitle = params != null && params.get("tabTitle") instanceof String
                ? (String) params.get("tabTitle") : "";
        String fromRecommendId = params != null && params.get("recommendId") instanceof String
                ? (String) params.get("recommendId") : "";

        // 设置价格字体大小
        binding.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        binding.tvPriceUnit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
        binding.tvPriceFirst.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
        // 价格单位加粗
        binding.tvPriceUnit.setTypeface(null, Typeface.BOLD);

        // Gives the lower content area 8 dp of padding on the left and right only.
        int padding = ScreenUtil.dp2px(8);
        binding.layoutContentBottom.setPadding(padding, 0, padding, 0);

        String groupingSelect = params != null && params.get("grouping_select") instanceof String
                ? (String) params.get("grouping_select") : "";
        String groupingId = params != null && params.get("grouping_id") instanceof String
                ? (String) params.get("grouping_id") : "";

        // Only a FeedInfoData.Item is bound. Any other value leaves the card empty, with no
        // listeners set.
        if (params != null && params.get("data") instanceof FeedInfoData.Item) {
            FeedInfoData.Item item = (FeedInfoData.Item) params.get("data");
            if (item != null) {
                // Read from the original item before conversion, then passed to the survey as the
                // card type sent in the remove event.
                Integer itemType = item.getItemType();
                // Builds a new FeedCarData from the item's JSON form. Later changes to data, such
                // as the collect flag, are made to this object and not to item.
                FeedCarData data = JSON.parseObject(JSON.toJSONString(item), FeedCarData.class);

                binding.setData(data);
                // Lets onAction and onVisibilityChanged get the bound model back from the host
                // view without keeping their own reference.
                binding.getRoot().setTag(R.id.tag_module_data, data);

                if (data != null) {
                    FeedCarData.SkuBasicArea skuBasicArea = data.getSkuBasicArea();

                    // 处理收藏按钮
                    binding.ivCollect.setVisibility(View.GONE);
                    // The icon is shown only when the server asks for it, and its image reflects
                    // the current collect state. Otherwise it stays GONE with no listener.
                    if (skuBasicArea != null && skuBasicArea.isShowCollect()) {
                        binding.ivCollect.setVisibility(View.VISIBLE);
                        binding.ivCollect.setImageResource(skuBasicArea.isCarCollect() ? R.drawable.icon_new_list_add_collect_success
                                : R.drawable.icon_new_list_add_collect_fail);

                        binding.ivCollect.setOnClickListener(v -> onCollectClicked(skuBasicArea, obtainFlexTrackParams,
                                tabTitle, fromRecommendId, groupingSelect, groupingId, binding, v));
                    }

                    // 设置边距
                    int size = ScreenUtil.dp2px(feedItemMargin);
                    // These casts need leftSpace and rightSpace to sit in a LinearLayout;
                    // otherwise a ClassCastException is thrown here.
                    LinearLayout.LayoutParams leftSpaceLayoutParams = (LinearLayout.LayoutParams) binding.leftSpace.getLayoutParams();
                    leftSpaceLayoutParams.width = size;
                    binding.leftSpace.setLayoutParams(leftSpaceLayoutParams);
                    LinearLayout.LayoutParams rightSpaceLayoutParams = (LinearLayout.LayoutParams) binding.rightSpace.getLayoutParams();
                    rightSpaceLayoutParams.width = size;
                    binding.rightSpace.setLayoutParams(rightSpaceLayoutParams);

                    // Insets the survey overlay by the same margin, so it lines up with the
                    // visible card and not with the side spacers.
                    FrameLayout.LayoutParams surveyLayoutParams = (FrameLayout.LayoutParams) binding.layoutCarSurvey.getLayoutParams();
                    if (surveyLayoutParams != null) {
                        surveyLayoutParams.setMargins(size, 0, size, 0);
                    }

                    // 计算宽度
                    int screenWidthDP = DeviceUtil.getScreenWidthDP();
                    // Takes off two card margins on each of two columns, plus both outer feed
                    // margins, then halves for one column. For example, a margin of 5, a feed
                    // margin of 12 and a 360 dp screen give 44, then (360 - 44) / 2 = 158, using
                    // integer division. The value is written to item after the JSON copy, so data
                    // does not contain it.
                    int marginW = feedItemMargin * 2 * 2 + MarginHelper.getInstance().getFeedMargin() * 2;
                    item.put("totalItemWidth", (screenWidthDP - marginW) / 2);

                    // 设置背景色
                    bindSkuPicBackground(binding, data);

                    // 设置标题
                    bindMainTitle(binding, data);

                    // 功能标签
                    bindFunctionTags(binding, data);

                    // 带tag的背景色
                    setBeltTagBackground(binding, data);

                    // 设置价格
                    bindPriceArea(binding, data);

                    // 独家降价剩余时长倒计时
                    bindExclusiveCountdown(binding, data);
                }

                // 点击事件生成
                final FeedCarData finalData = data;
                final String finalTabTitle = tabTitle;
                final String finalFromRecommendId = fromRecommendId;
                final String finalGroupingSelect = groupingSelect;
                final String finalGroupingId = groupingId;
                final Integer finalPosition = position;
                // A tap reports a click event with the card's tracking data, then opens the sku's
                // jump URL with the same mti.
                binding.layoutContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (finalData != null) {
                            FeedCarData.SkuBasicArea skuBasicArea = finalData.getSkuBasicArea();
                            if (skuBasicArea != null) {
                                // Prefers the position stored by onVisibilityChanged. If that tag
                                // was never set, calling intValue on null throws, the exception is
                                // swallowed, and the render-time position stays. A negative stored
                                // position is replaced by asking the host for "pos".
                                Integer realPosition = finalPosition;
                                try {
                                    realPosition = ((Integer) binding.getRoot().getTag(R.id.tag_module_position)).intValue();
                                    if (realPosition == null || realPosition < 0) {
                                        realPosition = (Integer) obtainFlexTrackParams.invoke("pos");
                                    }
                                } catch (Exception e) {

                                }
                                // Same mti shape as the exposure report, so the click and the
                                // exposure of one slot share a position. For example, slot 3 gives
                                // a last segment of "3".
                                String pageMti = MtiTrackCarExchangeConfig.buildPageMti(
                                        PageType.INDEX_HOME_H5.getName(), "waterfall_spread", "recommend", realPosition + "");
                                Map<String, String> additionParams = new HashMap<>();
                                additionParams.put("tab", finalTabTitle);
                                additionParams.put("recommend_id", finalFromRecommendId);
                                if (!TextUtils.isEmpty(finalGroupingSelect)) {
                                    additionParams.put("grouping_select", finalGroupingSelect);
                                }
                                if (!TextUtils.isEmpty(finalGroupingId)) {
                                    additionParams.put("grouping_id", finalGroupingId);
                                }

                                // Written by shouldHandleClick or onVisibilityChanged. When
                                // neither has stored a value, it is reported as "0".
                                Object isRecommend = binding.getRoot().getTag(R.id.tag_energy_is_recommend);
                                if (isRecommend != null) {
                                    additionParams.put("is_e_recommond", isRecommend.toString());
                                } else {
                                    additionParams.put("is_e_recommond", "0");
                                }
                                // Worked out at tap time, so a countdown that has ended since the
                                // card appeared is reported as "0".
                                additionParams.put("if_show_countdown", isCountdownActive(finalData) ? "1" : "0");
                                // Filled after this card's own keys. If the helper writes any of
                                // the same keys, its values replace the ones above, while
                                // onVisibilityChanged fills first so its own keys win there.
                                FlexTrackingHelper.fillTrackingParams(additionParams, finalData);

                                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                                        .setPageInfo(PageType.INDEX_HOME_H5.getName(),
                                                PageType.INDEX_HOME_H5.getName(), GZModuleFlexApiImpl.class.getName())
                                        .setMti(pageMti)
                                        .putAll(parseTracking(finalData.getTracking()))
                                        .putAll(additionParams)
                                        .getParams());

                                // The mti is passed as the last argument, so the opened page gets
                                // the slot that was just tracked.
                                String jumpUrl = finalData.getSkuBasicArea().getJumpUrl();
                                Common.getService(OpenAPIService.class).openNativePage(context, jumpUrl, "", "",  pageMti);
                            }
                        }
                    }
                });

                // 选项上弹框
                binding.layoutCarSurvey.setOnTouchListener((v, event) -> true);
                binding.ivSurveyClose.setOnClickListener(v -> binding.layoutCarSurvey.setVisibility(View.GONE));

                // params cannot be null here because of the outer check. Any value type is
                // accepted, and showSurvey returns false for anything other than CarSurveyData.
                Object carSurveyData = params.containsKey("carSurvey") ? params.get("carSurvey") : null;
                // 设置长按响应
                binding.layoutContent.setOnLongClickListener(v -> showSurvey(carSurveyData, binding, context, data,
                        fromRecommendId, groupingSelect, groupingId, tabTitle, obtainFlexTrackParams, itemType, item, v));
            }
        }

        // Reached whether or not an item was bound, so the host receives a view on every render
        // that does not throw.
        viewResultCallback.invoke(binding.getRoot());
    }

    @Override
    public Float getVisibleRatio() {
        return 0.7f;
    }

    /**
     * Stores the energy-recommend flag on the host so the click handler can report it. A missing
     * or non-Integer value stores null, which is later reported as "0". A null host throws, and
     * the exception is swallowed.
     */
    @Override
    public boolean shouldHandleClick(@Nullable View host, @Nullable Map<String, Object> data) {
        Integer isEnergyRecommend = null;
        if (data != null && data.get("is_e_recommond") instanceof Integer) {
            isEnergyRecommend = (Integer) data.get("is_e_recommond");
        }
        try {
            host.setTag(R.id.tag_energy_is_recommend, isEnergyRecommend);
        } catch (Exception e) {
        }
        return super.shouldHandleClick(host, data);
    }

    /**
     * Hides a survey overlay left open, so a card that is attached again starts without stale
     * options.
     */
    @Override
    public void onViewAttached(@Nullable View itemRootView) {
        super.onViewAttached(itemRootView);

        View carSurveyView = itemRootView == null ? null : itemRootView.findViewById(R.id.layoutCarSurvey);
        if (carSurveyView != null && carSurveyView.getVisibility() == View.VISIBLE) {
            carSurveyView.setVisibility(View.GONE);
        }
    }


    /**
     * Handles the collect_change action sent for other cards. When car_id matches this card's clue
     * id, it updates both the model flag and the icon. For example, car_id "123" matches a clue id
     * of 123, because both are compared as strings.
     */
    @Override
    public void onAction(@Nullable View host, @NonNull String action, @Nullable Map<String, Object> data) {
        super.onAction(host, action, data);
        if ("collect_change".equals(action)) {
            try {
                String clueId = null;
                if (data != null && data.get("car_id") instanceof String) {
                    clueId = (String) data.get("car_id");
                }
                boolean isCollect = false;
                if (data != null && data.get("is_collect") instanceof Boolean) {
                    isCollect = (Boolean) data.get("is_collect");
                }
                // A null host, or a model whose clue id is null, throws inside this block, and the
                // catch below ignores it, so the action is skipped.
                Object moduleData = host.getTag(R.id.tag_module_data);
                if (moduleData instanceof FeedCarData) {
                    FeedCarData.SkuBasicArea skuBasicArea = ((FeedCarData) moduleData).getSkuBasicArea();
                    String id = skuBasicArea.getClueId().toString();
                    if (clueId != null && clueId.equals(id)) {
                        skuBasicArea.setIsCollected(isCollect ? 1 : 0);
                        ImageView ivCollect = host.findViewById(R.id.iv_collect);
                        ivCollect.setImageResource(isCollect ? R.drawable.icon_new_list_add_collect_success : R.drawable.icon_new_list_add_collect_fail);
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Runs only when the card becomes visible. It stores the latest position and the recommend
     * flag for later clicks, then reports one exposure event built from the bound model.
     */
    @Override
    public void onVisibilityChanged(@Nullable View host, int index, @Nullable Map<String, Object> data, boolean visible, long duration) {
        if (!visible) {
            return;
        }
        String tabTitle = "";
        if (data != null && data.get("tabTitle") instanceof String) {
            tabTitle = (String) data.get("tabTitle");
        }
        String fromRecommendId = "";
        if (data != null && data.get("recommendId") instanceof String) {
            fromRecommendId = (String) data.get("recommendId");
        }
        Integer isEnergyRecommend = null;
        if (data != null && data.get("is_e_recommond") instanceof Integer) {
            isEnergyRecommend = (Integer) data.get("is_e_recommond");
        }
        String groupingSelect = null;
        if (data != null && data.get("grouping_select") instanceof String) {
            groupingSelect = (String) data.get("grouping_select");
        }

        String groupingId = null;
        if (data != null && data.get("grouping_id") instanceof String) {
            groupingId = (String) data.get("grouping_id");
        }
        try {
            host.setTag(R.id.tag_energy_is_recommend, isEnergyRecommend);
            // Overwrites the render-time position, so a click after scrolling reports the index
            // the host gives now.
            host.setTag(R.id.tag_module_position, index);
            Object moduleData = host.getTag(R.id.tag_module_data);
            if (moduleData instanceof FeedCarData) {
                String pageMti = MtiTrackCarExchangeConfig.buildPageMti(
                        PageType.INDEX_HOME_H5.getName(),
                        "waterfall_spread", "recommend", index + "");
                FeedCarData finalData = (FeedCarData) moduleData;
                Map<String, String> additionParams = new HashMap<>();
                // Filled before this card's keys, so tab, recommend_id and the other keys below
                // replace any values the helper wrote for them.
                FlexTrackingHelper.fillTrackingParams(additionParams, finalData);
                additionParams.put("tab", tabTitle);
                additionParams.put("recommend_id", fromRecommendId);
                if (!TextUtils.isEmpty(groupingSelect)) {
                    additionParams.put("grouping_select", groupingSelect);
                }
                if (!TextUtils.isEmpty(groupingId)) {
                    additionParams.put("grouping_id", groupingId);
                }
                if (isEnergyRecommend != null) {
                    additionParams.put("is_e_recommond", isEnergyRecommend.toString());
                } else {
                    additionParams.put("is_e_recommond", "0");
                }
                additionParams.put("if_show_countdown", isCountdownActive(finalData) ? "1" : "0");
                // The exposure goes through reportStats, while the click path uses track, with the
                // same page info and mti shape.
                TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.INDEX_HOME_H5.getName(),
                                PageType.INDEX_HOME_H5.getName(), GZModuleFlexApiImpl.class.getName())
                        .setMti(pageMti)
                        .putAll(parseTracking(finalData.getTracking()))
                        .putAll(additionParams)
                        .getParams());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * True only when a countdown expire time exists and the expire moment from computeExpireMillis
     * is later than the device clock now. Missing data at any level gives false.
     */
    private boolean isCountdownActive(FeedCarData data) {
        boolean hasCountdown = false;
        if (data == null) {
            return false;
        }
        FeedCarData.CountdownArea ca = data.getCountdownArea();
        FeedCarData.ExclusivePriceCountdown ep = ca == null ? null : ca.getExclusivePriceCountdown();
        if (ep == null || ep.getExpireTime() == null) {
            return false;
        }
        long expireMillis = computeExpireMillis(ep);

        if (expireMillis > System.currentTimeMillis()) {
            hasCountdown = true;
        }
        return hasCountdown;
    }

    /**
     * Synchronized so concurrent register and unregister calls keep the flag and the EventBus
     * subscription in step. A second register is skipped, while an unregister always runs and
     * clears the flag.
     */
    private synchronized void setEventBusRegistered(boolean register) {
        try {
            if (register && eventBusRegistered) {
                return;
            }
            if (register) {
                eventBusRegistered = true;
                EventBusService.getInstance().registerIfAbsent(this);
            } else {
                eventBusRegistered = false;
                EventBusService.getInstance().unregister(this);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 底部右侧标签
     */
    private void bindBottomEndTag(ViewFeedCarItemBinding binding, FeedCarData data) {
        // Uses only the first bottom-right tag, and only if it has an icon URL. The image view
        // stays hidden until Glide delivers the drawable.
        if (binding == null || data == null) {
            return;
        }

        FeedCarData.SkuPicArea skuPicArea = data.getSkuPicArea();
        if (skuPicArea == null) {
            binding.ivBottomEndTag.setVisibility(View.GONE);
            return;
        }

        List<FunctionTagModel> bottomRightTag = skuPicArea.getBottomRightTag();
        FunctionTagModel tagItem = (bottomRightTag == null || bottomRightTag.isEmpty()) ? null : bottomRightTag.get(0);

        if (tagItem == null || TextUtils.isEmpty(tagItem.icon)) {
            binding.ivBottomEndTag.setVisibility(View.GONE);
            return;
        }

        // Hidden before the request, so no empty slot shows while the icon loads or if it never
        // loads.
        binding.ivBottomEndTag.setVisibility(View.GONE);

        Glide.with(binding.ivBottomEndTag)
                .load(tagItem.icon)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Fixes the height at 14 dp and keeps the icon's aspect ratio. For
                        // example, a 60 x 30 drawable gets a width of twice that height. If the
                        // drawable reports no size, it fills the parent's height with a cropped,
                        // wrap-content width.
                        ViewGroup.LayoutParams layoutParams = binding.ivBottomEndTag.getLayoutParams();
                        int intrinsicWidth = resource.getIntrinsicWidth();
                        int intrinsicHeight = resource.getIntrinsicHeight();
                        if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                            layoutParams.height = ScreenUtil.dp2px(14);
                            layoutParams.width = layoutParams.height * intrinsicWidth / intrinsicHeight;
                            binding.ivBottomEndTag.setScaleType(ImageView.ScaleType.FIT_XY);
                        } else {
                            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            binding.ivBottomEndTag.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        binding.ivBottomEndTag.setLayoutParams(layoutParams);
                        binding.ivBottomEndTag.setImageDrawable(resource);
                        binding.ivBottomEndTag.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Applies the banner gradient behind the belt tag, sets the size of the left image, and
     * switches between the left-aligned and plain text views. The left-image and text choice comes
     * only from hasLeftImage.
     */
    private void setBeltTagBackground(ViewFeedCarItemBinding binding, FeedCarData data) {
        if (binding == null || data == null) {
            return;
        }

        FeedCarData.SkuPicArea skuPicArea = data.getSkuPicArea();
        if (skuPicArea == null) {
            return;
        }

        boolean hasLeftImage = skuPicArea.hasLeftImage();

        if (skuPicArea.hasImageBottomBanner()) {
            // 横幅底部渐变背景，颜色取自 textListGradientColor（逗号分隔）
            try {
                // get(0) throws when the belt tag list is empty or null, and the outer catch only
                // prints it, leaving the background unchanged.
                FeedCarData.TagItem tagItem = skuPicArea.getBeltTag().get(0);
                if (tagItem != null && tagItem.getCustomAttrMap() != null
                        && !TextUtils.isEmpty(tagItem.getCustomAttrMap().getTextListGradientColor())) {
                    String[] split = tagItem.getCustomAttrMap().getTextListGradientColor().split(",");
                    // A single color does nothing here, because a gradient needs at least two
                    // stops. Any color string that cannot be parsed leads to the bundled bottom
                    // drawable.
                    if (!EmptyUtil.isEmptyArray(split) && split.length >= 2) {
                        try {
                            Integer[] colors = new Integer[split.length];
                            for (int i = 0; i < split.length; i++) {
                                colors[i] = Color.parseColor(split[i]);
                            }

                            // The stream API needs API 24. Older devices get the bundled drawable
                            // instead of the server colors.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                int[] intValues = Arrays.stream(colors)
                                        .mapToInt(Integer::intValue)
                                        .toArray();
                                GradientDrawable gradientDrawable = new GradientDrawable(
                                        GradientDrawable.Orientation.LEFT_RIGHT, intValues);
                                // The radii are pairs for the top-left, top-right, bottom-right
                                // and bottom-left corners, so the top stays square and the bottom
                                // two corners get a 4 dp radius.
                                gradientDrawable.setCornerRadii(
                                        new float[]{0, 0, 0, 0, ScreenUtil.dp2px(4), ScreenUtil.dp2px(4),
                                                ScreenUtil.dp2px(4), ScreenUtil.dp2px(4)});
                                binding.flBottom.setBackground(gradientDrawable);
                            } else {
                                binding.flBottom.setBackground(ResourcesCompat.getDrawable(
                                        context.getResources(), R.drawable.bg_feed_car_bottom_tg,
                                        null));
                            }
                        } catch (Exception e) {
                            binding.flBottom.setBackground(ResourcesCompat.getDrawable(
                                    context.getResources(), R.drawable.bg_feed_car_bottom_tg,
                                    null));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (hasLeftImage) {
            // 左侧图片
            try {
                ViewGroup.LayoutParams layoutParams = binding.ivLeftImage.getLayoutParams();
                int iconWidth  = skuPicArea.getBeltTag().get(0).getIconWidth();
                int iconHeight = skuPicArea.getBeltTag().get(0).getIconHeight();

                // Missing sizes fall back to 90 x 48. The width keeps a 16 dp height in
                // proportion, using integer division before the dp conversion. For example, 16 *
                // 90 / 48 = 30 dp, and 100 x 48 gives 1600 / 48 = 33 dp.
                iconWidth = iconWidth == 0 ? 90 : iconWidth;
                iconHeight = iconHeight == 0 ? 48 : iconHeight;


                // 动态计算宽度
                layoutParams.width = ScreenUtil.dp2px(16 * iconWidth / iconHeight);
                binding.ivLeftImage.setLayoutParams(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Exactly one of the two text views is visible, which depends only on whether a left image
        // exists.
        if (hasLeftImage) {
            binding.tvLeftText.setVisibility(View.VISIBLE);
            binding.tvText.setVisibility(View.GONE);
        } else {
            binding.tvLeftText.setVisibility(View.GONE);
            binding.tvText.setVisibility(View.VISIBLE);
        }

        if (hasLeftImage) {
            // 左侧图片
            try {
                ViewGroup.LayoutParams layoutParams = binding.ivLeftImage.getLayoutParams();
                int iconWidth  = skuPicArea.getBeltTag().get(0).getIconWidth();
                int iconHeight = skuPicArea.getBeltTag().get(0).getIconHeight();

                iconWidth = iconWidth == 0 ? 90 : iconWidth;
                iconHeight = iconHeight == 0 ? 48 : iconHeight;


                // 动态计算宽度
                layoutParams.width = ScreenUtil.dp2px(16 * iconWidth / iconHeight);
                binding.ivLeftImage.setLayoutParams(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 绑定价格区域
     */
    private void bindPriceArea(ViewFeedCarItemBinding binding, FeedCarData data) {
        // Fills the first-payment line. When there is content to show behind the price, it shows
        // that text or icon and uses the plain price. Otherwise it puts the price description
        // before the price. In both cases the price part at the end is colored.
        if (binding == null || data == null) {
            return;
        }

        FeedCarData.PriceArea priceArea = data.getPriceArea();
        if (priceArea == null) {
            return;
        }

        // A missing first-pay block gives an empty price, which skips the color span and leaves
        // any description as plain text.
        String priceStr = priceArea.getFristPay() == null ? "" : priceArea.getFristPay().getPriceString();
        boolean hasPriceBehind = priceArea.hasPriceBehindContent();
        View layoutPriceBehind = binding.layoutPriceBehind;
        TextView tvPriceBehind = binding.tvPriceBehind;
        String content = priceStr;

        if (hasPriceBehind) {
            layoutPriceBehind.setVisibility(View.VISIBLE);
            FeedCarData.PriceBehind priceBehind = priceArea.getPriceBehind();
            if (priceArea.shouldShowPriceBehindTextOnly() && priceBehind != null) {
                tvPriceBehind.setVisibility(View.VISIBLE);
                tvPriceBehind.setText(priceBehind.getText());
                int color;
                try {
                    // An empty server color uses the default orange string. A color string that
                    // cannot be parsed falls back to the same shade from the resources.
                    String colorStr = TextUtils.isEmpty(priceBehind.getColor()) ? "#FF4D18" : priceBehind.getColor();
                    color = Color.parseColor(colorStr);
                } catch (IllegalArgumentException e) {
                    color = ContextCompat.getColor(binding.getRoot().getContext(), R.color.rgb_ff4d18);
                }
                tvPriceBehind.setTextColor(color);
            } else {
                tvPriceBehind.setVisibility(View.GONE);
                tvPriceBehind.setText("");
            }

            if (priceArea.shouldShowPriceBehindIcon() && priceBehind != null) {
                try {
                    LinearLayout.LayoutParams ivLayoutParams = (LinearLayout.LayoutParams) binding.ivPriceCenter.getLayoutParams();
                    // Server icon sizes are halved and then converted from dp. For example, 40 x
                    // 24 becomes 20 x 12 dp. The size is applied only when both values are
                    // positive, and otherwise the layout default stays.
                    int iconW = ScreenUtil.dp2px(priceBehind.getIconWidth() / 2f);
                    int iconH = ScreenUtil.dp2px(priceBehind.getIconHeight() / 2f);
                    if (iconW > 0 && iconH > 0) {
                        ivLayoutParams.width = iconW;
                        ivLayoutParams.height = iconH;
                        binding.ivPriceCenter.setLayoutParams(ivLayoutParams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            layoutPriceBehind.setVisibility(View.GONE);
            tvPriceBehind.setVisibility(View.GONE);
            tvPriceBehind.setText("");
            boolean con = !TextUtils.isEmpty(priceArea.getPriceDesc());
            // Joins the description and price with one space. For example, "From" and "3.5" give
            // "From 3.5". With no description, the content is just the price.
            content = con ? priceArea.getPriceDesc() + " " + priceStr : priceStr;

        }


        if (!TextUtils.isEmpty(priceStr)) {
            SpannableString spannableString = new SpannableString(content);

            int color = ContextCompat.getColor(binding.getRoot().getContext(), R.color.rgb_7A5A39);

            // Colors the last priceStr.length characters, which is always the price because it
            // sits at the end of content. For "From 3.5", start = 8 - 3 = 5 and end = 8.
            int start = content.length() - priceStr.length();

            int end = content.length();

            spannableString.setSpan(
                    new ForegroundColorSpan(color),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            binding.tvPriceFirst.setText(spannableString);
        } else {
            binding.tvPriceFirst.setText(content == null ? "" : content);
        }
        // Runs after the text is set, so the width check sees the full text, including any
        // description prefix.
        applyPriceDescFallback(binding.tvPriceFirst, priceArea.getPriceDesc());
    }

    /**
     * 底部独家降价剩余时长倒计时：展示状态文案 + HH:MM:SS，按 expireTime 计算。
     */
    private void bindExclusiveCountdown(ViewFeedCarItemBinding binding, FeedCarData data) {
        // Shows a ticking HH:MM:SS countdown on the bottom strip. One Runnable, kept in a view
        // tag, reschedules itself every second while the view is attached. An attach-state
        // listener pauses and resumes it. When the time runs out, the timer stops and the expired
        // text is shown.
        if (binding == null || data == null) {
            return;
        }
        View root = binding.layoutExclusivePriceCountdown;
        // Any runnable from an earlier bind of this view is cancelled first, so two timers never
        // update the same strip.
        Runnable prevRunnable = (Runnable) root.getTag(R.id.tag_exclusive_countdown_runnable);
        if (prevRunnable != null) {
            root.removeCallbacks(prevRunnable);
            root.setTag(R.id.tag_exclusive_countdown_runnable, null);
        }

        FeedCarData.CountdownArea countdownArea = data.getCountdownArea();
        FeedCarData.ExclusivePriceCountdown ep = countdownArea == null
                ? null : countdownArea.getExclusivePriceCountdown();
        if (ep == null || ep.getExpireTime() == null) {
            root.setVisibility(View.GONE);
            return;
        }

        int defaultColor;
        try {
            // Colors the status and time text from the server, or with the default when the color
            // is empty or cannot be parsed.
            String colorStr = TextUtils.isEmpty(ep.getTextColor()) ? "#D94800" : ep.getTextColor();
            defaultColor = Color.parseColor(colorStr);
        } catch (IllegalArgumentException e) {
            defaultColor = Color.parseColor("#D94800");
        }

        binding.tvExclusivePriceCountdownStatus.setTextColor(defaultColor);
        binding.tvExclusivePriceCountdownTime.setTextColor(defaultColor);

        if (!TextUtils.isEmpty(ep.getIcon())) {
            binding.ivExclusivePriceCountdown.setVisibility(View.VISIBLE);
            binding.ivExclusivePriceCountdown.setImageURI(Uri.parse(ep.getIcon()));
        } else {
            binding.ivExclusivePriceCountdown.setVisibility(View.GONE);
        }

        root.setVisibility(View.VISIBLE);

        // The tag flag makes sure the attach-state listener is added once per view, however many
        // times the view is bound.
        if (root.getTag(R.id.tag_exclusive_countdown_listener) == null) {
            root.setTag(R.id.tag_exclusive_countdown_listener, Boolean.TRUE);
            root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(@NonNull View v) {
                    // Resumes the current runnable when the view is attached again. Removing it
                    // before posting stops a second copy from ticking alongside the first.
                    Object task = v.getTag(R.id.tag_exclusive_countdown_runnable);
                    if (task instanceof Runnable) {
                        Runnable r = (Runnable) task;
                        v.removeCallbacks(r);
                        v.post(r);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(@NonNull View v) {
                    // Stops ticking while detached. The tag is kept, so the next attach can
                    // resume.
                    Object task = v.getTag(R.id.tag_exclusive_countdown_runnable);
                    if (task instanceof Runnable) {
                        v.removeCallbacks((Runnable) task);
                    }
                }
            });
        }

        // The expire moment is fixed once per bind. Each tick measures the remaining time against
        // the current clock, so late ticks do not add drift to what is shown.
        final long expireMillis = computeExpireMillis(ep);
        final FeedCarData.ExclusivePriceCountdown exclusive = ep;
        // The one-element array keeps the Runnable instance, so it can be stored as the tag and
        // posted after it is built.
        final Runnable[] holder = new Runnable[1];
        holder[0] = new Runnable() {
            @Override
            public void run() {
                // A tick that arrives while detached does nothing. The attach listener posts it
                // again later.
                if (!root.isAttachedToWindow()) {
                    return;
                }
                long remain = expireMillis - System.currentTimeMillis();
                // On expiry it hides the time, shows the expired text (or nothing), and clears the
                // tag, so a later attach does not restart a timer that has finished.
                if (remain <= 0) {
                    binding.tvExclusivePriceCountdownTime.setVisibility(View.GONE);
                    String expiredStr = TextUtils.isEmpty(exclusive.getExpiredText())
                            ? "" : exclusive.getExpiredText();
                    binding.tvExclusivePriceCountdownStatus.setText(expiredStr);
                    root.removeCallbacks(this);
                    root.setTag(R.id.tag_exclusive_countdown_runnable, null);
                    return;
                }
                binding.tvExclusivePriceCountdownTime.setVisibility(View.VISIBLE);
                String anonStr = TextUtils.isEmpty(exclusive.getOngoingText())
                        ? "" : exclusive.getOngoingText();
                binding.tvExclusivePriceCountdownStatus.setText(anonStr);
                binding.tvExclusivePriceCountdownTime.setText(formatCountdown(remain));
                // Reschedules the same instance about once per second. The shown value is
                // recomputed each time, so a late tick only makes the display skip a second.
                root.postDelayed(this, 1000L);
            }
        };
        root.setTag(R.id.tag_exclusive_countdown_runnable, holder[0]);
        root.post(holder[0]);
    }

    /**
     * Returns 0 when there is no expire time. With a current time it adds (expire minus current)
     * to the device clock. For example, expire 1000 and current 400 give now + 600. Without a
     * current time the expire value is returned unchanged.
     */
    private static long computeExpireMillis(FeedCarData.ExclusivePriceCountdown ep) {
            Long expireMillis;

            Long expireSeconds = ep.getExpireTime();
            Long currentTimeSeconds = ep.getCurrentTime();
            if (expireSeconds == null) {
                return 0;
            }
            if (currentTimeSeconds != null) {
                long endTime = expireSeconds - currentTimeSeconds;
                long endTimeMillis = System.currentTimeMillis() + endTime;
                expireMillis = endTimeMillis;
            } else {
                expireMillis = expireSeconds;
            }
            return expireMillis;
    }

    /**
     * Negative input counts as 0. Hours are not capped, so 3,725,400 ms gives 3725 s, shown as
     * "01:02:05", and 100 hours shows as "100:00:00". Locale.US keeps the digits ASCII.
     */
    private static String formatCountdown(long millisLeft) {
        long totalSec = millisLeft < 0 ? 0 : millisLeft / 1000L;
        long hours = totalSec / 3600L;
        long minutes = (totalSec % 3600L) / 60L;
        long seconds = totalSec % 60L;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * If the bound price line is wider than its view, it is replaced with just the description.
     * The check runs in a posted task, after the view has had a chance to be measured.
     */
    private static void applyPriceDescFallback(TextView tvPriceFirst, String priceDesc) {
        if (TextUtils.isEmpty(priceDesc)) {
            return;
        }

        // The text is read now, before posting, so the measurement uses the text set by
        // bindPriceArea, even if the view changes before the task runs.
        String originalText = tvPriceFirst.getText().toString();
        if (TextUtils.isEmpty(originalText)) {
            return;
        }

        tvPriceFirst.post(() -> {
            Paint paint = tvPriceFirst.getPaint();
            float textWidth = paint.measureText(originalText);
            int maxWidth = tvPriceFirst.getMeasuredWidth();
            if (textWidth > maxWidth) {
                tvPriceFirst.setText(priceDesc);
            }
        });
    }

    /**
     * 设置标题和标题后标签
     *
     * @param binding {@link ViewFeedCarItemBinding}
     * @param data    {@link FeedCarData}
     */
    private void bindMainTitle(ViewFeedCarItemBinding binding, FeedCarData data) {
        // Sets the title size and scales each title tag icon to a height of 26. It then sets plain
        // text when there are no tags, or loads the tag images and sets the built spannable
        // through a callback.
        if (binding == null || data == null) {
            return;
        }

        FeedCarData.SkuBasicArea skuBasicArea = data.getSkuBasicArea();
        if (skuBasicArea == null) {
            return;
        }

        // 设置标题字体大小 13SP
        binding.tvMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);

        // 标题标签图标按高度 26 等比缩放
        List<ImageTagItem> titleTag = skuBasicArea.getTitleTag();
        if (titleTag != null && titleTag.size() > 0) {
            List<ImageTagItem> tagItemList = new ArrayList<>();
            for (int i = 0; i < titleTag.size(); i++) {
                ImageTagItem tagItem = titleTag.get(i);
                int iconWidth = tagItem.iconWidth;
                int iconHeight = tagItem.iconHeight;
                if (iconWidth > 0 && iconHeight > 0) {
                    // Scales the width to match a height of 26 with integer division. For example,
                    // 60 x 30 becomes 52 x 26. The tag objects are changed in place, but a second
                    // pass on the same data gives the same sizes again, since 52 * 26 / 26 = 52.
                    // Sizes that are not positive are left alone.
                    tagItem.iconWidth = iconWidth * 26 / iconHeight;
                    tagItem.iconHeight = 26;
                }
                tagItemList.add(tagItem);
            }
            skuBasicArea.setTitleTag(tagItemList);
        }

        // 加载带标签的标题
        if (EmptyUtil.isEmpty(skuBasicArea.getTitleTag())) {
            binding.tvMainTitle.setText(skuBasicArea.getMainTitle());
        } else {
            SpannableStringUtils.loadTagsWithImages(
                    skuBasicArea.getMainTitle(),
                    skuBasicArea.getTitleTag(),
                    spannable -> setMainTitleSpannable(binding, spannable)
            );
        }
    }

    private static void setMainTitleSpannable(ViewFeedCarItemBinding binding, SpannableStringBuilder spannable) {
        binding.tvMainTitle.setText(spannable);
    }

    /**
     * 生成选项布局
     *
     * @param context         上下文
     * @param carSurveyOption 选项对象
     * @return 选项布局
     */
    private View createSurveyOptionView(Context context, FeedInfoData.CarSurveyOption carSurveyOption) {
        // Returns null for a null option, and showSurvey skips it, so it takes up no row.
        if (carSurveyOption == null) {
            return null;
        }

        ViewFeedCarSurveryOptionItemBinding binding = ViewFeedCarSurveryOptionItemBinding.inflate(LayoutInflater.from(context), null, false);

        binding.tvDesc.setText(carSurveyOption.getDesc());
        return binding.getRoot();
    }

    /**
     * 问卷选项点击：上报选项、埋点、提示，并按需移除卡片
     *
     * @param carSurveyData    问卷数据
     * @param surveyOptionItem 被点击选项对象
     * @param carData          车辆数据
     * @param emitCode         卡片类型
     * @param item             item数据
     */
    private void onSurveyOptionSelected(FeedInfoData.CarSurveyData carSurveyData, FeedInfoData.CarSurveyOption surveyOptionItem, FeedCarData carData, String fromRecommendId, String groupingSelect, String tabTitle, String groupingId, Function1<? super String, ?> obtainFlexTrackParams, Integer emitCode, FeedInfoData.Item item, ViewFeedCarItemBinding binding, View view) {
        // 提交问卷结果
        submitSurvey(carSurveyData, surveyOptionItem, carData);
        // Sends the chosen option as the selected value through the click-style tracking path,
        // since isShow is false.
        trackSurveyFeedback(carData, fromRecommendId, groupingSelect, tabTitle, groupingId, (Integer) obtainFlexTrackParams.invoke("pos"), false, surveyOptionItem.getDesc());

        // 弹出Toast
        String toast = carSurveyData.getToast();
        if (!TextUtils.isEmpty(toast)) {
            ToastUtil.showSuccess(toast);
        }

        // 发送事件
        if ("remove".equalsIgnoreCase(surveyOptionItem.getAction())) {
            EventBusService.getInstance().post(new HomeFeedItemRemoveEvent(emitCode, item.getUUID().toString(), (Integer) obtainFlexTrackParams.invoke("pos")));
        }
        // The overlay closes for every option, whether or not the card is removed.
        binding.layoutCarSurvey.setVisibility(View.GONE);
    }

    /**
     * 上报问卷选项
     *
     * @param carSurveyData    问卷选项数据
     * @param surveyOptionItem 被选中的选项
     * @param carData          车辆数据
     */
    private void submitSurvey(FeedInfoData.CarSurveyData carSurveyData, FeedInfoData.CarSurveyOption surveyOptionItem, FeedCarData carData) {
        // Sends one answer for the chosen option. The option id is the survey id, and the card's
        // clue id, or "" when it is missing, is the answer title. A null option sends nothing.
        if (surveyOptionItem == null) {
            return;
        }

        // 生成请求参数
        SurveyCollectView.SurveyGroupModel request = new SurveyCollectView.SurveyGroupModel();

        request.surveyId = surveyOptionItem.getId(); // 问卷唯一标识
        request.needLogin = false; // 是否需要登录
        request.clueSource = ""; // 线索来源
        request.deviceId = DeviceInfoManager.getInstance().getDeviceId(); // 设备id
        request.cityId = Common.getService(CityService.class).getSelectedCityId(); // 城市id
        request.osv = DeviceInfoManager.getInstance().getSystemVersion(); // 设备os版本
        request.model = DeviceInfoManager.getInstance().getModel(); // 手机型号
        request.versionId = DeviceInfoManager.getInstance().getVersionName(); // 应用版本
        request.sourceFrom = "app"; // 来源

        List<SurveyCollectView.AnswerModel> answers = new ArrayList<>();
        SurveyCollectView.AnswerModel answer = new SurveyCollectView.AnswerModel();

        answer.type = carSurveyData.getType();
        answer.title = carData != null && carData.getSkuBasicArea() != null &&
                carData.getSkuBasicArea().getClueId() != null ? carData.getSkuBasicArea().getClueId().toString() : "";
        answer.answer = surveyOptionItem.getDesc();
        answers.add(answer);

        request.answerList = answers;


        // The result goes into the shared surveyResult field, which is reused for every survey
        // submitted by this instance.
        RequestHelper.submitSurveyGroup(request, surveyResult);
    }

    /**
     * Builds the survey tracking parameters once. isShow true reports the overlay appearing
     * through reportStats, and false reports a chosen option through track. "selected" is added
     * only when feedback is not empty.
     */
    private void trackSurveyFeedback(FeedCarData finalData, String fromRecommendId, String groupingSelect, String tabTitle, String groupingId, int position, boolean isShow, String feedback) {
        try {
            String pageMti = MtiTrackCarExchangeConfig.buildPageMti(
                    PageType.INDEX_HOME_H5.getName(),
                    "feedback", "car", position + "");
            Map<String, String> trackParams = new HashMap<>();
            FlexTrackingHelper.fillTrackingParams(trackParams, finalData);
            trackParams.put("tab", tabTitle);
            trackParams.put("recommend_id", fromRecommendId);
            if (!TextUtils.isEmpty(groupingSelect)) {
                trackParams.put("grouping_select", groupingSelect);
            }
            if (!TextUtils.isEmpty(groupingId)) {
                trackParams.put("grouping_id", groupingId);
            }
            if (!TextUtils.isEmpty(feedback)) {
                trackParams.put("selected", feedback);
            }
            if (isShow) {
                TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.INDEX_HOME_H5.getName(),
                                PageType.INDEX_HOME_H5.getName(), GZModuleFlexApiImpl.class.getName())
                        .setMti(pageMti)
                        .putAll(parseTracking(finalData.getTracking()))
                        .putAll(trackParams)
                        .getParams());
            } else {
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.INDEX_HOME_H5.getName(),
                                PageType.INDEX_HOME_H5.getName(), GZModuleFlexApiImpl.class.getName())
                        .setMti(pageMti)
                        .putAll(parseTracking(finalData.getTracking()))
                        .putAll(trackParams)
                        .getParams());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示问卷选项
     *
     * @param carSurveyData   问卷选项数据
     * @param binding         卡片视图
     * @param context         上下文
     * @param carData         车辆数据
     * @param fromRecommendId 推荐id
     * @param groupingSelect  分组选择
     * @param groupingId      分组id
     * @param tabTitle        tab名称
     * @param emitCode        卡片类型
     * @param item            item数据
     * @return 是否显示成功
     */
    private boolean showSurvey(Object carSurveyData, ViewFeedCarItemBinding binding,
                               Context context, FeedCarData carData, String fromRecommendId, String groupingSelect, String groupingId, String tabTitle, Function1<? super String, ?> obtainFlexTrackParams, Integer emitCode, FeedInfoData.Item item, View view) {
        // Rebuilds the overlay with up to four options and shows it. It first hides the overlay
        // last opened by this instance, then records the new one and reports its exposure. It
        // returns true only after all of this succeeds; a missing survey or an empty option list
        // gives false.
        try {
            if (carSurveyData == null || !(carSurveyData instanceof FeedInfoData.CarSurveyData)) {
                return false;
            }

            FeedInfoData.CarSurveyData surveyData = (FeedInfoData.CarSurveyData) carSurveyData;
            List<FeedInfoData.CarSurveyOption> optionList = surveyData.getOptionList();
            if (optionList == null || optionList.size() <= 0) {
                return false;
            }

            // Caps the rows at four. For example, six options show the first four.
            int size = Math.min(optionList.size(), 4);
            binding.layoutSurveyContent.removeAllViews();
            for (int i = 0; i < size; i++) {
                FeedInfoData.CarSurveyOption option = optionList.get(i);
                View itemView = createSurveyOptionView(context, option);
                if (itemView != null) {
                    itemView.setOnClickListener(v -> onSurveyOptionSelected(surveyData, option, carData, fromRecommendId,
                            groupingSelect, tabTitle, groupingId, obtainFlexTrackParams, emitCode, item, binding, v));
                    binding.layoutSurveyContent.addView(itemView);
                }
            }

            // 隐藏上一次显示的问卷
            View previousView = this.previousSurveyView == null ? null : this.previousSurveyView.get();
            if (previousView != null && previousView.getVisibility() == View.VISIBLE) {
                previousView.setVisibility(View.GONE);
            }

            binding.layoutCarSurvey.setVisibility(View.VISIBLE);
            this.previousSurveyView = new SoftReference<>(binding.layoutCarSurvey);
            trackSurveyFeedback(carData, fromRecommendId, groupingSelect, tabTitle, groupingId, (Integer) obtainFlexTrackParams.invoke("pos"), true, null);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Does nothing for an empty clue id or when the network check fails. In those cases no request
     * is made here and the observer gets no value from this call.
     */
    private void addCollect(String clueId, MutableLiveData<Resource<ModelNoData>> collectionObserver) {
        if (TextUtils.isEmpty(clueId)) {
            return;
        }
        if (AppUtil.checkNetworkAvailable()) {
            Map<String, String> params = new HashMap<>();
            params.put("clueId", clueId);
            params.put("sourceType", "10");
            new RepositoryAddCollect().addCollect(collectionObserver, params);
        }
    }

    /**
     * Same guards as addCollect: no request for an empty id or when the network is unavailable.
     */
    private void removeCollect(String clueId, MutableLiveData<Resource<ModelNoData>> collectionObserver) {
        if (TextUtils.isEmpty(clueId)) {
            return;
        }
        if (AppUtil.checkNetworkAvailable()) {
            Map<String, String> params = new HashMap<>();
            params.put("clueId", clueId);
            new RepositoryRemoveCollect().removeCollect(collectionObserver, params);
        }
    }


    /**
     * Holds at most one collect request waiting for login. A newer click made while logged out
     * replaces the older one.
     */
    private Runnable pendingLoginAction = null;
    /**
     * Read and written by setEventBusRegistered to avoid a second EventBus registration.
     */
    private boolean eventBusRegistered = false;

    /**
     * Runs on the main thread. It replays the pending action only for logins started from the
     * collect source, and clears it afterwards, so the action runs once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LoginEvent loginEvent) {
        if (loginEvent != null) {
            if (loginEvent.mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_FEED_VIDEO_COLLECT && pendingLoginAction != null) {
                // The replay enters toggleCollect again, now logged in, so it sends the request
                // and unregisters from EventBus.
                pendingLoginAction.run();
                pendingLoginAction = null;
            }
        }
    }

    /**
     * Marks the card and model as collected after the server confirms the add.
     */
    private static void onCollectSuccess(ViewFeedCarItemBinding binding, FeedCarData.SkuBasicArea skuBasicArea) {
        binding.ivCollect.setImageResource(R.drawable.icon_new_list_add_collect_success);
        skuBasicArea.setIsCollected(1);
        Common.getService(CityService.class).saveCityChoice(
                "collectionCar", "app_index_native", false);
    }

    /**
     * Used as the callback for a successful removal. It resets the icon and model to not
     * collected.
     */
    private static void onCollectFailure(ViewFeedCarItemBinding binding, FeedCarData.SkuBasicArea mSkuBasicArea) {
        binding.ivCollect.setImageResource(R.drawable.icon_new_list_add_collect_fail);
        mSkuBasicArea.setIsCollected(0);
    }


    /**
     * Ignores taps within 800 ms of the last accepted one. For example, taps at 1000, 1500 and
     * 1900 ms give gaps of 500 (ignored) and 900 (accepted). Only accepted taps move the
     * timestamp.
     */
    private void onCollectClicked(FeedCarData.SkuBasicArea skuBasicArea, Function1<? super String, ?> obtainFlexTrackParams, String tabTitle, String fromRecommendId, String groupingSelect, String groupingId, ViewFeedCarItemBinding binding, View view) {
        long nowMs = System.currentTimeMillis();
        if (nowMs - this.lastCollectClickTime < 800) {
            return;
        }
        this.lastCollectClickTime = nowMs;

        // The direction is chosen from the model's state at tap time: a collected car is removed,
        // and any other car is added.
        boolean isCollect = skuBasicArea.isCarCollect();
        // 收藏，取消收藏
        toggleCollect(isCollect, (Integer) obtainFlexTrackParams.invoke("pos"),
                tabTitle, skuBasicArea.getClueId() + "", fromRecommendId, groupingSelect,
                groupingId
                , () -> {
                    onCollectSuccess(binding, skuBasicArea);
                }, () -> {
                    onCollectFailure(binding, skuBasicArea);
                });

    }
    /**
     * Tracks the action first (type "2" to remove, "1" to add), then checks the login, then sends
     * the request. When the call is replayed after login, the tracking event is sent a second
     * time.
     */
    private void toggleCollect(boolean collect, int pos, String tabTitle, String carId, String fromRecommendId, String groupingSelect, String groupingId,
                               Runnable collectSuccess, Runnable cancelCollectSuccess) {
        // 埋点
        String pageMti = MtiTrackCarExchangeConfig.buildPageMti(
                PageType.INDEX_HOME_H5.getName(),
                "waterfall_spread", "collect", pos + "");
        Map<String, String> params = new HashMap<>();
        params.put("tab", tabTitle);
        params.put("carid", carId);
        params.put("recommend_id", fromRecommendId);
        if (!TextUtils.isEmpty(groupingSelect)) {
            params.put("grouping_select", groupingSelect);
        }
        if (!TextUtils.isEmpty(groupingId)) {
            params.put("grouping_id", groupingId);
        }
        params.put("type", collect ? "2" : "1");
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.INDEX_HOME_H5.getName(),
                        PageType.INDEX_HOME_H5.getName(), FeedCarViewImpl.class.getName())
                .setMti(pageMti)
                .putAll(params)
                .getParams());

        // 未登录，先登录
        if (!Common.getService(UserService.class).getUserData().isLogin()) {
            // Registers before starting login, so the login event can reach onEventMainThread and
            // replay this call.
            setEventBusRegistered(true);
            // 登录成功后继续收藏操作
            pendingLoginAction = () -> {
                toggleCollect(collect, pos, tabTitle, carId, fromRecommendId, groupingSelect, groupingId, collectSuccess, cancelCollectSuccess);
                // Unregisters after the replay has started the request. No other code unregisters
                // it when login is abandoned.
                setEventBusRegistered(false);
            };
            Common.getService(UserService.class).startLoginActivity(
                    Common.getInstance().getCurrentActivity(), UserService
                            .LoginSourceConfig.LOGIN_FROM_FEED_VIDEO_COLLECT,
                    "feed_home_collect");
            return;
        }

        if (collect) {
            MutableLiveData<Resource<ModelNoData>> cancelCollectionObserver;
            cancelCollectionObserver = new MutableLiveData<>();
            // A new LiveData is created for each request. Status 2 is success, -1 shows the server
            // message or a default, and -2 shows a no-network hint. Any other status is ignored.
            cancelCollectionObserver.observeForever(new BaseObserver<Resource<ModelNoData>>() {
                @Override
                protected void onChangedImpl(@NonNull Resource<ModelNoData> resource) {
                    switch (resource.status) {
                        case 2:
                            ToastUtil.showSuccessOptional("取消收藏成功", false);
                            if (cancelCollectSuccess != null) {
                                cancelCollectSuccess.run();
                            }
                            // Broadcasts the removal with the car id, so other subscribers can
                            // update their copy of the collect state.
                            EventBusService.getInstance().post(
                                    new CollectionEvent(carId, false,
                                            false, 0));
                            break;
                        case -1:
                            String msg = !TextUtils.isEmpty(resource.message) ? resource.message :
                                    "取消收藏失败";
                            ToastUtil.showFailed(msg);
                            break;
                        case -2:
                            ToastUtil.showHint("无网络连接");
                            break;
                    }
                }
            });
            // 取消收藏
            removeCollect(carId, cancelCollectionObserver);
        } else {
            MutableLiveData<Resource<ModelNoData>> collectionObserver;
            collectionObserver = new MutableLiveData<>();
            collectionObserver.observeForever(new BaseObserver<Resource<ModelNoData>>() {
                @Override
                protected void onChangedImpl(@NonNull Resource<ModelNoData> resource) {
                    switch (resource.status) {
                        case 2:
                            ToastUtil.showSuccessOptional("添加收藏成功", false);
                            if (collectSuccess != null) {
                                collectSuccess.run();
                            }
                            EventBusService.getInstance().post(
                                    new CollectionEvent(carId, true,
                                            false, 1));
                            break;
                        case -1:
                            String msg = !TextUtils.isEmpty(resource.message) ? resource.message :
                                    "收藏失败";
                            ToastUtil.showFailed(msg);
                            break;
                        case -2:
                            ToastUtil.showHint("无网络连接");
                            break;
                    }
                }
            });
            // 添加收藏
            addCollect(carId, collectionObserver);
        }
    }

    /**
     * Replaces the tags when the layout has none yet, when the new list is empty, when the counts
     * differ, or when any non-empty old icon differs from the new one at the same index. For
     * example, old [a, b] and new [a, c] rebind at index 1, while equal icons keep the current
     * views.
     */
    private void bindTagLayout(FunctionTagsLayout layout, List<FunctionTagModel> modelList) {
        layout.setTagInternalSpacing(5f);
        List<FunctionTagModel> header = layout.getTagList();
        if (EmptyUtil.isEmpty(header) || EmptyUtil.isEmpty(modelList)
                || header.size() != modelList.size()) {
            layout.setHomeTagList(modelList);
            return;
        }
        for (int i = 0; i < modelList.size(); i++) {
            String newIcon = modelList.get(i).icon;
            String oldIcon = header.get(i).icon;
            // An empty old icon is not compared, so that position alone never causes a rebind.
            if (!TextUtils.isEmpty(oldIcon) && !oldIcon.equals(newIcon)) {
                layout.setHomeTagList(modelList);
                return;
            }
        }
    }

    /**
     * Binds the top-left, top-right and bottom-left tag rows, then the image tag at the bottom
     * right. Nothing changes when the model has no picture area.
     */
    private void bindFunctionTags(ViewFeedCarItemBinding binding, FeedCarData data) {
        if (binding == null || data == null) {
            return;
        }

        FeedCarData.SkuPicArea skuPicArea = data.getSkuPicArea();
        if (skuPicArea == null) {
            return;
        }

        bindTagLayout(binding.layoutFunctionTag, skuPicArea.getTopLeftTag());

        bindTagLayout(binding.layoutTagTopRight, skuPicArea.getTopRightTag());
        bindTagLayout(binding.layoutTagBottomLeft, skuPicArea.getBottomLeftTag());

        // 底部右侧标签
        bindBottomEndTag(binding, data);
    }

    /**
     * Uses the default card drawable when there is no picture area, no colors, or a color that
     * cannot be parsed. Otherwise it draws a solid color, or a bottom-left to top-right gradient
     * of the first two colors, with extra colors ignored.
     */
    private void bindSkuPicBackground(ViewFeedCarItemBinding binding, FeedCarData data) {
        if (binding == null || data == null) {
            return;
        }

        if (binding.flSkuPicContainer == null) {
            return;
        }

        FeedCarData.SkuPicArea skuPicArea = data.getSkuPicArea();
        if (skuPicArea == null) {
            binding.flSkuPicContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_feed_car));
            return;
        }

        List<String> gradientsBgColor = skuPicArea.getGradientsBgColor();
        if (EmptyUtil.isEmpty(gradientsBgColor)) {
            binding.flSkuPicContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_feed_car));
            return;
        }

        try {
            GradientDrawable gradientDrawable;
            if (gradientsBgColor.size() >= 2) {
                int startColor = Color.parseColor(gradientsBgColor.get(0));
                int endColor = Color.parseColor(gradientsBgColor.get(1));
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR,
                        new int[]{startColor, endColor});
            } else {
                int startColor = Color.parseColor(gradientsBgColor.get(0));
                gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(startColor);
            }

            // Every corner gets the same radius from the dimension resource, with a 1 dp white
            // stroke drawn on top.
            int radius = context.getResources().getDimensionPixelSize(R.dimen.ds8);
            gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius,
                    radius, radius, radius});
            gradientDrawable.setStroke(ScreenUtil.dp2px(1), Color.parseColor("#FFFFFF"));
            binding.flSkuPicContainer.setBackground(gradientDrawable);
        } catch (Exception e) {
            binding.flSkuPicContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_feed_car));
        }
    }

    /**
     * Flattens the tracking object's JSON into string values, with nested objects kept as their
     * JSON text. A null input throws, and an empty map is returned. A null value stops the loop
     * part way, keeping the entries added before it.
     */
    private Map<String, String> parseTracking(Object trackingData) {
        Map<String, String> map = new HashMap<>();

        try {
            JSONObject jsonObject = JSON.parseObject(trackingData.toString());
            Set<Map.Entry<String, Object>> entries = jsonObject.entrySet();
            for (Map.Entry<String, Object> entry : entries) {
                map.put(entry.getKey(), entry.getValue().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
