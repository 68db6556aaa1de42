/*
 * Binds each RtcQusDescItemModel to one row inflated from rtc_room_qus_desc_layout, in a list
 * adapter with a single view type.
 */
package com.torsavex.cylavik.bl.content.rtc.qus;

import android.content.Context;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomQusDescLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.model.RtcQusDescItemModel;

public class RtcQusAdapter extends SingleTypeAdapter<RtcQusDescItemModel> {
    public RtcQusAdapter(Context context) {
        super(context, R.layout.rtc_room_qus_desc_layout);
    }

    /**
     * Null holders or items are skipped. The model is set on the holder before the binding check,
     * so it is stored even when the row has no data binding. executePendingBindings applies the
     * item at once rather than on the next frame.
     */
    @Override
    protected void bindItem(ViewHolder holder, RtcQusDescItemModel item, int position) {
        if (holder != null && item != null) {
            holder.setModel(item);
            RtcRoomQusDescLayoutBinding binding = (RtcRoomQusDescLayoutBinding) holder.getBinding();
            if (binding == null) {
                return;
            }
            binding.setItem(item);
            binding.executePendingBindings();
        }
    }
}
