/*
 * Routed piece view that renders the two-car price operation card in the feed. handleRoute sets
 * the side margin. render builds a FeedOperationData from the item's icon, URL, getters and parsed
 * car list for the embedded FeedOperationForMultiCarView, then widens the spacers on both sides.
 * onVisibilityChanged sends visibility changes to that view's trackExposure, which stores position
 * and title for its click events and reports exposures.
 */
package com.cylavik.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.cylavik.home.IPieceView;
import com.cylavik.home.R;
import com.cylavik.home.databinding.ViewFeedOperationTwoCarPriceCardItemBinding;
import com.cylavik.home.entry.FeedInfoData;
import com.cylavik.home.entry.FeedOperationData;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Route(path = "/home/feedOperationCardForTwoCarPrice")
public class FeedOperationViewForTwoCarPriceImpl extends IPieceView {
    /**
     * Spacer width passed to ScreenUtil.dip2px in render; it takes effect only if handleRoute ran
     * first.
     */
    private int feedItemMargin;

    @Override
    public void handleRoute(String pieceKey, String assetKey, Map<String, String> properties) {
        try {
            String margin = properties.get("feedItemMargin");
            // A missing or empty property gives 5 and "10" gives 10. A non-numeric value or a null
            // map throws, is caught, and leaves the previous value, which is 0 initially.
            if (TextUtils.isEmpty(margin)) {
                feedItemMargin = 5;
            } else {
                feedItemMargin = Integer.parseInt(margin);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void render(@NonNull Context context, @NonNull Function1<? super String, ?> engine, @Nullable Map<String, Object> data, @NonNull Function1<? super View, Unit> render) {
        super.render(context, engine, data, render);
        // Inflated detached; the root is handed to the render callback once binding is done.
        ViewFeedOperationTwoCarPriceCardItemBinding binding = ViewFeedOperationTwoCarPriceCardItemBinding.inflate(LayoutInflater.from(context), null, false);
        if (data != null) {
            if (data.get("data") instanceof FeedInfoData.Item) {
                FeedInfoData.Item item = (FeedInfoData.Item) data.get("data");
                if (item != null) {
                    String backIcon = item.get("backIcon") instanceof String ? (String) item.get("backIcon") : "";
                    String jumpUrl = item.get("jumpUrl") instanceof String ? (String) item.get("jumpUrl") : "";
                    Object carList = item.get("carList");
                    // When the car list is absent, nothing is bound and the spacers keep their
                    // inflated widths, though the view is still rendered.
                    if (carList != null) {
                        try {
                            FeedOperationData operationData = new FeedOperationData();
                            // The car list's text is parsed as a JSON array; a failure skips
                            // setData and the spacer changes alike, since they share this try
                            // block.
                            List<FeedOperationData.OperationCarInfo> carInfoList = JSON.parseArray(carList.toString(), FeedOperationData.OperationCarInfo.class);
                            operationData.setBackIcon(backIcon);
                            operationData.setJumpUrl(jumpUrl);
                            operationData.setCarList(carInfoList);
                            // uniqueKey and tracking come from the item's getters, not from map
                            // lookups with an empty-string fallback.
                            operationData.setUniqueKey(item.getUniqueKey());
                            operationData.setTracking(item.getTracking());
                            binding.feedOperationView.setData(operationData);
                            // Both spacers receive the same width for an even inset.
                            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) binding.leftSpace.getLayoutParams();
                            param.width = ScreenUtil.dip2px(feedItemMargin);
                            binding.leftSpace.setLayoutParams(param);
                            param = (LinearLayout.LayoutParams) binding.rightSpace.getLayoutParams();
                            param.width = ScreenUtil.dip2px(feedItemMargin);
                            binding.rightSpace.setLayoutParams(param);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        // Always reached, so the host gets a view even for null or malformed data.
        render.invoke(binding.getRoot());
    }

    @Override
    public void onVisibilityChanged(@Nullable View rootView, int index, @Nullable Map<String, Object> data, boolean visible, long playDuration) {
        if (rootView == null) {
            return;
        }
        try {
            // Only a FeedOperationForMultiCarView found under this id gets the call, and
            // exceptions are swallowed so tracking cannot disturb the feed.
            View view = rootView.findViewById(R.id.feed_operation_view);
            if (view instanceof FeedOperationForMultiCarView) {
                ((FeedOperationForMultiCarView) view).trackExposure(rootView, index, data, visible, playDuration);
            }
        } catch (Exception e) {
            // Do nothing
        }
    }

    @Nullable
    @Override
    public Float getVisibleRatio() {
        // Constant 0.7 for every item, whatever the data.
        return 0.7F;
    }
}
