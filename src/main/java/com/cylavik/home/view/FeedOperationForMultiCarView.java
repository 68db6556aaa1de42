/*
 * Custom LinearLayout card that shows an operation entry and its car list, opens the entry's jump
 * URL on a tap, and sends click and exposure tracking events. setData fills the binding and stores
 * the model and URL. FeedOperationViewForTwoCarPriceImpl calls trackExposure, which records the
 * feed position and title and reports an exposure when the card is visible. A later click reuses
 * the position, title and model those methods left behind, so click and exposure events carry the
 * same parameters.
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

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.cylavik.home.R;
import com.cylavik.home.databinding.ViewFeedOperationTwoCarPriceCardLayoutBinding;
import com.cylavik.home.entry.FeedInfoData;
import com.cylavik.home.entry.FeedOperationData;

import java.util.Map;

public class FeedOperationForMultiCarView extends LinearLayout {
    private ViewFeedOperationTwoCarPriceCardLayoutBinding binding;
    private String jumpUrl;
    private FeedOperationData mOperationData;
    /**
     * Feed position; stays 0 until trackExposure reads one from its data map, and it is the last
     * part of the mti for both event kinds.
     */
    private int position;
    /**
     * Starts empty, so a click before any exposure sends an empty title rather than null.
     */
    private String title = "";
    private final String cardType = "card_type";
    private final String cardTypeCode = "122";

    public FeedOperationForMultiCarView(Context context) {
        super(context);
        initView(context);
    }

    public FeedOperationForMultiCarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeedOperationForMultiCarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Each call builds a fresh parameter map from the current fields and replaces a missing model,
     * uniqueKey or tracking value with an empty string. It is sent through TrackingHelper.track,
     * while exposures go through reportStats.
     */
    private void trackClick() {
        String mti = MtiTrackCarExchangeConfig.buildPageMti(PageType.INDEX_HOME_H5.getName(),
                "waterfall", "ad", String.valueOf(position));
        Map<String, String> addition = new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.INDEX_HOME_H5.getName(), PageType.INDEX_HOME_H5.getName(), FeedOperationForMultiCarView.class.getName())
                .setMti(mti)
                .put("title", title)
                .put("card_type", cardTypeCode)
                .put("uniqueKey", mOperationData != null && mOperationData.getUniqueKey() != null ? mOperationData.getUniqueKey() : "")
                .put("tracking", mOperationData != null && mOperationData.getTracking() != null ? mOperationData.getTracking() : "")
                .getParams();
        TrackingHelper.track(addition);
    }

    private void initView(final Context context) {

        // Inflated with this card as parent and attached, so the layout's views become its
        // children; the binding is kept for setData.
        ViewFeedOperationTwoCarPriceCardLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_feed_operation_two_car_price_card_layout, this, true);
        this.binding = binding;
        binding.cardRl.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Taps do nothing until setData supplies a non-empty URL; the click is tracked
                // before the page is opened.
                if (!TextUtils.isEmpty(jumpUrl)) {
                    trackClick();
                    Common.getService(OpenAPIService.class).openPage(context, jumpUrl);
                }
            }
        });
    }

    public void trackExposure(@Nullable View rootView, int index, @Nullable Map<String, Object> data, boolean visible, long playDuration) {
        if (!EmptyUtil.isEmptyMap(data)) {
            try {
                // A missing or non-Integer position throws here, and the catch then skips the
                // title lookup too, keeping the previous position and title.
                position = (int) data.get("position");
                if (data.get("data") instanceof FeedInfoData.Item) {
                    FeedInfoData.Item item = (FeedInfoData.Item) data.get("data");
                    if (item != null) {
                        if (item.get("title") instanceof String) {
                            title = (String) item.get("title");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only visible transitions are reported, but the position and title read above are kept
        // either way for later clicks.
        if (visible) {
            String mti = MtiTrackCarExchangeConfig.buildPageMti(PageType.INDEX_HOME_H5.getName(),
                    "waterfall", "ad", String.valueOf(position));
            Map<String, String> addition = new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.INDEX_HOME_H5.getName(), PageType.INDEX_HOME_H5.getName(), FeedOperationForMultiCarView.class.getName())
                    .setMti(mti)
                    .put("title", title)
                    .put("card_type", cardTypeCode)
                    .put("uniqueKey", mOperationData != null && mOperationData.getUniqueKey() != null ? mOperationData.getUniqueKey() : "")
                    .put("tracking", mOperationData != null && mOperationData.getTracking() != null ? mOperationData.getTracking() : "")
                    .getParams();
            TrackingHelper.reportStats(addition);
        }
    }

    public void setData(FeedOperationData model) {
        this.mOperationData = model;
        // The model is stored before this check, so after setData(null) any event sends empty
        // uniqueKey and tracking values.
        if (model == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        binding.setOperationData(model);
        jumpUrl = model.getJumpUrl();
        binding.carView.setData(model.getCarList());
    }
}
