/*
 * Binds special-price rows to their data-binding layout; no click handling is attached.
 */
package com.cylavik.detail.adapter;

import android.content.Context;

import com.oblalor.android.network.model.detail.SpecialPriceModel;
import com.cylavik.detail.databinding.ItemNewDrawPriceListDialogBinding;

import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;

import java.util.List;

public class NewPriceListAdapter extends SingleTypeAdapter<SpecialPriceModel.SpecialPriceItemModel> {
    public NewPriceListAdapter(Context context, List<SpecialPriceModel.SpecialPriceItemModel> viewModels, int layoutResId) {
        super(context, viewModels, layoutResId);
    }

    @Override
    protected void onBindItem(ViewHolder holder, SpecialPriceModel.SpecialPriceItemModel itemModel, int position) {
        // A null holder or item leaves the row untouched; otherwise the item is tagged on the
        // holder, set on the binding and applied at once through executePendingBindings.
        if (holder == null || itemModel == null) {
            return;
        }
        holder.setTag(itemModel);
        ((ItemNewDrawPriceListDialogBinding) holder.getBinding()).setItemModel(itemModel);
        ((ItemNewDrawPriceListDialogBinding) holder.getBinding()).executePendingBindings();
    }
}
