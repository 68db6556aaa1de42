/*
 * Shows a fixed empty-inbox row for any MessageNoDataInfo item.
 */
package com.cylavik.message.adapter;

import androidx.annotation.NonNull;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.cylavik.message.R;
import com.cylavik.message.model.MessageNoDataInfo;

/**
 * 无消息
 */
public class NoMessageItemViewType implements com.torsavex.galaxy.common.adapter.ItemViewType {
    @Override
    public int getLayoutId() {
        return R.layout.item_no_message;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item != null && item instanceof MessageNoDataInfo;
    }

    /**
     * The layout needs no data from the item, so binding does nothing.
     */
    @Override
    public void convert(@NonNull ViewHolder holder, @NonNull Object item, int position) {

    }
}
