/*
 * A routed piece that builds a finance card for the feed from a feed item's title and contents and
 * forwards exposure events to it. handleRoute sets the dp margin from the route params, and render
 * uses it later. render inflates the item layout, builds a FinanceInfoData from the item, passes
 * it to FeedFinanceCardView.setData and sizes the two spacers. The root view is always handed to
 * next. onVisibilityChanged locates the FeedFinanceCardView by id and calls its onItemExposure.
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
import com.cylavik.home.databinding.ViewFeedFinanceCardItemBinding;
import com.cylavik.home.entry.FeedInfoData;
import com.cylavik.home.entry.FinanceInfoData;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Route(path = "/home/feedFinanceCard")
public class FeedFinanceCardImpl extends IPieceView {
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
        ViewFeedFinanceCardItemBinding binding = ViewFeedFinanceCardItemBinding.inflate(LayoutInflater.from(context), null, false);
        if (moduleData != null && moduleData.get("data") instanceof FeedInfoData.Item) {
            FeedInfoData.Item item = (FeedInfoData.Item) moduleData.get("data");
            if (item != null) {
                String title = "";
                // A title that is absent or not a String leaves the title empty.
                if (item.get("title") instanceof String) {
                    title = (String) item.get("title");
                }
                Object financeCardListObj = item.get("contents");
                if (financeCardListObj != null) {
                    try {
                        FinanceInfoData financeInfoData = new FinanceInfoData();
                        // Parses the text form of contents as a JSON array of card items; a parse
                        // failure is caught below and skips both setData and the spacer widths.
                        List<FinanceInfoData.FinanceCardItemInfo> contents = JSON.parseArray(financeCardListObj.toString(), FinanceInfoData.FinanceCardItemInfo.class);
                        financeInfoData.setTitle(title);
                        financeInfoData.setContents(contents);
                        // uniqueKey and tracking are copied from the feed item because
                        // FeedFinanceCardView reads them from FinanceInfoData when it reports
                        // clicks and exposures.
                        financeInfoData.setUniqueKey(item.getUniqueKey());
                        financeInfoData.setTracking(item.getTracking());
                        binding.feedFinanceCard.setData(financeInfoData);
                        LinearLayout.LayoutParams leftLayoutParams = (LinearLayout.LayoutParams) binding.leftSpace.getLayoutParams();
                        // Both spacers get dp2px(margin) pixels, so a margin of 5 gives 5 dp on
                        // each side.
                        leftLayoutParams.width = ScreenUtil.dp2px(margin);
                        binding.leftSpace.setLayoutParams(leftLayoutParams);
                        LinearLayout.LayoutParams rightLayoutparams = (LinearLayout.LayoutParams) binding.rightSpace.getLayoutParams();
                        rightLayoutparams.width = ScreenUtil.dp2px(margin);
                        binding.rightSpace.setLayoutParams(rightLayoutparams);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Runs whether or not parsing succeeded, so next always receives a view.
        next.invoke(binding.getRoot());
    }


    @Override
    public void onVisibilityChanged(@Nullable View view, int position, @Nullable Map<String, Object> data, boolean visible, long duration) {
        if (view == null) return;
        try {
            // Any exception from the lookup or the forwarded call is swallowed and not passed to
            // the caller.
            View root = view.findViewById(R.id.feed_finance_card);
            if (root instanceof FeedFinanceCardView) {
                FeedFinanceCardView financeCardView = (FeedFinanceCardView) root;
                financeCardView.onItemExposure(view, position, data, visible, duration);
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
