/*
 * Builds a single-image feed card from a data map, sizes it for either a banner slot or a regular
 * two-column feed slot, and reports exposure and click tracking for it. handleRoute stores the
 * item margin that bindFeedItem later uses for spacing and widths, so it is expected to run before
 * render. render inflates the layout, reads the position and banner flags from the map and hands
 * the rest to bindFeedItem. bindFeedItem parses the item, stores it and its item type as view
 * tags, and attaches a click handler. onVisibilityChanged reads those tags back to report an
 * exposure, so a card whose binding failed before tagging reports nothing.
 */
package com.cylavik.home.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.cylavik.gzflexbox.bridge.flexapimpl.DeviceUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.flexbox.flexapimpl.GZModuleFlexApiImpl;
import com.torsavex.cylavik.bls.flexbox.flexapimpl.MarginHelper;
import com.google.gson.Gson;
import com.cylavik.home.IPieceView;
import com.cylavik.home.R;
import com.cylavik.home.databinding.ViewFeedSimpleImageBinding;
import com.cylavik.home.entry.FeedSimpleImageData;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Route(path = "/home/feedSimpleImage")
public class FeedSimpleImageImpl extends IPieceView {

    /**
     * One parser is reused by every bindFeedItem call to turn the re-serialised item map into
     * FeedSimpleImageData.
     */
    private Gson gson = new Gson();
    /**
     * Item margin in dp, set only by handleRoute. It stays 0 until handleRoute runs and is 5 when
     * the route gives no value.
     */
    private int feedItemMargin;

    @Override
    public void render(@NonNull Context context, @NonNull Function1<? super String, ?> onAction, @Nullable Map<String, Object> data, @NonNull Function1<? super View, Unit> result) {

        // Inflated without a parent, so the root gets no layout params from a container until the
        // caller attaches it.
        ViewFeedSimpleImageBinding binding = ViewFeedSimpleImageBinding.inflate(LayoutInflater.from(context), null, false);

        // Position falls back to 0 when the map is null, lacks the key or holds a non-Integer. It
        // becomes the index used in the "ad" mti of the click event.
        Integer position = 0;
        if (data != null && data.get("position") instanceof Integer) {
            position = (Integer) data.get("position");
        }

        Boolean banner = false;
        if (data != null && data.get("banner") instanceof Boolean) {
            banner = (Boolean) data.get("banner");
        }
        // Any binding failure, such as a missing imgRatio query parameter, is printed and
        // swallowed. The root is still delivered, possibly only partly bound.
        try {
            bindFeedItem(data, binding, position != null ? position : 0, Boolean.TRUE.equals(banner));
        } catch (Exception e) {
            e.printStackTrace();
        }
        result.invoke(binding.getRoot());
    }

    @Override
    public Float getVisibleRatio() {
        // A fixed ratio of 0.7 is returned to the caller, whatever the data map holds.
        return 0.7f;
    }


    @Override
    public void onVisibilityChanged(@Nullable View view, int index, @Nullable Map<String, Object> data, boolean visible, long total) {
        // Only appearance events are tracked; a card becoming hidden reports nothing.
        if (!visible) {
            return;
        }

        try {
            Boolean banner = false;
            if (data != null && data.get("banner") instanceof Boolean) {
                banner = (Boolean) data.get("banner");
            }

            Boolean isBanner = Boolean.TRUE.equals(banner);

            Integer pagePosition = 0;
            if (data != null && data.get("pagePosition") instanceof Integer) {
                pagePosition = (Integer) data.get("pagePosition");
            }
            // Falling back to 0 makes String.valueOf below yield "0" rather than "null".
            pagePosition = pagePosition != null ? pagePosition : 0;

            // bindFeedItem writes these tags. If parsing never reached that point, itemData is not
            // a FeedSimpleImageData and nothing is reported.
            Object itemData = view.getTag(R.id.tag_module_data);

            Object itemType = view.getTag(R.id.tag_item_type);
            if (itemData instanceof FeedSimpleImageData) {

                FeedSimpleImageData feedSimpleImageData = (FeedSimpleImageData) itemData;
                // Banner cards are keyed by page position under "rolling", and regular cards by
                // the caller's index under "ad". For example, index 3 gives "3" as the last mti
                // argument.
                String mti = isBanner ?
                        MtiTrackCarExchangeConfig.buildPageMti(PageType.INDEX_HOME_H5.getName(),
                                "waterfall", "rolling", String.valueOf(pagePosition))
                        : MtiTrackCarExchangeConfig.buildPageMti(PageType.INDEX_HOME_H5.getName(),
                        "waterfall", "ad", String.valueOf(index));


                // A null unique key or tracking value is sent as an empty string. Title and ad id
                // pass through as the item returns them.
                TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.INDEX_HOME_H5.getName(), PageType.INDEX_HOME_H5.getName(), GZModuleFlexApiImpl.class.getName())
                        .setMti(mti)
                        .put("card_type", itemType == null ? "" : itemType.toString())
                        .put("title", feedSimpleImageData.getTitle())
                        .put("ad_id", feedSimpleImageData.getAdId())
                        .put("uniqueKey", feedSimpleImageData.getUniqueKey() == null ? "" : feedSimpleImageData.getUniqueKey())
                        .put("tracking", feedSimpleImageData.getTracking() != null ? feedSimpleImageData.getTracking() : "")
                        .getParams());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Chooses which image view is shown, parses the item, tags the root for exposure tracking,
     * sizes the spacers and the image, and installs the click handler. index is the render
     * position and banner selects the full-width layout. Steps after tagging can throw; render
     * catches them.
     */
    private void bindFeedItem(Map<String, Object> data, ViewFeedSimpleImageBinding binding, int index, boolean banner) {

        // Only one image view is visible at a time; the hidden one keeps its old layout params.
        if (banner) {
            binding.draweeIcon.setVisibility(View.GONE);
            binding.bannerDraweeIcon.setVisibility(View.VISIBLE);
        } else {
            binding.bannerDraweeIcon.setVisibility(View.GONE);
            binding.draweeIcon.setVisibility(View.VISIBLE);
        }

        Integer pagePosition = 0;
        if (data != null && data.get("pagePosition") instanceof Integer) {
            pagePosition = (Integer) data.get("pagePosition");
        }
        pagePosition = pagePosition != null ? pagePosition : 0;

        // Without a nested "data" map nothing else is bound: no image, no tags and no click
        // handler.
        if (data != null && data.get("data") instanceof Map) {
            Map itemData = (Map) data.get("data");
            // The map is serialised and then parsed by Gson to build the typed item.
            String feedSimpleImageStr = JsonUtil.toJson(itemData);
            FeedSimpleImageData feedSimpleImageData = gson.fromJson(feedSimpleImageStr, FeedSimpleImageData.class);

            binding.setImageUrl(feedSimpleImageData.getImageUrl());
            // Tags are set before the sizing below, so exposure tracking still finds the item if
            // imgRatio parsing fails later.
            binding.getRoot().setTag(R.id.tag_module_data, feedSimpleImageData);
            binding.getRoot().setTag(R.id.tag_item_type, feedSimpleImageData.getItemType());

            LinearLayout.LayoutParams leftLayoutParams = (LinearLayout.LayoutParams) binding.leftSpace.getLayoutParams();
            // Banner cards shrink both side spacers to 0. Regular cards use feedItemMargin dp on
            // each side, for example 5 dp with the default.
            leftLayoutParams.width = banner ? 0 : ScreenUtil.dip2px(feedItemMargin);
            binding.leftSpace.setLayoutParams(leftLayoutParams);

            LinearLayout.LayoutParams rightLayoutParams = (LinearLayout.LayoutParams) binding.rightSpace.getLayoutParams();
            rightLayoutParams.width = banner ? 0 : ScreenUtil.dip2px(feedItemMargin);
            binding.rightSpace.setLayoutParams(rightLayoutParams);

            Uri uri = Uri.parse((String) data.get("router"));
            // imgRatio is width divided by height, taken from the router URL. A missing or
            // non-numeric value throws and ends binding here, leaving the image unsized and no
            // click handler set.
            float imgRatio = Float.parseFloat(uri.getQueryParameter("imgRatio"));

            if (banner) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.bannerDraweeIcon.getLayoutParams();
                // Half the screen width after four item margins and two feed margins, for example
                // (360 - 5*4 - 10*2) / 2.0 = 160 dp. The height is the pixel width divided by
                // imgRatio, so 480 px at ratio 0.8 gives 600 px.
                float itemWidth = (DeviceUtil.getScreenWidthDP() - (feedItemMargin * 4) - (MarginHelper.getInstance().getFeedMargin() * 2)) / 2.0f;
                layoutParams.width = ScreenUtil.dip2px(itemWidth);
                layoutParams.height = (int) (layoutParams.width / imgRatio);
                binding.bannerDraweeIcon.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.draweeIcon.getLayoutParams();
                float itemWidth = (DeviceUtil.getScreenWidthDP() - (feedItemMargin * 4) - (MarginHelper.getInstance().getFeedMargin() * 2)) / 2.0f;
                layoutParams.width = ScreenUtil.dip2px(itemWidth);
                layoutParams.height = (int) (layoutParams.width / imgRatio);
                binding.draweeIcon.setLayoutParams(layoutParams);
            }

            // Copied into an effectively final local so the anonymous listener can capture it.
            Integer finalPagePosition = pagePosition;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the same mti rule as onVisibilityChanged, so a card's click and
                    // exposure events share one mti.
                    String mti = banner ?
                            MtiTrackCarExchangeConfig.buildPageMti(PageType.INDEX_HOME_H5.getName(),
                                    "waterfall", "rolling", String.valueOf(finalPagePosition))
                            : MtiTrackCarExchangeConfig.buildPageMti(PageType.INDEX_HOME_H5.getName(),
                            "waterfall", "ad", String.valueOf(index));

                    TrackingHelper.track(new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.INDEX_HOME_H5.getName(), PageType.INDEX_HOME_H5.getName(), GZModuleFlexApiImpl.class.getName())
                            .setMti(mti)
                            .put("card_type", "" + feedSimpleImageData.getItemType())
                            .put("title", feedSimpleImageData.getTitle())
                            .put("ad_id", feedSimpleImageData.getAdId())
                            .put("uniqueKey", feedSimpleImageData.getUniqueKey() == null ? "" : feedSimpleImageData.getUniqueKey())
                            .put("tracking", feedSimpleImageData.getTracking() != null ? feedSimpleImageData.getTracking() : "")
                            .getParams());
                    // Opens the item's jump URL from the activity that is current at click time,
                    // passing the same mti.
                    Common.getService(OpenAPIService.class).openNativePage(Common.getInstance().getCurrentActivity(), feedSimpleImageData.getJumpUrl(), "", "", mti);
                }
            });
        }
    }

    /**
     * Sets feedItemMargin from the route params, defaulting to 5 when the value is absent or
     * empty. A non-numeric value is swallowed and the previous margin is kept.
     */
    @Override
    public void handleRoute(String routePath, String routeRule, Map<String, String> params) {
        try {
            String feedItemMarginParam = params.get("feedItemMargin");
            if (TextUtils.isEmpty(feedItemMarginParam)) {
                feedItemMargin = 5;
            } else {
                feedItemMargin = Integer.parseInt(feedItemMarginParam);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
