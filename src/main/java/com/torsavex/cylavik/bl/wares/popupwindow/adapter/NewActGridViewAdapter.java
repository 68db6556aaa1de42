/*
 * Grid adapter that draws a list of child filter options and, on a tap, toggles one of them in the
 * shared selected-options map. A row is marked selected when its name appears among the
 * comma-joined names stored under its field. A tap sends a tracking event and calls updateFilter
 * with the state shown at bind time. It then passes that same state and the changed map to the
 * item click listener.
 */
package com.torsavex.cylavik.bl.wares.popupwindow.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.databinding.NewPopMarketChildFilterActGridItemBinding;
import com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel;
import com.torsavex.cylavik.bl.wares.popupwindow.listenner.GridItemClickListener;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class NewActGridViewAdapter extends GridChildViewAdapter {

    /**
     * A private list of the options passed in, so later changes to the caller's list do not change
     * the rows.
     */
    private final List<NewMarketingTagModel.MarketChildFilter> filters = new ArrayList<>();
    private GridItemClickListener itemClickListener;
    private HashMap<String, NValue> selectedMap;
    private String categoryTitle;

    /**
     * When EmptyUtil reports the list empty, nothing is stored: selectedMap and categoryTitle stay
     * null and the grid has no rows.
     */
    public NewActGridViewAdapter(List<NewMarketingTagModel.MarketChildFilter> arr, HashMap<String, NValue> selectedOptions, String title) {
        if (!EmptyUtil.isEmpty(arr)) {
            filters.clear();
            filters.addAll(arr);
            this.selectedMap = selectedOptions;
            this.categoryTitle = title;
        }
    }

    @Override
    public int getCount() {
        if (EmptyUtil.isEmpty(filters)) {
            return 0;
        }
        return filters.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        NewPopMarketChildFilterActGridItemBinding binding;
        View contentView;
        if (convertView == null) {
            binding = NewPopMarketChildFilterActGridItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            contentView = binding.getRoot();
            contentView.setTag(binding);
        } else {
            binding = (NewPopMarketChildFilterActGridItemBinding) convertView.getTag();
            contentView = convertView;
        }

        final NewMarketingTagModel.MarketChildFilter filter = filters.get(position);
        boolean isSelected = false;
        // setSelected runs only when both the map and the filter exist.
        if (selectedMap != null && filter != null) {
            final NValue pair = selectedMap.get(filter.mFieldName);
            if (pair != null && !TextUtils.isEmpty(pair.name)) {
                String[] value = pair.name.split(",");
                List<String> elements = Arrays.asList(value);
                // Selection is decided here by name, while updateFilter removes by value, so names
                // and values must stay paired in the map.
                isSelected = elements.contains(filter.mName);
            }
            binding.setSelected(isSelected);
        }
        binding.setFilter(filter);

        // State at bind time, captured for the click handler. The adapter does not redraw itself
        // after the map changes.
        final boolean finalIsSelected = isSelected;
        binding.llItem.setOnClickListener(new OnInterceptMultiClickListener() {
            // The tracked clk_state is "2" for a tap that deselects and "1" for one that selects.
            @Override
            public void onSingleClick(View v) {
                // track
                TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(PageType.LIST.getName(), "", NewActGridViewAdapter.class.getSimpleName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "fast_select_all", "filter_items", ""))
                        .put("clk_name", filter != null ? filter.mName : "")
                        .put("category_title", categoryTitle)
                        .put("clk_state", finalIsSelected ? "2" : "1")
                        .getParams());

                // The map is changed before the listener runs, so the listener receives the
                // updated map.
                updateFilter(filter, finalIsSelected, selectedMap);

                // The listener gets the state before the tap, so true means the option was just
                // removed.
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(filter, finalIsSelected, selectedMap);
                }
            }
        });

        binding.executePendingBindings();
        return contentView;
    }

    /**
     * Optional; without a listener, taps still update the map and send tracking.
     */
    public void setItemClickListener(GridItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
