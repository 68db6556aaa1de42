/*
 * Shows a car ranking card filled from a CarRankData and reports its exposure and click events to
 * the tracking service. A host calls bindData to store the feed item and ranking data. That fills
 * the data-bound layout and the vertical list, or hides the view when the list is empty. Exposure
 * callbacks through onItemExposure record the card's feed position. Later card and row taps report
 * a click carrying that position, and a card tap also opens the ranking's jump URL as a native
 * page.
 */
package com.cylavik.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.cylavik.home.R;
import com.cylavik.home.adapter.CarRankAdapter;
import com.cylavik.home.databinding.ViewCarRankCardLayoutBinding;
import com.cylavik.home.entry.CarRankData;
import com.cylavik.home.entry.FeedInfoData;

import java.util.Map;

public class FeedCarRankView extends LinearLayout {
    private ViewCarRankCardLayoutBinding binding;
    private CarRankAdapter adapter;
    private CarRankData carRankData;
    private FeedInfoData.Item item;
    /**
     * Feed position from the last onItemExposure call that could read one; it starts at 0, so a
     * click before any exposure reports position 0.
     */
    private int position;
    /**
     * The card_type pair is sent with both click and exposure events, so every report from this
     * view carries the same card type.
     */
    private final String cardTypeKey = "card_type";
    private final String cardTypeValue = "201";

    public FeedCarRankView(Context context) {
        super(context);
        initView(context);
    }

    public FeedCarRankView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeedCarRankView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Builds the click event from the stored feed item and the given data's title; a missing item,
     * or a null uniqueKey or tracking, is sent as an empty string rather than left out.
     */
    private void trackClick(CarRankData data) {
        String mti = MtiTrackCarExchangeConfig.buildPageMti(PageType.INDEX_HOME_H5.getName(),
                "waterfall", "ad", String.valueOf(position));
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.INDEX_HOME_H5.getName(),
                        PageType.INDEX_HOME_H5.getName(), FeedCarRankView.class.getName())
                .setMti(mti)
                .put(cardTypeKey, cardTypeValue)
                .put("title", data.getTitle())
                .put("uniqueKey", item != null && item.getUniqueKey() != null ? item.getUniqueKey() : "")
                .put("tracking", item != null && item.getTracking() != null ? item.getTracking() : "")
                .getParams());
    }

    /**
     * Inflates the layout attached to this view and gives the list a vertical LinearLayoutManager
     * and the adapter; row taps go to onItemClick and taps on the rl container go to onCardClick.
     */
    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_car_rank_card_layout, this, true);
        adapter = new CarRankAdapter(context);
        adapter.setItemClickListener(this::onItemClick);
        binding.rl.setOnClickListener(v -> {
            onCardClick(context, v);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }


    /**
     * Reports a click only when the tapped row has a non-empty jump URL; the event carries the
     * whole ranking's title from carRankData, not the row's.
     */
    private void onItemClick(CarRankData.CarRankItemData data, int position) {
        if (data != null && !TextUtils.isEmpty(data.getJumpUrl())) {
            trackClick(carRankData);
        }
    }

    /**
     * Does nothing until bindData has stored data with a non-empty jump URL; the click is tracked
     * before the page opens.
     */
    private void onCardClick(Context context, View v) {
        if (carRankData != null && !TextUtils.isEmpty(carRankData.getJumpUrl())) {
            trackClick(carRankData);
            Common.getService(OpenAPIService.class).openNativePage(context, carRankData.getJumpUrl(), "", "", "");
        }
    }

    /**
     * Reads the feed position and, when present, the ranking title from the exposure map, then
     * reports an exposure stat only when visible is true.
     */
    public void onItemExposure(@Nullable View view, int position, @Nullable Map<String, Object> data, boolean visible, long duration) {
        String title = "";
        if (!EmptyUtil.isMapEmpty(data)) {
            try {
                // The int cast unboxes the position entry, so a missing or non-Integer value
                // throws and is caught below; this.position then keeps its old value and the title
                // stays empty.
                this.position = (int) data.get("position");
                // This local item only supplies the title; the uniqueKey and tracking sent below
                // come from the item stored by bindData.
                FeedInfoData.Item item = (FeedInfoData.Item) data.get("data");
                if (item != null && item.get("carRankArea") != null) {
                    // Round-trips carRankArea through JSON text to turn whatever it holds into a
                    // CarRankData.
                    CarRankData carRankData = JSON.parseObject(JSON.toJSONString(item.get("carRankArea")), CarRankData.class);
                    title = carRankData.getTitle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (visible) {
            String mti = MtiTrackCarExchangeConfig.buildPageMti(PageType.INDEX_HOME_H5.getName(),
                    "waterfall", "ad", String.valueOf(this.position));
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.INDEX_HOME_H5.getName(),
                            PageType.INDEX_HOME_H5.getName(), FeedCarRankView.class.getName())
                    .setMti(mti)
                    .put("title", title)
                    .put(cardTypeKey, cardTypeValue)
                    .put("uniqueKey", item != null && item.getUniqueKey() != null ? item.getUniqueKey() : "")
                    .put("tracking", item != null && item.getTracking() != null ? item.getTracking() : "")
                    .getParams());
        }
    }

    /**
     * Needs a non-null ranking with at least one car; otherwise the view is set GONE while the
     * previously stored item and data stay in place.
     */
    public void bindData(FeedInfoData.Item item, CarRankData carRankData) {
        if (carRankData != null && carRankData.getCarList() != null && carRankData.getCarList().size() != 0) {
            setVisibility(VISIBLE);
            this.item = item;
            this.carRankData = carRankData;
            binding.setCarRankData(carRankData);
            adapter.setData(carRankData.getCarList());
            adapter.notifyDataSetChanged();
        } else {
            setVisibility(GONE);
        }
    }
}
