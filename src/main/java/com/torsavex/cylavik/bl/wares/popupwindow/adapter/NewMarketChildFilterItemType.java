/*
 * Renders a marketing child tag of type 100 as an optional title over a grid of its child filters.
 * The list framework picks the row through isForViewType, inflates getLayoutId's layout, then
 * calls bindViewHolder. There a new NewGridViewAdapter is built from the tag's filters and given
 * the value map and grid listener from the constructor.
 */
package com.torsavex.cylavik.bl.wares.popupwindow.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ItemViewTypeHelper;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.NewPopMarketChildFilterItemBinding;
import com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel;
import com.torsavex.cylavik.bl.wares.popupwindow.listenner.GridItemClickListener;
import com.torsavex.cylavik.bls.common.model.NValue;

import java.util.HashMap;

/**
 * 车源列表顶部车商促销
 * adapter
 */
public class NewMarketChildFilterItemType implements ItemViewType<NewMarketingTagModel.MarketChildTag> {

    /**
     * Handed to each grid adapter built here, so it hears selections from every type-100 row.
     */
    private GridItemClickListener clickListener;

    /**
     * Not copied: the same map instance goes to every grid adapter this instance builds.
     */
    private HashMap<String, NValue> valueMap;


    public NewMarketChildFilterItemType(GridItemClickListener clickListener, HashMap<String, NValue> valueMap) {
        this.clickListener = clickListener;
        this.valueMap = valueMap;
    }

    public boolean useItemView() {
        return ItemViewTypeHelper.useItemView(this);
    }

    @Override
    public boolean isForViewType(NewMarketingTagModel.MarketChildTag data, int position) {
        // Only type 100 matches; a null tag never matches.
        return data != null && 100 == data.type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_pop_market_child_filter_item;
    }

    @Override
    public View getItemView() {
        return ItemViewTypeHelper.getItemView(this);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, NewMarketingTagModel.MarketChildTag tag, int pis) {
        // A null holder or tag leaves the row untouched.
        if (holder == null || tag == null) {
            return;
        }

        holder.setItem(tag);

        NewPopMarketChildFilterItemBinding binding = (NewPopMarketChildFilterItemBinding) holder.getBinding();
        // A null or empty title removes the title view from the layout with GONE.
        binding.filterTitle.setVisibility(TextUtils.isEmpty(tag.title) ? View.GONE : View.VISIBLE);
        binding.filterTitle.setText(tag.title);
        // A transparent selector removes the GridView's default pressed-cell highlight.
        binding.gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The adapter is rebuilt on every bind, so a recycled holder shows only the current tag's
        // filters; the title goes to the adapter with them.
        NewGridViewAdapter adapter = new NewGridViewAdapter(tag.marketingChildFilterList, valueMap, tag.title);
        binding.gridView.setAdapter(adapter);
        adapter.setItemClickListener(clickListener);
    }

    @Override
    public boolean isClickEnabled() {
        return true;
    }
}
