/*
 * A routed piece that builds a car ranking card for the feed and passes its exposure events on to
 * that card. handleRoute reads the side margin from the route params before render uses it. render
 * inflates the item layout, binds the carRankArea entry of the feed item into FeedCarRankView,
 * sizes the left and right spacers, and always hands the root view to next. onVisibilityChanged
 * finds the FeedCarRankView inside the shown view and forwards the exposure callback.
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
import com.cylavik.home.databinding.ViewFeedCarRankItemBinding;
import com.cylavik.home.entry.CarRankData;
import com.cylavik.home.entry.FeedInfoData;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Route(path = "/home/feedRankCar")
public class FeedCarRankViewImpl extends IPieceView {
    private int margin;

    @Override
    public void handleRoute(String layoutName, String layoutKey, Map<String, String> params) {
        try {
            String marginStr = params.get("feedItemMargin");
            if (TextUtils.isEmpty(marginStr)) {
                margin = 5;
            } else {
                margin = Integer.parseInt(marginStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void render(@NonNull Context context, @NonNull Function1<? super String, ?> func, @Nullable Map<String, Object> moduleData, @NonNull Function1<? super View, Unit> next) {
        super.render(context, func, moduleData, next);
        ViewFeedCarRankItemBinding binding = ViewFeedCarRankItemBinding.inflate(LayoutInflater.from(context), null, false);
        if (moduleData != null && moduleData.get("data") instanceof FeedInfoData.Item) {
            FeedInfoData.Item item = (FeedInfoData.Item) moduleData.get("data");
            if (item != null && item.get("carRankArea") != null) {
                // Converts carRankArea through JSON text into CarRankData; when the entry is
                // absent the card stays unbound and the spacers keep their layout widths.
                CarRankData carRankData = JSON.parseObject(JSON.toJSONString(item.get("carRankArea")), CarRankData.class);
                if (carRankData != null) {
                    binding.carRankView.bindData(item, carRankData);
                    LinearLayout.LayoutParams leftLayoutParams = (LinearLayout.LayoutParams) binding.leftSpace.getLayoutParams();
                    // margin is in dp and converted to pixels, and both spacers get the same
                    // width; for example, margin 5 gives each spacer dp2px(5) pixels.
                    leftLayoutParams.width = ScreenUtil.dp2px(margin);
                    binding.leftSpace.setLayoutParams(leftLayoutParams);
                    LinearLayout.LayoutParams rightLayoutparams = (LinearLayout.LayoutParams) binding.rightSpace.getLayoutParams();
                    rightLayoutparams.width = ScreenUtil.dp2px(margin);
                    binding.rightSpace.setLayoutParams(rightLayoutparams);
                }
            }
        }
        // next receives the root even when no data was bound, so the caller always gets a view.
        next.invoke(binding.getRoot());
    }

    @Override
    public void onVisibilityChanged(@Nullable View view, int position, @Nullable Map<String, Object> data, boolean visible, long duration) {
        if (view == null) {
            return;
        }
        try {
            // Any exception from the lookup or the forwarded call is swallowed and not passed to
            // the caller.
            View root = view.findViewById(R.id.car_rank_view);
            if (root instanceof FeedCarRankView) {
                FeedCarRankView carRankView = (FeedCarRankView) root;
                carRankView.onItemExposure(view, position, data, visible, duration);
            }
        } catch (Exception ignore) {
        }
    }

    @Nullable
    @Override
    public Float getVisibleRatio() {
        return 0.7f;
    }
}
