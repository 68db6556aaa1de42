/*
 * Custom LinearLayout card that shows an operation entry and, when its car list is not empty, the
 * first car in a separate tappable row. Both tap targets go through openUrl: the card row opens
 * the entry's jump URL and the car row opens that car's own URL. Each tap also sends a click
 * event. FeedOperationViewForOneCarImpl calls trackExposure, which stores the feed position and
 * title and reports an exposure when the card is visible. Click events reuse those stored values
 * together with the model that setData set.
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
import com.cylavik.home.databinding.ViewFeedOperationCardLayoutBinding;
import com.cylavik.home.entry.FeedInfoData;
import com.cylavik.home.entry.FeedOperationData;

import java.util.List;
import java.util.Map;

public class FeedOperationForOneCarView extends LinearLayout {
    private ViewFeedOperationCardLayoutBinding binding;
    private String carJumpUrl;
    private String jumpUrl;
    /**
     * Stays 0 until trackExposure reads the feed position; it is the last part of the mti in click
     * and exposure events.
     */
    private int position;
    /**
     * Null until trackExposure finds a String title in the feed item, so a click before any
     * exposure sends a null title.
     */
    private String title;
    private FeedOperationData operationData;
    private final String cardType = "card_type";
    private final String cardTypeCode = "125";

    public FeedOperationForOneCarView(Context context) {
        super(context);
        initView(context);
    }

    public FeedOperationForOneCarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeedOperationForOneCarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        // Inflated with this card as parent and attached; the binding is kept so setData can bind
        // the model and the first car.
        ViewFeedOperationCardLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_feed_operation_card_layout, this, true);
        this.binding = binding;
        binding.cardRl.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                openUrl(context, jumpUrl);
            }
        });
        // The car row's target is carJumpUrl, taken from the first car in setData, not the card's
        // jumpUrl.
        binding.carLl.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                openUrl(context, carJumpUrl);
            }
        });
    }

    /**
     * For a null or empty URL it returns before opening anything, so no click event fires either.
     * Otherwise the page opens first and the click is tracked afterwards. For example, position 3
     * gives an mti built from the home page name, "waterfall", "ad" and "3".
     */
    private void openUrl(final Context context, final String jumpUrl) {
        if (TextUtils.isEmpty(jumpUrl)) {
            return;
        }
        Common.getService(OpenAPIService.class).openPage(context, jumpUrl);
        String mti = MtiTrackCarExchangeConfig.buildPageMti(PageType.INDEX_HOME_H5.getName(),
                "waterfall", "ad", String.valueOf(position));
        Map<String, String> addition = new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.INDEX_HOME_H5.getName(), PageType.INDEX_HOME_H5.getName(), FeedOperationForOneCarView.class.getName())
                .setMti(mti)
                .put("title", title)
                .put("card_type", cardTypeCode)
                .put("uniqueKey", operationData != null && operationData.getUniqueKey() != null ? operationData.getUniqueKey() : "")
                .put("tracking", operationData != null && operationData.getTracking() != null ? operationData.getTracking() : "")
                .getParams();
        TrackingHelper.track(addition);
    }

    public void trackExposure(View rootView, int index, Map<String, Object> data, boolean visible, long playDuration) {
        if (!EmptyUtil.isEmptyMap(data)) {
            try {
                // A missing or non-Integer position throws here, and the catch then skips the
                // title lookup too, so the previous position and title stay in use.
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
        // Exposures go through reportStats, whereas clicks use track.
        if (visible) {
            String mti = MtiTrackCarExchangeConfig.buildPageMti(PageType.INDEX_HOME_H5.getName(),
                    "waterfall", "ad", String.valueOf(position));
            Map<String, String> addition = new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.INDEX_HOME_H5.getName(), PageType.INDEX_HOME_H5.getName(), FeedOperationForOneCarView.class.getName())
                    .setMti(mti)
                    .put("title", title)
                    .put("card_type", cardTypeCode)
                    .put("uniqueKey", operationData != null && operationData.getUniqueKey() != null ? operationData.getUniqueKey() : "")
                    .put("tracking", operationData != null && operationData.getTracking() != null ? operationData.getTracking() : "")
                    .getParams();
            TrackingHelper.reportStats(addition);
        }
    }

    public void setData(FeedOperationData model) {
        // Stored even when null, so later events send empty uniqueKey and tracking values.
        this.operationData = model;
        if (model == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        binding.setOperationData(model);
        jumpUrl = model.getJumpUrl();
        List<FeedOperationData.OperationCarInfo> carList = model.getCarList();
        // Only the first car is bound. With three cars, for example, car 0 fills the row and its
        // URL becomes carJumpUrl. A null or empty list hides the row, and carJumpUrl keeps
        // whatever value it held before.
        if (!EmptyUtil.isEmptyList(carList)) {
            carJumpUrl = carList.get(0).getJumpUrl();
            binding.setCarInfo(carList.get(0));
            binding.carLl.setVisibility(View.VISIBLE);
        } else {
            binding.carLl.setVisibility(View.GONE);
        }
    }
}
