/*
 * Shows DynamicModel entries in item_car_owner_notication rows by filling each row's binding in
 * onBindItem. A click anywhere on a row's root layout calls the single OnClickListener, which is
 * not told which item was tapped.
 */
package com.cylavik.carowner.adapter;

import android.content.Context;

import com.oblalor.android.network.model.owner.DynamicModel;
import com.cylavik.carowner.R;
import com.cylavik.carowner.databinding.ItemCarOwnerNoticationBinding;

import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;

/**
 * @Description 车主动态列表适配器
 */
public class CarOwnerNoticationAdapter extends SingleTypeAdapter<DynamicModel> {

    public interface OnClickListener {
        void itemOnclik();
    }

    /**
     * May be null, in which case row clicks do nothing.
     */
    private final OnClickListener listener;

    public CarOwnerNoticationAdapter(Context context, OnClickListener listener) {
        super(context, R.layout.item_car_owner_notication);
        this.listener = listener;
    }

    @Override
    protected void onBindItem(ViewHolder viewHolder, DynamicModel item, int position) {
        if (item == null) {
            return;
        }
        // The item is stored on the holder before the binding check, so the row carries it even
        // when no binding is available.
        viewHolder.setTag(item);
        ItemCarOwnerNoticationBinding binding = (ItemCarOwnerNoticationBinding) viewHolder.getBinding();
        if (binding == null) {
            return;
        }

        binding.setDynamicModel(item);
        // Applies the new model to the views now instead of at the next frame, so a reused row
        // never briefly shows the previous item.
        binding.executePendingBindings();
        // Replaced on every bind; since the callback takes no arguments, the receiver cannot tell
        // rows apart.
        binding.rootLayout.setOnClickListener( v -> {
            if (null != listener) {
                listener.itemOnclik();
            }
        });
    }

}
