/*
 * Fills a grid with marketing child filters, each marked selected and shown in bold when its name
 * appears in the comma-joined names stored under its field name in a shared map. A tap sends a
 * tracking event with the state before the tap, toggles the filter in that map through the base
 * class, then tells the click listener with that same earlier state and the updated map.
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
import com.cylavik.buy.databinding.PopMarketChildFilterGridItemBinding;
import com.cylavik.buy.model.NewMarketingTagModel;
import com.cylavik.buy.popupwindow.listenner.GridItemClickListener;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class GridViewAdapter extends GridChildViewAdapter {

    /**
     * Holds a copy of the constructor's list, so later changes to the caller's list do not reach
     * the grid.
     */
    private final List<NewMarketingTagModel.MarketChildFilter> items = new ArrayList<>();
    private GridItemClickListener clickListener;
    private HashMap<String, NValue> selectedValues;

    public GridViewAdapter(List<NewMarketingTagModel.MarketChildFilter> list, HashMap<String, NValue> selectedValues) {
        // An empty list leaves selectedValues null, but the count is then 0, so no rows are bound.
        if (EmptyUtil.isEmpty(list)) return;
        items.clear();
        items.addAll(list);
        this.selectedValues = selectedValues;
    }

    public void setClickListener(GridItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return EmptyUtil.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PopMarketChildFilterGridItemBinding binding;
        View view;
        if (convertView == null) {
            binding = PopMarketChildFilterGridItemBinding.inflate(LayoutInflater.
                    from(parent.getContext()), parent, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            binding = (PopMarketChildFilterGridItemBinding) convertView.getTag();
            view = convertView;
        }

        final NewMarketingTagModel.MarketChildFilter marketFilter = items.get(position);

        boolean selected = false;
        // The binding's selected flag is only set when the map and the filter both exist.
        if (selectedValues != null && marketFilter != null) {
            NValue nVal = selectedValues.get(marketFilter.mFieldName);
            if (nVal != null && !TextUtils.isEmpty(nVal.name)) {
                // The joined names are split on commas and each name is matched whole.
                selected = Arrays.asList(TextUtils.split(nVal.name, ",")).contains(marketFilter.mName);
            }
            binding.setSelected(selected);
        }
        // Runs even without a map; in that case selected is false, so the text is drawn in normal
        // weight.
        binding.text.setTypeface(selected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.setFilter(marketFilter);

        // The state as bound is captured for the click, so the tracking event, the toggle and the
        // listener all see the state from before the tap.
        final boolean selectedCopy = selected;
        binding.container.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSafeClick(View v) {
                new CommonClickTrack(PageType.LIST,GridViewAdapter.class)
                        .setEventId(MtiTrackCarExchangeConfig.buildMti("list", "daily_special", "activity", ""))
                        .putParams("clk_name", marketFilter != null ? marketFilter.mName : "")
                        .putParams("clk_state", selectedCopy ? "2" : "1").asyncCommit();//2-选中状态，1-非选中状态

                // This changes the shared map in place; the grid is not redrawn here.
                toggleFilter(marketFilter, selectedCopy, selectedValues);
                if (clickListener != null) {
                    clickListener.onGridItemClick(marketFilter, selectedCopy, selectedValues);
                }
            }
        });
        // Applies pending binding changes right away so a recycled row shows this item at once.
        binding.executePendingBindings();
        return view;
    }

}
