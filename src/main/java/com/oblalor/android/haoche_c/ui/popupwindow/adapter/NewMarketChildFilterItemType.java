/*
 * Renders a marketing tag row of type 100 as a title above a grid of that row's child filters. A
 * new NewGridViewAdapter is built on each bind, and every one of them gets the same click listener
 * and filterValues map from the constructor. Selections made in any grid therefore land in one
 * shared map.
 */
package com.oblalor.android.haoche_c.ui.popupwindow.adapter;

import android.graphics.drawable.ColorDrawable;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.NewPopMarketChildFilterItemBinding;
import com.oblalor.android.haoche_c.ui.popupwindow.listenner.GridItemClickListener;
import com.cylavik.buy.model.NewMarketingTagModel;

import java.util.HashMap;

public class NewMarketChildFilterItemType implements ItemViewType<NewMarketingTagModel.MarketChildTag> {

    private GridItemClickListener listener;
    private HashMap<String, NValue> filterValues;

    public NewMarketChildFilterItemType(GridItemClickListener cl, HashMap<String, NValue> filterValues) {
        listener = cl;
        this.filterValues = filterValues;
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_pop_market_child_filter_item;
    }

    @Override
    public boolean isTypeMatch(NewMarketingTagModel.MarketChildTag dataItem, int pos) {
        // Only type 100 is claimed here; null items and items of any other type are not matched by
        // this view type.
        return dataItem != null && 100 == dataItem.type;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, NewMarketingTagModel.MarketChildTag dataItem, int pos) {
        if (holder == null || dataItem == null) {
            return;
        }
        holder.setTag(dataItem);
        NewPopMarketChildFilterItemBinding binding = (NewPopMarketChildFilterItemBinding) holder.getBinding();
        binding.tvTitle.setText(dataItem.title);
        // A fully transparent selector removes the grid's default press highlight.
        binding.gridView.setSelector(new ColorDrawable(0x00000000));
        // A fresh adapter on every bind means a recycled grid never keeps the previous row's
        // children. The listener is attached right after setAdapter, on that same instance.
        NewGridViewAdapter adapter = new NewGridViewAdapter(dataItem.marketingChildFilterList, filterValues, dataItem.title);
        binding.gridView.setAdapter(adapter);
        adapter.setGridItemClickListener(listener);
    }
}
