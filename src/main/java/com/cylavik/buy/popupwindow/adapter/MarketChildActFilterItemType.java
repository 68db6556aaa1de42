/*
 * Handles marketing child tags of type 101: it shows the tag's title and fills a nested grid of
 * its child filters through ActGridViewAdapter. Every grid it builds shares the selection map and
 * click listener given to the constructor, so a toggle in one grid is seen by all of them.
 */
package com.cylavik.buy.popupwindow.adapter;

import android.graphics.drawable.ColorDrawable;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.PopMarketChildActFilterItemBinding;
import com.cylavik.buy.model.NewMarketingTagModel;
import com.cylavik.buy.popupwindow.listenner.GridItemClickListener;

import java.util.HashMap;

/**
 * Item type for marketing child tags of type 101, shown as a grid of filters.
 */
public class MarketChildActFilterItemType implements ItemViewType<NewMarketingTagModel.MarketChildTag> {
    private GridItemClickListener clickListener;
    /**
     * Shared by reference with every grid this type builds, never copied.
     */
    private HashMap<String, NValue> selectedValues;

    public MarketChildActFilterItemType(GridItemClickListener clickListener, HashMap<String, NValue> selectedValues) {
        this.clickListener = clickListener;
        this.selectedValues = selectedValues;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_market_child_act_filter_item;
    }

    @Override
    public boolean matchesItem(NewMarketingTagModel.MarketChildTag marketChildTag, int position) {
        // Only type 101 is claimed here; other types are left for other item types.
        return marketChildTag != null && 101 == marketChildTag.type;
    }

    @Override
    public void bindView(ViewHolder viewHolder, NewMarketingTagModel.MarketChildTag marketChildTag, int position) {
        if (viewHolder == null || marketChildTag == null) return;
        viewHolder.setItem(marketChildTag);
        PopMarketChildActFilterItemBinding binding = (PopMarketChildActFilterItemBinding) viewHolder.getBinding();
        binding.filterTitle.setText(marketChildTag.title);
        // A transparent selector removes the grid's default press highlight.
        binding.gridView.setSelector(new ColorDrawable(0));

        // A new adapter on every bind reads the map's current contents, so selection changes show
        // up when the row is bound again.
        ActGridViewAdapter adapter = new ActGridViewAdapter(marketChildTag.marketingChildFilterList, selectedValues);
        binding.gridView.setAdapter(adapter);
        // Set after setAdapter; this works because the adapter reads the field when a tap happens,
        // not when it is created.
        adapter.setClickListener(clickListener);
    }

}
