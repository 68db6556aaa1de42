/*
 * Adapter for a drop-down grid of child filter options whose tap behaviour follows
 * hideCircleIndicator. With the indicator shown, a tap toggles the option through updateFilter and
 * calls onItemSelected. With it hidden, a tap goes through updateTagFilter, so the option replaces
 * any other choice from its tag group, and onItemDeselected is called. The map changes only when a
 * click listener is set. The listener receives the state before the tap and the same map object.
 */
package com.torsavex.cylavik.bl.wares.popupwindow.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.databinding.NewPopMarketChildDropGridItemBinding;
import com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel;
import com.torsavex.cylavik.bl.wares.popupwindow.listenner.DropItemClickListener;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class NewDropViewAdapter extends GridChildViewAdapter {

    /**
     * A private list of the options passed in, so later changes to the caller's list do not change
     * the rows.
     */
    private final List<NewMarketingTagModel.MarketChildFilter> filters = new ArrayList<>();
    private DropItemClickListener itemClickListener;
    private HashMap<String, NValue> selectedMap;
    /**
     * Controls both whether the indicator is visible and which update method a tap uses.
     */
    private boolean hideIndicator;
    // 标签管理
    private NewMarketingTagModel.MarketChildTag marketTag;

    /**
     * When EmptyUtil reports the list empty, no field is set: hideIndicator stays false and the
     * map and tag group stay null.
     */
    public NewDropViewAdapter(NewMarketingTagModel.MarketChildTag marketingChildTag, List<NewMarketingTagModel.MarketChildFilter> arr, HashMap<String, NValue> selectedOptions, String categoryTitle, boolean hideCircleIndicator) {
        if (!EmptyUtil.isEmpty(arr)) {
            filters.clear();
            filters.addAll(arr);
            this.selectedMap = selectedOptions;
            this.hideIndicator = hideCircleIndicator;
            this.marketTag = marketingChildTag;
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
        NewPopMarketChildDropGridItemBinding binding;
        View contentView;
        if (convertView == null) {
            binding = NewPopMarketChildDropGridItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            contentView = binding.getRoot();
            contentView.setTag(binding);
        } else {
            binding = (NewPopMarketChildDropGridItemBinding) convertView.getTag();
            contentView = convertView;
        }

        // The row position and the total count are handed to the binding for the layout to use.
        binding.setIndex(position);
        binding.setItemCount(getCount());

        // 处理指示器展示与否
        binding.iv.setVisibility(hideIndicator ? View.GONE : View.VISIBLE);

        final NewMarketingTagModel.MarketChildFilter filter = filters.get(position);
        boolean isSelected = false;
        if (selectedMap != null && filter != null) {
            final NValue pair = selectedMap.get(filter.mFieldName);
            if (pair != null && !TextUtils.isEmpty(pair.name)) {
                // The joined names are split on commas and each name is matched whole.
                isSelected = Arrays.asList(pair.name.split(",")).contains(filter.mName);
            }
            // setSelected runs only when both the map and the filter exist.
            binding.setSelected(isSelected);
        }
        binding.setFilter(filter);

        // State at bind time, captured for the click handler. The adapter does not redraw itself
        // after the map changes.
        final boolean finalIsSelected = isSelected;
        binding.llItem.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                // track
                TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(PageType.LIST.getName(), "", NewActGridViewAdapter.class.getSimpleName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "fast_select_all", "filter_items", ""))
                        .put("clk_name", filter != null ? filter.mName : "")
                        .put("clk_state", finalIsSelected ? "2" : "1")
                        .getParams());

                // Without a listener, a tap only sends tracking and the selected map is left
                // unchanged.
                if (itemClickListener != null) {
                    // Example with the indicator hidden: field value "1,5" with group {5,6},
                    // tapping 6, gives "1,6". Tapping 5 again keeps "1,5", because the tapped
                    // value is always re-added.
                    if (hideIndicator) {
                        updateTagFilter(marketTag, filter, selectedMap);
                        itemClickListener.onItemDeselected(filter, finalIsSelected, selectedMap);
                    } else {
                        updateFilter(filter, finalIsSelected, selectedMap);
                        itemClickListener.onItemSelected(filter, finalIsSelected, selectedMap);
                    }
                }
            }
        });

        binding.executePendingBindings();
        return contentView;
    }
}
