/*
 * Binds a secondary marketing-tag filter row for tags of type 100, setting its title and building
 * a NewGridViewAdapter over the tag's child filters for the row's grid. The tag title becomes the
 * category title in the grid's click tracking. The constructor's listener and selection map are
 * shared by every grid adapter made here.
 */
package com.cylavik.buy.popupwindow.adapter;

import android.graphics.drawable.ColorDrawable;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.NewPopMarketChildFilterItemBinding;
import com.cylavik.buy.model.NewMarketingTagModel;
import com.cylavik.buy.popupwindow.listenner.GridItemClickListener;

import java.util.HashMap;

/**
 * 营销标签二级筛选子item
 */
public class NewMarketChildFilterItemType implements ItemViewType<NewMarketingTagModel.MarketChildTag> {

    private HashMap<String, NValue> valueMap;
    private GridItemClickListener clickListener;

    public NewMarketChildFilterItemType(GridItemClickListener clickListener, HashMap<String, NValue> valueMap) {
        this.clickListener = clickListener;
        this.valueMap = valueMap;
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_pop_market_child_filter_item;
    }

    @Override
    public boolean isForViewType(NewMarketingTagModel.MarketChildTag item, int position) {
        // Only type 100 tags are bound here; null tags match nothing.
        return (item != null && 100 == item.type);
    }

    @Override
    public void convert(ViewHolder holder, final NewMarketingTagModel.MarketChildTag item, int position) {
        if (holder == null || item == null) {
            return;
        }

        holder.setItem(item);
        NewPopMarketChildFilterItemBinding binding = (NewPopMarketChildFilterItemBinding) holder.getBinding();
        binding.titleText.setText(item.title);
        binding.gridView.setSelector(new ColorDrawable(0));
        // Rebuilt on each bind from the tag's list, which the adapter copies. Setting the listener
        // after setAdapter works because cells read it only when clicked.
        NewGridViewAdapter adapter = new NewGridViewAdapter(item.marketingChildFilterList, valueMap, item.title);
        binding.gridView.setAdapter(adapter);
        adapter.setClickListener(clickListener);
    }
}
