/*
 * Feeds a grid of child filter cells for one marketing-tag category. A cell is marked selected
 * when its name appears in the comma-separated value stored for its field in the shared selection
 * map. A click logs a tracking event, then passes the cell, its selection state at bind time and
 * the map to toggleFilter, and then notifies the click listener if one is set. The listener is
 * read only when a click happens, so it may be set after the adapter is attached to the grid.
 */
package com.cylavik.buy.popupwindow.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bls.common.listeners.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.cylavik.buy.databinding.NewPopMarketChildFilterActGridItemBinding;
import com.cylavik.buy.model.NewMarketingTagModel;
import com.cylavik.buy.popupwindow.listenner.GridItemClickListener;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class NewActGridViewAdapter extends GridChildViewAdapter {

    private GridItemClickListener clickListener;

    /**
     * Holds its own copy of the constructor list, so later changes to the caller's list don't
     * change what the grid shows.
     */
    private final List<NewMarketingTagModel.MarketChildFilter> filters = new ArrayList<>();

    private HashMap<String, NValue> valueMap;

    private String categoryTitle;

    public NewActGridViewAdapter(List<NewMarketingTagModel.MarketChildFilter> list, HashMap<String, NValue> valueMap, String categoryTitle) {
        // For a null or empty list nothing is stored, not even the map and title, and getCount
        // returns 0, so no cells are built.
        if (!EmptyUtil.isEmpty(list)) {
            filters.clear();
            filters.addAll(list);
            this.valueMap = valueMap;
            this.categoryTitle = categoryTitle;
        }
    }

    public void setClickListener(GridItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return EmptyUtil.isEmpty(filters) ? 0 : filters.size();
    }

    @Override
    public Object getItem(int position) {
        return filters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        NewPopMarketChildFilterActGridItemBinding binding = null;
        // A recycled cell keeps its binding in the view tag, so only a fresh cell is inflated.
        if (null == convertView) {
            binding = NewPopMarketChildFilterActGridItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (NewPopMarketChildFilterActGridItemBinding) convertView.getTag();
        }

        final NewMarketingTagModel.MarketChildFilter item = filters.get(position);
        boolean isSelected = false;
        if (valueMap != null && item != null) {
            final NValue v = valueMap.get(item.mFieldName);
            if (v != null && !TextUtils.isEmpty(v.name)) {
                // For example, a stored name of "A,B" selects the cells named A and B, but "A, B"
                // would not select B because that part keeps its leading space.
                if (Arrays.asList(v.name.split(",")).contains(item.mName)) {
                    isSelected = true;
                }
            }
            binding.setSelected(isSelected);
        }
        binding.setFilter(item);

        // Copied into a final local so the click handler sees the state from this bind, not any
        // later one.
        final boolean selected = isSelected;
        binding.container.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSafeClick(View v) {
                // clk_state is tracked as 2 for a cell that was selected before the click and as 1
                // for one that was not.
                new CommonClickTrack(PageType.LIST, NewActGridViewAdapter.class)
                        .setMti(MtiTrackCarExchangeConfig.build("list", "fast_select_all", "filter_items", ""))
                        .putParams("clk_name", item != null ? item.mName : "")
                        .putParams("category_title", categoryTitle)
                        .putParams("clk_state", selected ? "2" : "1")
                        .asyncCommit();
                toggleFilter(item, selected, valueMap);
                if (clickListener != null) {
                    clickListener.onGridItemClick(item, selected, valueMap);
                }
            }
        });
        binding.executePendingBindings();
        return convertView;
    }
}
