/*
 * Binds a secondary marketing-tag filter row whose tag type is 100. It shows the row title and
 * fills the row's grid with a GridViewAdapter built from the tag's child filters. The listener and
 * selection map given to the constructor are handed unchanged to every grid adapter it creates, so
 * all rows built by one instance read and report selections through the same map.
 */
package com.cylavik.buy.popupwindow.adapter;

import android.graphics.drawable.ColorDrawable;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.PopMarketChildFilterItemBinding;
import com.cylavik.buy.model.NewMarketingTagModel;
import com.cylavik.buy.popupwindow.listenner.GridItemClickListener;

import java.util.HashMap;

/**
 * 营销标签二级筛选子item
 */
public class MarketChildFilterItemType implements ItemViewType<NewMarketingTagModel.MarketChildTag> {

    private HashMap<String, NValue> valueMap;
    private GridItemClickListener clickListener;

    public MarketChildFilterItemType(GridItemClickListener clickListener, HashMap<String, NValue> valueMap) {
        this.clickListener = clickListener;
        this.valueMap = valueMap;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_market_child_filter_item;
    }

    @Override
    public boolean isForViewType(NewMarketingTagModel.MarketChildTag item, int position) {
        // Only tags with type 100 use this row; a null tag matches no type here.
        return (item != null && 100 == item.type);
    }

    @Override
    public void convert(ViewHolder holder, final NewMarketingTagModel.MarketChildTag item, int position) {
        if (holder == null || item == null) {
            return;
        }

        holder.setItem(item);
        PopMarketChildFilterItemBinding binding = (PopMarketChildFilterItemBinding) holder.getBinding();
        binding.filterTitle.setText(item.title);
        // A transparent drawable replaces the grid's default selector, so pressed cells show no
        // highlight.
        binding.gridView.setSelector(new ColorDrawable(0));
        GridViewAdapter adapter = new GridViewAdapter(item.marketingChildFilterList, valueMap);
        binding.gridView.setAdapter(adapter);
        adapter.setClickListener(clickListener);
    }
}
