/*
 * Binds sales-promotion rows to their data-binding layout; no click handling is attached.
 */
package com.cylavik.detail.adapter;

import android.content.Context;

import com.oblalor.android.network.model.detail.SalesPromotionModel;
import com.cylavik.detail.databinding.ItemDrawSalesListDialogBinding;

import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;

import java.util.List;

public class SalesPromotionListAdapter extends SingleTypeAdapter<SalesPromotionModel.SalesPromotionItemModel> {

    public SalesPromotionListAdapter(Context context, List<SalesPromotionModel.SalesPromotionItemModel> list, int layoutResId) {
        super(context, list, layoutResId);
    }

    @Override
    protected void onBindItem(ViewHolder holder, SalesPromotionModel.SalesPromotionItemModel salesPromotionItemModel, int position) {
        // A null holder or item skips binding; otherwise the item is stored as the holder's tag,
        // set on the binding and applied at once through executePendingBindings.
        if (holder == null || salesPromotionItemModel == null) {
            return;
        }
        holder.setTag(salesPromotionItemModel);
        ItemDrawSalesListDialogBinding binding = (ItemDrawSalesListDialogBinding) holder.getBinding();
        binding.setItem(salesPromotionItemModel);
        binding.executePendingBindings();
    }
}
