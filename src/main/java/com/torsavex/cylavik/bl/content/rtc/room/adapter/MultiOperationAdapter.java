/*
 * Binds each OperationDetailModel in the dialog's list to a row inflated from
 * rtc_multi_operation_layout, handing the model to the row's generated data binding.
 */
package com.torsavex.cylavik.bl.content.rtc.room.adapter;

import android.content.Context;

import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcMultiOperationLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.model.RtcMultiOperationModel;

public class MultiOperationAdapter extends SingleTypeAdapter<RtcMultiOperationModel.OperationDetailModel> {

    public MultiOperationAdapter(Context context) {
        super(context, R.layout.rtc_multi_operation_layout);
    }

    @Override
    protected void a(ViewHolder holder, RtcMultiOperationModel.OperationDetailModel operation, int position) {
        // A null holder or item returns before anything is bound for that position.
        if (holder == null
                || operation == null) {
            return;
        }
        holder.a(operation);
        // The result of holder.b is cast to the row's generated binding type; a null result skips
        // binding.
        RtcMultiOperationLayoutBinding binding = (RtcMultiOperationLayoutBinding) holder.b();
        if (binding == null) {
            return;
        }
        binding.setOperationDetail(operation);
        // executePendingBindings applies the model at once instead of on the next frame, so a
        // recycled row does not briefly show its previous item.
        binding.executePendingBindings();
    }
}
