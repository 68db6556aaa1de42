/*
 * Supplies the cells of a child-filter grid for one category and shows the names of selected cells
 * in bold. Selection comes from the comma-separated names stored per field in the shared selection
 * map. Clicks are tracked first. Then the item, its bind-time state and the map go to toggleFilter
 * and, when set, to the click listener, which is read only at click time.
 */
package com.cylavik.buy.popupwindow.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bls.common.listeners.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.cylavik.buy.databinding.NewPopMarketChildFilterGridItemBinding;
import com.cylavik.buy.model.NewMarketingTagModel;
import com.cylavik.buy.popupwindow.listenner.GridItemClickListener;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This adapter is the same as the act adapter except for bold text on selected items.
 */
public class NewGridViewAdapter extends GridChildViewAdapter {

    private GridItemClickListener clickListener;

    /**
     * Positions passed to getItem and getView must be below getCount, since they index this list
     * without a check.
     */
    private final List<NewMarketingTagModel.MarketChildFilter> filters = new ArrayList<>();

    private HashMap<String, NValue> valueMap;

    private String categoryTitle;

    public NewGridViewAdapter(List<NewMarketingTagModel.MarketChildFilter> list, HashMap<String, NValue> valueMap,
                                String categoryTitle) {
        // A null or empty list leaves the map and title unset and the grid empty.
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
        NewPopMarketChildFilterGridItemBinding binding = null;
        // Only a new cell is inflated; a recycled one brings back its binding from the tag set
        // here.
        if (null == convertView) {
            binding = NewPopMarketChildFilterGridItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (NewPopMarketChildFilterGridItemBinding) convertView.getTag();
        }

        final NewMarketingTagModel.MarketChildFilter item = filters.get(position);
        boolean isSelected = false;
        if (valueMap != null && item != null) {
            final NValue v = valueMap.get(item.mFieldName);
            if (v != null && !TextUtils.isEmpty(v.name)) {
                // The selected value is split on commas, as in the act adapter, and each part must
                // match the item name exactly.
                for (String part : v.name.split(",")) {
                    // With a stored name "X,Y" and an item named "Y", the second part matches and
                    // the loop stops. Parts from split are never null, so a null item name never
                    // matches.
                    if (TextUtils.equals(part, item.mName)) {
                        isSelected = true;
                        break;
                    }
                }
            }
            binding.setSelected(isSelected);
        }
        // The typeface is set on every bind, so a recycled cell that was bold turns normal again
        // when its new item is not selected.
        binding.nameText.setTypeface(isSelected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.setFilter(item);

        // Frozen for the click handler, so a click reports the state seen at this bind.
        final boolean selected = isSelected;
        binding.container.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSafeClick(View v) {
                // clk_state is 2 when the cell was selected before the click and 1 otherwise, and
                // category_title is the title given to the constructor.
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
