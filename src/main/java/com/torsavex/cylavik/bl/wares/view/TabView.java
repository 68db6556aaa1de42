/*
 * Shows a two-tab switch between full payment and financial payment prices. A text colour and an
 * indicator mark the selected tab, an optional bubble can sit over the financial tab, and a
 * TabViewListener is told of each change. setData must run first: it fills tabInfos with exactly
 * two entries, which the click handlers and selectTab read at index 0 and 1, then selects tab one
 * and notifies the listener. Clicks, selectTab and setData all restyle through updateTabState.
 * Clicks send a tracking event and setData reports an exposure event, while selectTab only
 * restyles and notifies.
 */
package com.torsavex.cylavik.bl.wares.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ListPriceTabItemLayoutBinding;
import com.torsavex.cylavik.bl.wares.databinding.ListPriceTabLayoutBinding;
import com.torsavex.cylavik.bl.wares.model.PriceOptionModel;
import com.torsavex.cylavik.bl.wares.popupwindow.SortPop;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.ArrayList;
import java.util.List;

public class TabView extends LinearLayout {
    /**
     * Type values that selectTab and showBubble match against; setData also gives them to the
     * default tabs.
     */
    public static final String TYPE_PRICE_TAB_FULL_PAYMENT = "fullPayment";
    public static final String TYPE_PRICE_TAB_FINANCIAL_PAYMENT = "financialPayment";
    private ListPriceTabLayoutBinding binding;
    /**
     * Holds two entries after setData, index 0 for tab one and 1 for tab two. It is empty until
     * then, so clicks and selectTab need setData first because they read both indexes.
     */
    private final List<PriceOptionModel.PriceTabInfo> tabInfos = new ArrayList<>();
    private Context context;
    private TabViewListener listener;

    public TabView(Context context) {
        super(context);
        initView(context);
    }

    public TabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_price_tab_layout, this, true);
        binding.tabOne.tv.setOnClickListener(v -> onTabOneClick(v));
        binding.tabTwo.tv.setOnClickListener(v -> onTabTwoClick(v));
    }

    /**
     * Selects tab one, tells the listener position 0 with that tab's type, and tracks the click
     * with the tab's name, even when no listener is set.
     */
    private void onTabOneClick(View v) {
        updateTabState(true, binding.tabOne.tv, binding.tabOne.tvIndicator);
        updateTabState(false, binding.tabTwo.tv, binding.tabTwo.tvIndicator);

        if (listener != null) {
            listener.onTabChanged(0, tabInfos.get(0).type);
        }

        ITrackingService.ParamsBuilder paramsBuilder = new ITrackingService.ParamsBuilder();
        TrackingHelper.track(paramsBuilder
                .setPageInfo(PageType.LIST.getName(), "", SortPop.class.getSimpleName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "price", "price_tab", ""))
                .put("tab_name", tabInfos.get(0).name).getParams());
    }

    /**
     * Mirror of the tab one handler, using position 1 and the second entry of tabInfos.
     */
    private void onTabTwoClick(View v) {
        updateTabState(false, binding.tabOne.tv, binding.tabOne.tvIndicator);
        updateTabState(true, binding.tabTwo.tv, binding.tabTwo.tvIndicator);

        if (listener != null) {
            listener.onTabChanged(1, tabInfos.get(1).type);
        }

        ITrackingService.ParamsBuilder paramsBuilder = new ITrackingService.ParamsBuilder();
        TrackingHelper.track(paramsBuilder
                .setPageInfo(PageType.LIST.getName(), "", SortPop.class.getSimpleName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "price", "price_tab", ""))
                .put("tab_name", tabInfos.get(1).name).getParams());
    }

    private void updateTabState(boolean isSelected, TextView tv, View tvIndicator) {
        // A missing view in either slot leaves that tab's look unchanged.
        if (tv == null || tvIndicator == null) {
            return;
        }
        if (isSelected) {
            tv.setTextColor(context.getResources().getColor(R.color.common_black));
            tvIndicator.setVisibility(View.VISIBLE);
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.argb_ff5f6670));
            tvIndicator.setVisibility(View.INVISIBLE);
        }
    }

    public void setListener(TabViewListener listener) {
        this.listener = listener;
    }

    /**
     * 对全款/分期 的气泡展示
     */
    public void showBubble(String content) {
        // Null or empty content returns early and leaves any bubble already shown as it is.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // position stays -1 when neither of the two tabs has the financialPayment type.
        int position = -1;
        // Takes the first financialPayment tab. For example, tabs [financialPayment, fullPayment]
        // give position 0, so the bubble goes on tab one.
        for (int i = 0; i < tabInfos.size(); i++) {
            PriceOptionModel.PriceTabInfo priceTabInfo = tabInfos.get(i);
            if (priceTabInfo != null && TYPE_PRICE_TAB_FINANCIAL_PAYMENT.equals(priceTabInfo.type)) {
                position = i;
                break;
            }
        }
        if (position == 0) {
            binding.tabOne.bubbleTv.setText(content);
            binding.tabOne.bubbleTv.setVisibility(View.VISIBLE);
            binding.tabTwo.bubbleTv.setVisibility(View.GONE);
        } else if (position == 1) {
            binding.tabTwo.bubbleTv.setText(content);
            binding.tabOne.bubbleTv.setVisibility(View.GONE);
            binding.tabTwo.bubbleTv.setVisibility(View.VISIBLE);
        } else {
            binding.tabOne.bubbleTv.setVisibility(View.GONE);
            binding.tabTwo.bubbleTv.setVisibility(View.GONE);
        }
    }

    /**
     * 选中相应的tab
     */
    public void selectTab(String priceType) {
        // The type maps to a fixed position: full payment to tab one and financial payment to tab
        // two, whatever types tabInfos holds. Any other value, including null, changes nothing.
        if (TYPE_PRICE_TAB_FULL_PAYMENT.equals(priceType)) {
            updateTabState(true, binding.tabOne.tv, binding.tabOne.tvIndicator);
            updateTabState(false, binding.tabTwo.tv, binding.tabTwo.tvIndicator);
            if (listener != null) {
                // Unlike a click, selectTab sends no tracking event.
                listener.onTabChanged(0, tabInfos.get(0).type);
            }
        } else if (TYPE_PRICE_TAB_FINANCIAL_PAYMENT.equals(priceType)) {
            updateTabState(false, binding.tabOne.tv, binding.tabOne.tvIndicator);
            updateTabState(true, binding.tabTwo.tv, binding.tabTwo.tvIndicator);
            if (listener != null) {
                listener.onTabChanged(1, tabInfos.get(1).type);
            }
        }
    }

    public void setData(List<PriceOptionModel.PriceTabInfo> tabs) {
        tabInfos.clear();
        // Null, empty or one-element lists are replaced by the two default tabs; longer lists keep
        // only their first two entries.
        if (EmptyUtil.isEmpty(tabs) || tabs.size() < 2) {
            // 数据异常，填充为默认tab
            final PriceOptionModel.PriceTabInfo defaultTabOne = new PriceOptionModel.PriceTabInfo();
            defaultTabOne.name = "全款购车";
            defaultTabOne.type = TYPE_PRICE_TAB_FULL_PAYMENT;
            final PriceOptionModel.PriceTabInfo defaultTabTwo = new PriceOptionModel.PriceTabInfo();
            defaultTabTwo.name = "分期购车";
            defaultTabTwo.type = TYPE_PRICE_TAB_FINANCIAL_PAYMENT;
            tabInfos.add(defaultTabOne);
            tabInfos.add(defaultTabTwo);
        } else {
            // 若tab数量超过2个,则只取前2个
            for (int i = 0; i < 2; i++) {
                tabInfos.add(tabs.get(i));
            }
        }
        binding.tabOne.tv.setText(tabInfos.get(0).name);
        binding.tabTwo.tv.setText(tabInfos.get(1).name);

        // Every setData resets the selection to tab one and notifies the listener with position 0,
        // so a listener must be set before setData to see this first change.
        updateTabState(true, binding.tabOne.tv, binding.tabOne.tvIndicator);
        updateTabState(false, binding.tabTwo.tv, binding.tabTwo.tvIndicator);

        if (listener != null) {
            listener.onTabChanged(0, tabInfos.get(0).type);
        }

        ITrackingService.ParamsBuilder paramsBuilder = new ITrackingService.ParamsBuilder();
        // An exposure event is reported once per setData call, with no tab name attached.
        TrackingHelper.reportStats(paramsBuilder
                .setPageInfo(PageType.LIST.getName(), "", SortPop.class.getSimpleName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "price", "price_tab", ""))
                .getParams());

    }


    /**
     * Receives the tab position, 0 or 1, and the type string of the tab at that position.
     */
    public interface TabViewListener {
        void onTabChanged(int position, String type);
    }
}
