/*
 * Binds each entry of the pick grid shown by BuyCarListPickViewType. The entry is stored on the
 * holder for the grid's click handler and set on the row binding for display.
 */
package com.cylavik.buy.list.adapter;

import android.content.Context;

import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.cylavik.bls.common.model.ListPickItemModel;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.ListPickItemBinding;

import java.lang.ref.WeakReference;

/**
 * 车型意图选择adapter
 */
public class ListPickAdapter extends SingleTypeAdapter<ListPickItemModel> {

    /**
     * Held weakly, and checked only to stop binding once the context has been collected.
     */
    private final WeakReference<Context> contextRef;

    public ListPickAdapter(Context context) {
        super(context, R.layout.list_pick_item);
        contextRef = new WeakReference<>(context);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ListPickItemModel model, int position) {
        if (viewHolder == null || model == null) {
            return;
        }
        if (contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        // Storing the entry on the holder lets holder.getItem in the grid's click handler return
        // this entry. Binding returns before this if the context is gone.
        viewHolder.setItem(model);
        ListPickItemBinding binding = (ListPickItemBinding) viewHolder.getBinding();
        if (binding == null) {
            return;
        }

        binding.setPickItem(model);

        binding.executePendingBindings();
    }
}
