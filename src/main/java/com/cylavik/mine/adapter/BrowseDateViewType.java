/*
 * Renders date header rows in the browse history list. It claims items whose viewType is TYPE_DATE
 * and binds the row position and the item's browseDate into the layout.
 */
package com.cylavik.mine.adapter;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.cylavik.framework.core.service.BrowseService;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.BrowseRecordDateLayoutBinding;

public class BrowseDateViewType implements ItemViewType<BrowseService.BrowseCarModel> {

    @Override
    public int getLayoutId() {
        return R.layout.browse_record_date_layout;
    }

    @Override
    public boolean isForViewType(BrowseService.BrowseCarModel item, int position) {
        return item != null && item.viewType == BrowseService.BrowseCarModel.TYPE_DATE;
    }

    @Override
    public void convert(ViewHolder holder, BrowseService.BrowseCarModel item, int position) {
        if (holder == null || item == null) {
            return;
        }

        holder.setModel(item);
        BrowseRecordDateLayoutBinding binding = (BrowseRecordDateLayoutBinding) holder.getBinding();
        if (binding == null) {
            return;
        }

        // The position is handed to the layout as a binding variable next to the date, so layout
        // expressions can use it.
        binding.setPosition(position);
        binding.setDate(item.browseDate);
        binding.executePendingBindings();
    }
}
