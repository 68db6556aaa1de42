/*
 * Shows a finance card in one of two layouts and reports its exposures and clicks to the tracking
 * service. setData keeps the FinanceInfoData and its first contents item and picks the old or new
 * layout from that item's extra info. It binds both objects to the layout and fills the matching
 * two-column tag grid from a comma-separated description. Taps on either card container or on any
 * tag call openLink, which tracks the click and opens the first item's link as a web page.
 * onItemExposure stores the feed position that later click events report.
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.cylavik.home.R;
import com.cylavik.home.adapter.FeedFinanceTagAdapter;
import com.cylavik.home.adapter.FeedFinanceTagAdapter2;
import com.cylavik.home.adapter.ItemSpacingDecoration;
import com.cylavik.home.databinding.ViewFinanceCardLayoutBinding;
import com.cylavik.home.entry.FinanceInfoData;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class FeedFinanceCardView extends LinearLayout {
    private ViewFinanceCardLayoutBinding binding;
    /**
     * Serves the default layout's recyclerView, while tagAdapter2 serves recyclerView2 in the
     * new-style layout.
     */
    private FeedFinanceTagAdapter tagAdapter;
    private FeedFinanceTagAdapter2 tagAdapter2;
    private FinanceInfoData financeInfo;
    /**
     * Feed position from the last onItemExposure call with a non-empty map; it is 0 until then.
     */
    private int position;
    private final String cardTypeKey = "card_type";
    private final String cardTypeValue = "110";

    public FeedFinanceCardView(Context context) {
        super(context);
        initView(context);
    }

    public FeedFinanceCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeedFinanceCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The first entry of the contents list, set by setData; its link is the target of every tap,
     * and its extra info drives isNewStyle and the tags.
     */
    private FinanceInfoData.FinanceCardItemInfo cardItemInfo;
    /**
     * Sent as newStyle "1" or "0" with each click and exposure event.
     */
    public boolean isNewStyle;

    /**
     * Builds the click event with the stored feed position; a missing financeInfo, uniqueKey or
     * tracking value goes out as an empty string.
     */
    private void trackClick() {
        String mti = MtiTrackCarExchangeConfig.buildPageMti(PageType.INDEX_HOME_H5.getName(),
                "waterfall", "ad", String.valueOf(position));
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.INDEX_HOME_H5.getName(),
                        PageType.INDEX_HOME_H5.getName(), FeedFinanceCardView.class.getName())
                .setMti(mti)
                .put("newStyle", isNewStyle ? "1" : "0")
                .put(cardTypeKey, cardTypeValue)
                .put("uniqueKey", financeInfo != null && financeInfo.getUniqueKey() != null ? financeInfo.getUniqueKey() : "")
                .put("tracking", financeInfo != null && financeInfo.getTracking() != null ? financeInfo.getTracking() : "")
                .getParams());
    }

    /**
     * Sets up both layouts once, each with its own two-column grid, spacing decoration and
     * adapter, so setData only switches visibility and data between them.
     */
    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_finance_card_layout, this, true);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new ItemSpacingDecoration(2, ScreenUtil.dp2px(8.0f), false, ScreenUtil.dp2px(3.0f)));
        tagAdapter = new FeedFinanceTagAdapter(context);
        binding.recyclerView.setAdapter(tagAdapter);
        // Long presses are not consumed, and a short tap on any tag opens the same card link
        // whichever tag was tapped.
        tagAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, ViewHolder viewHolder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, ViewHolder viewHolder, int position) {
                openLink(context);
            }
        });
        binding.financeCardLayout.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                openLink(context);
            }
        });

        GridLayoutManager layoutManager2 = new GridLayoutManager(context, 2);
        binding.recyclerView2.setLayoutManager(layoutManager2);
        binding.recyclerView2.addItemDecoration(new ItemSpacingDecoration(2, ScreenUtil.dp2px(8.0f), false, ScreenUtil.dp2px(3.0f)));
        tagAdapter2 = new FeedFinanceTagAdapter2(context);
        binding.recyclerView2.setAdapter(tagAdapter2);
        tagAdapter2.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, ViewHolder viewHolder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, ViewHolder viewHolder, int position) {
                openLink(context);
            }
        });
        binding.financeCardLayout2.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                openLink(context);
            }
        });
    }

    /**
     * Does nothing until setData has stored an item with a non-empty link; the click is tracked
     * before the page opens.
     */
    private void openLink(Context context) {
        if (cardItemInfo != null && !TextUtils.isEmpty(cardItemInfo.getLink())) {
            trackClick();
            Common.getService(OpenAPIService.class).openWebPage(context, cardItemInfo.getLink(), "", "");
        }
    }

    /**
     * Unlike the car ranking view, this reads only the position from the map; a missing or
     * non-Integer entry is caught and the old position is kept.
     */
    public void onItemExposure(@Nullable View view, int position, @Nullable Map<String, Object> data, boolean visible, long duration) {
        if (!EmptyUtil.isMapEmpty(data)) {
            try {
                this.position = (int) data.get("position");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Exposure is reported only for visible callbacks and carries the same fields as the click
        // event.
        if (visible) {
            String mti = MtiTrackCarExchangeConfig.buildPageMti(PageType.INDEX_HOME_H5.getName(),
                    "waterfall", "ad", String.valueOf(this.position));
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.INDEX_HOME_H5.getName(),
                            PageType.INDEX_HOME_H5.getName(), FeedFinanceCardView.class.getName())
                    .setMti(mti)
                    .put("newStyle", isNewStyle ? "1" : "0")
                    .put(cardTypeKey, cardTypeValue)
                    .put("uniqueKey", financeInfo != null && financeInfo.getUniqueKey() != null ? financeInfo.getUniqueKey() : "")
                    .put("tracking", financeInfo != null && financeInfo.getTracking() != null ? financeInfo.getTracking() : "")
                    .getParams());
        }

    }

    public void setData(FinanceInfoData financeInfo) {
        // When financeInfo is null or has no contents, the method returns without changing the
        // visibility or the stored data.
        if (financeInfo != null && !EmptyUtil.isEmptyList(financeInfo.getContents())) {
            setVisibility(VISIBLE);
            this.financeInfo = financeInfo;
            // Only the first item is shown, and any further contents entries are ignored.
            cardItemInfo = financeInfo.getContents().get(0);
            // isNewStyle keeps its previous value when the item carries no extra info
            if (cardItemInfo != null && cardItemInfo.getOther() != null) {
                isNewStyle = "1".equals(cardItemInfo.getOther().getNewStyle());
                if (isNewStyle) {
                    // In the new style the title is replaced on the passed-in FinanceInfoData
                    // itself, before it is bound below.
                    financeInfo.setTitle(cardItemInfo.getOther().getNewTitle());
                }
            }
            // Exactly one of the two card layouts is visible at a time.
            if (isNewStyle) {
                binding.financeCardLayout.setVisibility(View.GONE);
                binding.financeCardLayout2.setVisibility(View.VISIBLE);
            } else {
                binding.financeCardLayout.setVisibility(View.VISIBLE);
                binding.financeCardLayout2.setVisibility(View.GONE);
            }
            binding.setFinanceInfoData(financeInfo);
            // Default background when the card has no image of its own
            if (cardItemInfo != null && TextUtils.isEmpty(cardItemInfo.getImgUrl()) && cardItemInfo.getOther() != null) {
                cardItemInfo.getOther().setBgUrl("https://images.example/qnbdp1066x4c5c42377b1a4a8c8eb9818ae6f4045f1726035909.png");
            }
            binding.setFinanceCardItemInfo(cardItemInfo);
            if (isNewStyle) {
                if (cardItemInfo != null && cardItemInfo.getOther() != null) {
                    String desc = cardItemInfo.getOther().getDesc();
                    // An empty desc leaves the adapter's previous tags in place.
                    if (!TextUtils.isEmpty(desc)) {
                        // Tags come from splitting desc on commas: "a,b,c" gives three tags and
                        // "a,,b" keeps an empty middle tag, while "a,b," gives two because
                        // String.split drops trailing empty strings.
                        List<String> strings = Arrays.asList(desc.split(","));
                        tagAdapter2.setData(strings);
                        tagAdapter2.notifyDataSetChanged();
                    }
                }
            } else {
                if (cardItemInfo != null && cardItemInfo.getOther() != null) {
                    String desc = cardItemInfo.getOther().getDesc();
                    if (!TextUtils.isEmpty(desc)) {
                        List<String> strings = Arrays.asList(desc.split(","));
                        tagAdapter.setData(strings);
                        tagAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

}
