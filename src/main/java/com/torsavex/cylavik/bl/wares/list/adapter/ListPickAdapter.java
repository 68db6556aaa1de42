/*
 * Single-layout adapter that binds each operation filter entry into the pick item layout through
 * data binding. The context is kept only as a weak reference, and convert does nothing when the
 * holder, the item, the context or the binding is missing.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.content.Context;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ListPickItemBinding;
import com.torsavex.cylavik.bls.common.model.KeywordModel;

import java.lang.ref.WeakReference;

public class ListPickAdapter extends SingleTypeAdapter<KeywordModel.OperationFilterModel> {

    private final WeakReference<Context> contextRef;

    public ListPickAdapter(Context context) {
        super(context, R.layout.list_pick_item);
        contextRef = new WeakReference<>(context);
    }

    @Override
    protected void convert(ViewHolder holder, KeywordModel.OperationFilterModel item, int position) {
        if (holder == null || item == null) {
            return;
        }
        if (contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        // The holder records the item before the binding is fetched, so the item is stored even
        // when the binding turns out to be null.
        holder.setItem(item);
        ListPickItemBinding binding = (ListPickItemBinding) holder.getBinding();
        if (binding == null) {
            return;
        }
        binding.setOperationFilter(item);
        binding.executePendingBindings();
    }

}
