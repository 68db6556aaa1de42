/*
 * Fills a grid with marketing child filters and marks each one as selected when its name appears
 * in the shared selection map. The map is keyed by a filter's field name, and each NValue.name
 * holds the chosen names joined by commas. A click sends a tracking event, then runs updateFilter
 * from the parent class, then calls the listener. Both are given the selection state as it was
 * when the cell was bound.
 */
package com.torsavex.cylavik.bl.wares.popupwindow.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.wares.databinding.PopMarketChildFilterActGridItemBinding;
import com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel;
import com.torsavex.cylavik.bl.wares.popupwindow.listenner.GridItemClickListener;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.mp.api.TrackingService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ActGridViewAdapter extends GridChildViewAdapter {
    private final List<NewMarketingTagModel.MarketChildFilter> mItems = new ArrayList<>();

    /**
     * Holds the map instance passed in, not a copy, so changes made to it elsewhere show up the
     * next time a cell is bound.
     */
    private HashMap<String, NValue> mSelectedValues;

    private GridItemClickListener mItemClickListener;

    public ActGridViewAdapter(List<NewMarketingTagModel.MarketChildFilter> items, HashMap<String, NValue> selectedValue) {
        // With empty or null items, the list stays empty and the map stays null, so getCount
        // returns 0.
        if (!EmptyUtil.isEmpty(items)) {
            mItems.clear();
            mItems.addAll(items);
            mSelectedValues = selectedValue;
        }
    }

    public void setItemClickListener(GridItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getCount() {
        if (EmptyUtil.isEmpty(mItems)) {
            return 0;
        } else {
            return mItems.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PopMarketChildFilterActGridItemBinding binding;
        // A new cell keeps its binding in the view tag, so a recycled cell can reuse it without
        // inflating again.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            binding = PopMarketChildFilterActGridItemBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (PopMarketChildFilterActGridItemBinding) convertView.getTag();
        }

        NewMarketingTagModel.MarketChildFilter childFilter = mItems.get(position);

        boolean isSelected = false;
        if (mSelectedValues != null && childFilter != null) {
            NValue nValue = mSelectedValues.get(childFilter.mFieldName);
            if (nValue != null && !TextUtils.isEmpty(nValue.name)) {
                // Matches whole names without trimming: "A,B" selects B, but "A, B" yields " B"
                // and does not select B.
                List<String> stringList = Arrays.asList(nValue.name.split(","));
                isSelected = stringList.contains(childFilter.mName);
            }
            binding.setSelected(isSelected);
        }
        binding.setFilter(childFilter);
        // Copied to a final so the click listener sees the state at bind time; clk_state is "2"
        // for a cell that was selected and "1" for one that was not.
        final boolean selected = isSelected;
        binding.rootLayout.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                TrackingHelper.trackClick(new TrackingService.ParamsBuilder().setPageInfo(PageType.LIST.getName(), "", ActGridViewAdapter.class.getSimpleName()).setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "daily_special", "discount", "")).putParam("clk_name", childFilter != null ? childFilter.mName : "").putParam("clk_state", selected ? "2" : "1").build());
                ActGridViewAdapter.this.updateFilter(childFilter, selected, mSelectedValues);
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSelected(childFilter, selected, mSelectedValues);
                }
            }
        });
        // Applies the filter and selection now rather than on the next frame, so a recycled cell
        // does not show the previous item's data.
        binding.executePendingBindings();
        return convertView;
    }
}
