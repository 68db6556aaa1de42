/*
 * Renders the empty-list placeholder for items whose itemType is 8, using a fixed layout.
 */
package com.cylavik.home.video_look;

import com.oblalor.android.network.model.home.BaseVideoListItemType;
import com.cylavik.home.R;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.ViewHolder;

public class VideoLookListNoDataItemViewType implements ItemViewType<BaseVideoListItemType> {

    @Override
    public int getLayoutId() {
        return R.layout.layout_video_list_no_data;
    }

    @Override
    public boolean isForViewType(BaseVideoListItemType item, int position) {
        return item != null && item.itemType == 8;
    }

    @Override
    public void bindView(ViewHolder holder, BaseVideoListItemType item, int position) {
        if (holder == null || item == null) {
            return;
        }
        // Only the item is attached to the holder; the placeholder's content comes entirely from
        // the layout, so nothing here depends on the item's fields.
        holder.setItem(item);
    }
}
