/*
 * Routed piece view that builds an operation card item for the feed. handleRoute reads the side
 * margin from the route properties. render turns the feed item's fields and its JSON car list into
 * a FeedOperationData for the inner operation view, insets that view on both sides, and hands the
 * root view to the render callback. onVisibilityChanged finds the inner view in that root and
 * forwards the visibility change to it.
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
import com.cylavik.home.databinding.ViewFeedOperationFourCarPriceCardItemBinding;
import com.cylavik.home.entry.FeedInfoData;
import com.cylavik.home.entry.FeedOperationData;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Route(path = "/home/feedOperationCardForFourCarPrice")
public class FeedOperationViewForFourCarPriceImpl extends IPieceView {
    /**
     * Spacer width passed to ScreenUtil.dip2px in render; only a value set by an earlier
     * handleRoute call takes effect.
     */
    private int feedItemMargin;

    @Override
    public void handleRoute(String pieceKey, String assetKey, Map<String, String> properties) {
        try {
            String margin = properties.get("feedItemMargin");
            // A missing or empty property falls back to 5, and "12" gives 12. A non-numeric value
            // or a null properties map throws and is caught, which leaves the margin at its
            // previous value (0 before any successful call).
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
        // Inflated without a parent; the finished root is passed to the render callback at the
        // end.
        ViewFeedOperationFourCarPriceCardItemBinding binding = ViewFeedOperationFourCarPriceCardItemBinding.inflate(LayoutInflater.from(context), null, false);
        if (data != null) {
            if (data.get("data") instanceof FeedInfoData.Item) {
                FeedInfoData.Item item = (FeedInfoData.Item) data.get("data");
                if (item != null) {
                    // Each field falls back to an empty string when it is absent or not a String,
                    // uniqueKey and tracking included.
                    String backIcon = item.get("backIcon") instanceof String ? (String) item.get("backIcon") : "";
                    String jumpUrl = item.get("jumpUrl") instanceof String ? (String) item.get("jumpUrl") : "";
                    String uniqueKey = item.get("uniqueKey") instanceof String ? (String) item.get("uniqueKey") : "";
                    String tracking = item.get("tracking") instanceof String ? (String) item.get("tracking") : "";
                    Object carList = item.get("carList");
                    // Without a car list, nothing is bound and the spacers keep their inflated
                    // widths, but the layout is still rendered below.
                    if (carList != null) {
                        try {
                            FeedOperationData operationData = new FeedOperationData();
                            // The car list is turned back into text and parsed as a JSON array. A
                            // parse failure skips both the binding and the spacer widths, because
                            // they sit in the same try block.
                            List<FeedOperationData.OperationCarInfo> carInfoList = JSON.parseArray(carList.toString(), FeedOperationData.OperationCarInfo.class);
                            operationData.setBackIcon(backIcon);
                            operationData.setJumpUrl(jumpUrl);
                            operationData.setCarList(carInfoList);
                            operationData.setUniqueKey(uniqueKey);
                            operationData.setTracking(tracking);
                            binding.feedOperationView.setData(operationData);
                            // Both spacers get the same width, so the inner card is inset equally
                            // on the left and right.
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

        // Called on every path, even with null or malformed data, so the host always receives a
        // view.
        render.invoke(binding.getRoot());
    }

    @Override
    public void onVisibilityChanged(@Nullable View rootView, int index, @Nullable Map<String, Object> data, boolean visible, long playDuration) {
        if (rootView == null) {
            return;
        }
        try {
            // The inner view is found by id in the rendered root and gets the call only when it
            // has the expected type; any exception is swallowed.
            View view = rootView.findViewById(R.id.feed_operation_view);
            if (view instanceof FeedOperationForFourCarView) {
                ((FeedOperationForFourCarView) view).onVisibilityChanged(rootView, index, data, visible, playDuration);
            }
        } catch (Exception e) {
            // Do nothing
        }
    }

    @Nullable
    @Override
    public Float getVisibleRatio() {
        // Fixed at 0.7 for every item, whatever the data.
        return 0.7F;
    }
}
