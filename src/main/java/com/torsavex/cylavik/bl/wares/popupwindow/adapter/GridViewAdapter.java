/*
 * Shows marketing child filters as grid cells. A cell is marked and bolded when its name is among
 * the comma-joined names stored in the shared selection map under the filter's field name. The map
 * is the same instance the caller passes in, so its current content decides selection each time a
 * cell is bound. A click tracks with the "activity" tag, runs the parent's updateFilter and then
 * the listener, both with the state from before the click.
 */
package com.torsavex.cylavik.bl.wares.popupwindow.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.wares.databinding.PopMarketChildFilterGridItemBinding;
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

public class GridViewAdapter extends GridChildViewAdapter {

    private final List<NewMarketingTagModel.MarketChildFilter> mItems = new ArrayList<>();

    private HashMap<String, NValue> mSelectedValues;

    private GridItemClickListener mItemClickListener;

    public GridViewAdapter(List<NewMarketingTagModel.MarketChildFilter> items, HashMap<String, NValue> selectedValue) {
        // A null or empty list leaves mItems empty and mSelectedValues null, so the grid shows no
        // cells.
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PopMarketChildFilterGridItemBinding binding;
        // The binding rides on the view tag, so recycled cells skip inflation and just rebind.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            binding = PopMarketChildFilterGridItemBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (PopMarketChildFilterGridItemBinding) convertView.getTag();
        }

        NewMarketingTagModel.MarketChildFilter childFilter = mItems.get(position);
        boolean isSelected = false;
        // With a null map or filter, setSelected is skipped and isSelected stays false.
        if (mSelectedValues != null && childFilter != null) {
            NValue nValue = mSelectedValues.get(childFilter.mFieldName);
            if (nValue != null && !TextUtils.isEmpty(nValue.name)) {
                // The joined names are split on commas and each name is matched whole.
                if (Arrays.asList(nValue.name.split(",")).contains(childFilter.mName)) {
                    isSelected = true;
                }
            }
            binding.setSelected(isSelected);
        }
        // Set on every bind, not only when selected, so a recycled cell that was bold returns to
        // normal weight.
        binding.nameText.setTypeface(isSelected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.setFilter(childFilter);

        // The captured state is the one before the click: a cell shown selected reports clk_state
        // "2", an unselected one "1", and updateFilter and the listener get the same value.
        final boolean selected = isSelected;
        binding.rootLayout.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                TrackingHelper.trackClick(new TrackingService.ParamsBuilder().setPageInfo(PageType.LIST.getName(), "", GridViewAdapter.class.getSimpleName()).setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "daily_special", "activity", "")).putParams("clk_name", childFilter != null ? childFilter.mName : "").putParams("clk_state", selected ? "2" : "1").build());
                // The parent's updateFilter runs before the listener is told.
                GridViewAdapter.this.updateFilter(childFilter, selected, mSelectedValues);
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSelected(childFilter, selected, mSelectedValues);
                }
            }
        });

        // Runs the pending bindings at once, so the cell's text and selection match the new item
        // before it is returned.
        binding.executePendingBindings();
        return convertView;
    }
}
