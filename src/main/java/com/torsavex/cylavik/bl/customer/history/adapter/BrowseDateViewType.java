/*
 * Binds a date-header row of the browse history: isForViewType accepts models whose viewType is
 * TYPE_DATE, and convert stores the item in the holder and pushes the adapter position and
 * browseDate into a BrowseRecordDateLayoutBinding.
 */
package com.torsavex.cylavik.bl.customer.history.adapter;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.cylavik.bl.customer.history.R;
import com.torsavex.cylavik.bl.customer.history.databinding.BrowseRecordDateLayoutBinding;
import com.torsavex.cylavik.bls.api.BrowseService;

public class BrowseDateViewType implements ItemViewType<BrowseService.BrowseCarModel> {

    @Override
    public int getLayoutId() {
        return R.layout.browse_record_date_layout;
    }

    @Override
    public void convert(ViewHolder holder, BrowseService.BrowseCarModel item, int position) {
        if (holder == null || item == null) {
            return;
        }
        // Stored before the binding check, so the holder refers to this item even when it has no
        // binding.
        holder.setData(item);
        BrowseRecordDateLayoutBinding binding = (BrowseRecordDateLayoutBinding) holder.getBinding();
        if (binding == null) {
            return;
        }
        // The layout receives the position together with the date.
        binding.setPosition(position);
        binding.setDate(item.browseDate);
        binding.executePendingBindings();
    }

    @Override
    public boolean isForViewType(BrowseService.BrowseCarModel item, int position) {
        return item != null && item.viewType == BrowseService.BrowseCarModel.TYPE_DATE;
    }
}
