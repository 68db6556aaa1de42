/*
 * Grid adapter that draws child filter options and, on a tap, toggles one of them in the shared
 * selected-options map. A row counts as selected when its name appears among the comma-joined
 * names stored under its field. A selected row is also drawn with a bold title. A tap sends a
 * tracking event and calls updateFilter with the state shown at bind time. It then passes that
 * state and the changed map to the item click listener.
 */
package com.torsavex.cylavik.bl.wares.popupwindow.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.databinding.NewPopMarketChildFilterGridItemBinding;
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

/**
 * 内嵌Grid的Adapter
 *
 */
public class NewGridViewAdapter extends GridChildViewAdapter {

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
    public NewGridViewAdapter(List<NewMarketingTagModel.MarketChildFilter> arr, HashMap<String, NValue> selectedOptions, String title) {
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
        NewPopMarketChildFilterGridItemBinding binding;
        View contentView;

        if (convertView == null) {
            binding = NewPopMarketChildFilterGridItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            contentView = binding.getRoot();
            contentView.setTag(binding);
        } else {
            binding = (NewPopMarketChildFilterGridItemBinding) convertView.getTag();
            contentView = convertView;
        }


        final NewMarketingTagModel.MarketChildFilter filter = filters.get(position);
        boolean isSelected = false;
        if (selectedMap != null && filter != null) {
            final NValue pair = selectedMap.get(filter.mFieldName);
            if (pair != null && !TextUtils.isEmpty(pair.name)) {
                // The joined names are split on commas and each name is matched whole.
                isSelected = Arrays.asList(pair.name.split(",")).contains(filter.mName);
            }
            // setSelect runs only when both the map and the filter exist. The typeface below is
            // set in every case, so the title is plain whenever the map or the filter is missing.
            binding.setSelect(isSelected);
        }
        // 不被选中为普通字体
        binding.title.setTypeface(isSelected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.setModel(filter);

        // State at bind time, captured for the click handler. The adapter does not redraw itself,
        // so the bold title updates only when getView runs again.
        final boolean finalIsSelected = isSelected;
        binding.llItem.setOnClickListener(new OnInterceptMultiClickListener() {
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
                // updated map. In the tracking call just above, clk_state is "2" for a deselecting
                // tap and "1" otherwise.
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
