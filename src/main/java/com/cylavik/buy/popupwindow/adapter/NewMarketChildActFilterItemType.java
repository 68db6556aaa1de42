/*
 * Binds a secondary marketing-tag activity row, matched by tag type 101. It sets the row title and
 * fills the row's grid with a NewActGridViewAdapter over the tag's child filters. The tag title is
 * passed on as the category title that each grid click reports in its tracking event. The listener
 * and selection map from the constructor are shared by every grid adapter it creates.
 */
package com.cylavik.buy.popupwindow.adapter;

import android.graphics.drawable.ColorDrawable;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.NewPopMarketChildActFilterItemBinding;
import com.cylavik.buy.model.NewMarketingTagModel;
import com.cylavik.buy.popupwindow.listenner.GridItemClickListener;

import java.util.HashMap;

/**
 * 营销标签二级筛选活动子item
 */
public class NewMarketChildActFilterItemType implements ItemViewType<NewMarketingTagModel.MarketChildTag> {

    private HashMap<String, NValue> valueMap;
    private GridItemClickListener clickListener;

    public NewMarketChildActFilterItemType(GridItemClickListener clickListener, HashMap<String, NValue> valueMap) {
        this.clickListener = clickListener;
        this.valueMap = valueMap;
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_pop_market_child_act_filter_item;
    }

    @Override
    public boolean isForViewType(NewMarketingTagModel.MarketChildTag item, int position) {
        // Only type 101 tags are bound by this row; a null tag matches nothing.
        return (item != null && 101 == item.type);
    }

    @Override
    public void convert(ViewHolder holder, final NewMarketingTagModel.MarketChildTag item, int position) {
        if (holder == null || item == null) {
            return;
        }

        holder.setItem(item);
        NewPopMarketChildActFilterItemBinding binding = (NewPopMarketChildActFilterItemBinding) holder.getBinding();
        binding.filterTitle.setText(item.title);
        // A transparent color (0) clears the grid's default pressed highlight.
        binding.gridView.setSelector(new ColorDrawable(0));
        // A new adapter is built on every bind, so the grid reflects the list of the tag being
        // bound.
        NewActGridViewAdapter adapter = new NewActGridViewAdapter(item.marketingChildFilterList, valueMap, item.title);
        binding.gridView.setAdapter(adapter);
        adapter.setClickListener(clickListener);
    }
}
