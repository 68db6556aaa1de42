/*
 * Routed piece view that renders the single-car operation card in the feed. handleRoute sets the
 * side margin. render copies the item's icon, URL, uniqueKey, tracking and parsed car list into a
 * FeedOperationData for the embedded FeedOperationForOneCarView and then widens the spacers on
 * both sides. onVisibilityChanged passes each visibility change to that view's trackExposure,
 * which records position and title and reports exposures.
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
import com.cylavik.home.databinding.ViewFeedOperationOneCarCardItemBinding;
import com.cylavik.home.entry.FeedInfoData;
import com.cylavik.home.entry.FeedOperationData;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Route(path = "/home/feedOperationCardForOneCar")
public class FeedOperationViewForOneCarImpl extends IPieceView {
    /**
     * Spacer width passed to ScreenUtil.dip2px; read in render, so handleRoute must run first for
     * a configured value to apply.
     */
    private int feedItemMargin;

    @Override
    public void handleRoute(String pieceKey, String assetKey, Map<String, String> properties) {
        try {
            String margin = properties.get("feedItemMargin");
            // Falls back to 5 when the property is missing or empty, and "8" gives 8. A
            // non-numeric value or a null map is caught and keeps the earlier value, which is 0 if
            // no call has yet succeeded.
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
        // Inflated without a parent so the render callback below receives a detached root.
        ViewFeedOperationOneCarCardItemBinding binding = ViewFeedOperationOneCarCardItemBinding.inflate(LayoutInflater.from(context), null, false);
        if (data != null) {
            if (data.get("data") instanceof FeedInfoData.Item) {
                FeedInfoData.Item item = (FeedInfoData.Item) data.get("data");
                if (item != null) {
                    String backIcon = item.get("backIcon") instanceof String ? (String) item.get("backIcon") : "";
                    String jumpUrl = item.get("jumpUrl") instanceof String ? (String) item.get("jumpUrl") : "";
                    // Without a car list nothing is bound and the spacers keep their inflated
                    // widths, yet the layout is still handed to the host.
                    Object carList = item.get("carList");
                    if (carList != null) {
                        try {
                            FeedOperationData operationData = new FeedOperationData();
                            // The car list's text form is parsed as a JSON array; any failure here
                            // skips both setData and the spacer changes.
                            List<FeedOperationData.OperationCarInfo> carInfoList = JSON.parseArray(carList.toString(), FeedOperationData.OperationCarInfo.class);
                            operationData.setBackIcon(backIcon);
                            operationData.setJumpUrl(jumpUrl);
                            operationData.setCarList(carInfoList);
                            // uniqueKey and tracking come from the item's own getters rather than
                            // from map lookups with an empty-string fallback.
                            operationData.setUniqueKey(item.getUniqueKey());
                            operationData.setTracking(item.getTracking());
                            binding.feedOperationView.setData(operationData);
                            // The same width goes to both spacers, so the card is inset evenly.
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

        // Runs on every path, so the host receives a view even when data is null or malformed.
        render.invoke(binding.getRoot());
    }

    @Override
    public void onVisibilityChanged(@Nullable View page, int tabPosition, @Nullable Map<String, Object> list, boolean isTabVisible, long pagePlayTime) {
        if (page == null) {
            return;
        }
        try {
            // Forwarded only when the view with this id is a FeedOperationForOneCarView;
            // exceptions are swallowed so that tracking cannot interrupt the feed.
            View view = page.findViewById(R.id.feed_operation_view);
            if (view instanceof FeedOperationForOneCarView) {
                ((FeedOperationForOneCarView) view).trackExposure(page, tabPosition, list, isTabVisible, pagePlayTime);
            }
        } catch (Exception e) {
            // Do nothing
        }
    }

    @Nullable
    @Override
    public Float getVisibleRatio() {
        // Constant 0.7 for every item.
        return 0.7F;
    }
}
