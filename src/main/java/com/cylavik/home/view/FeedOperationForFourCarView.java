/*
 * Shows a price card for an operation item with a nested car list, and reports click and exposure
 * events for it. setData stores the data, binds it and keeps its jump URL. onVisibilityChanged,
 * called by the owner, records position and title from its params and sends an exposure event when
 * the card is visible. A click opens the jump URL after a click event that reuses the position and
 * title from the latest visibility callback, so until one arrives clicks report position 0 and an
 * empty title. Both events carry the fixed card_type value and fall back to an empty uniqueKey and
 * tracking when data is missing.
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
import com.cylavik.home.databinding.ViewFeedOperationFourCarPriceCardLayoutBinding;
import com.cylavik.home.entry.FeedInfoData;
import com.cylavik.home.entry.FeedOperationData;

import java.util.Map;

public class FeedOperationForFourCarView extends LinearLayout {

    private ViewFeedOperationFourCarPriceCardLayoutBinding binding;

    private String title = "";
    private FeedOperationData operationData;
    private int position;
    private String jumpUrl;
    /**
     * Sent with every click and exposure event of this card.
     */
    private final String cardTypeKey = "card_type", cardTypeValue = "123";


    public FeedOperationForFourCarView(Context context) {
        super(context);
        initView(context);
    }

    public FeedOperationForFourCarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeedOperationForFourCarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_feed_operation_four_car_price_card_layout, this, true);
        binding.cardRl.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                // With no jump URL, a click is neither tracked nor acted on.
                if (!TextUtils.isEmpty(jumpUrl)) {
                    trackClick();
                    Common.getService(OpenAPIService.class).openUrl(context, jumpUrl);
                }
            }
        });
    }

    private void trackClick() {
        String pageType = PageType.INDEX_HOME_H5.getName();
        String from = PageType.INDEX_HOME_H5.getName();
        String className = FeedOperationForFourCarView.class.getName();
        // Uses the stored position field, which the last visibility callback set, not anything
        // from the click.
        String mti = MtiTrackCarExchangeConfig.buildMti(pageType, "waterfall", "ad", String.valueOf(position));
        TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                .setPageInfo(pageType, from, className).setMti(mti)
                .putParam("title", title)
                .putParam(cardTypeKey, cardTypeValue)
                .putParam("uniqueKey", (operationData != null && operationData.getUniqueKey() != null) ? operationData.getUniqueKey() : "")
                .putParam("tracking", (operationData != null && operationData.getTracking() != null) ? operationData.getTracking() : "")
                .build());
    }

    public void onVisibilityChanged(@Nullable View view, int position, @Nullable Map<String, Object> params, boolean isVisible, long visibilityTime) {
        if (!EmptyUtil.isEmpty(params)) {
            try {
                // An unboxing cast. A missing or non-Integer position throws and is caught, which
                // also skips the title read below, so both fields keep their earlier values.
                this.position = (int) params.get("position");
                if (params.get("data") instanceof FeedInfoData.Item) {
                    FeedInfoData.Item item = (FeedInfoData.Item) params.get("data");
                    // A title that is absent or not a String leaves the previous title in place.
                    if (item != null && item.get("title") instanceof String) {
                        title = (String) item.get("title");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Exposure uses this.position, the value just stored from params, not the position
        // argument.
        if (isVisible) {
            String pageType = PageType.INDEX_HOME_H5.getName();
            String from = PageType.INDEX_HOME_H5.getName();
            String className = FeedOperationForFourCarView.class.getName();
            String mti = MtiTrackCarExchangeConfig.buildMti(pageType, "waterfall", "ad", String.valueOf(this.position));
            TrackingHelper.trackExpose(new ITrackingService.ParamsBuilder()
                    .setPageInfo(pageType, from, className).setMti(mti)
                    .putParam("title", title)
                    .putParam(cardTypeKey, cardTypeValue)
                    .putParam("uniqueKey", (operationData != null && operationData.getUniqueKey() != null) ? operationData.getUniqueKey() : "")
                    .putParam("tracking", (operationData != null && operationData.getTracking() != null) ? operationData.getTracking() : "")
                    .build());
        }
    }

    public void setData(FeedOperationData data) {
        // Stored even when null, so later events fall back to an empty uniqueKey and tracking.
        operationData = data;
        if (data == null) {
            // Null data only hides the card, and jumpUrl keeps its earlier value.
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            binding.setOperationData(data);
            jumpUrl = data.getJumpUrl();
            // The car list is passed unchanged to the nested carView.
            binding.carView.setData(data.getCarList());
        }
    }
}
