/*
 * Renders a list row for a marketing child tag of type 101: an optional title above a grid of that
 * tag's child filters. The list framework matches a row to this class through isForViewType,
 * inflates the layout from getLayoutId, then calls bindViewHolder. Each bind builds a new
 * NewActGridViewAdapter from the tag's filter list and gives it the value map and click listener
 * that were passed to the constructor.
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
import com.torsavex.cylavik.bl.wares.databinding.NewPopMarketChildActFilterItemBinding;
import com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel;
import com.torsavex.cylavik.bl.wares.popupwindow.listenner.GridItemClickListener;
import com.torsavex.cylavik.bls.common.model.NValue;

import java.util.HashMap;

/**
 * 车源列表顶部车商促销-活动
 * adapter
 */
public class NewMarketChildActFilterItemType implements ItemViewType<NewMarketingTagModel.MarketChildTag> {

    /**
     * Passed to every grid adapter this instance creates, so it receives item selections from all
     * type-101 rows.
     */
    private GridItemClickListener clickListener;

    /**
     * Not copied: every grid adapter built here gets this same map instance.
     */
    private HashMap<String, NValue> valueMap;


    public NewMarketChildActFilterItemType(GridItemClickListener clickListener, HashMap<String, NValue> valueMap) {
        this.clickListener = clickListener;
        this.valueMap = valueMap;
    }

    public boolean useItemView() {
        return ItemViewTypeHelper.useItemView(this);
    }

    @Override
    public boolean isForViewType(NewMarketingTagModel.MarketChildTag data, int position) {
        // Type 101 picks this row; types 100 and 103 are handled by the sibling filter and drop
        // item types.
        return data != null && 101 == data.type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_pop_market_child_act_filter_item;
    }

    @Override
    public View getItemView() {
        return ItemViewTypeHelper.getItemView(this);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, NewMarketingTagModel.MarketChildTag tag, int pis) {
        // A null holder or tag leaves the row as it was, with no binding.
        if (holder == null || tag == null) {
            return;
        }

        holder.setItem(tag);

        NewPopMarketChildActFilterItemBinding binding = (NewPopMarketChildActFilterItemBinding) holder.getBinding();
        // A null or empty title hides the title view with GONE, so it takes no space.
        binding.filterTitle.setVisibility(TextUtils.isEmpty(tag.title) ? View.GONE : View.VISIBLE);
        binding.filterTitle.setText(tag.title);
        // A transparent selector hides the default highlight GridView draws behind a pressed cell.
        binding.gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // A new adapter on every bind means a recycled holder never keeps the previous tag's grid
        // data; the title is passed along with the filters.
        NewActGridViewAdapter adapter = new NewActGridViewAdapter(tag.marketingChildFilterList, valueMap, tag.title);
        binding.gridView.setAdapter(adapter);
        adapter.setItemClickListener(clickListener);
    }

    @Override
    public boolean isClickEnabled() {
        return true;
    }
}
