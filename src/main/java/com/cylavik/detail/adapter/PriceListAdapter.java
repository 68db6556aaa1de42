/*
 * RecyclerView adapter for a single item type that binds each special-price entry into its row
 * layout's data binding.
 */
package com.cylavik.detail.adapter;

import android.content.Context;

import com.oblalor.android.network.model.detail.SpecialPriceModel;
import com.cylavik.detail.databinding.ItemDrawPriceListDialogBinding;

import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;

import java.util.List;

public class PriceListAdapter extends SingleTypeAdapter<SpecialPriceModel.SpecialPriceItemModel> {
    public PriceListAdapter(Context context, List<SpecialPriceModel.SpecialPriceItemModel> dataList, int variableId) {
        super(context, dataList, variableId);
    }

    @Override
    protected void onBindItem(ViewHolder holder, SpecialPriceModel.SpecialPriceItemModel item, int position) {
        // A null holder or item leaves the row untouched rather than failing on the cast and
        // binding below.
        if (holder == null || item == null) {
            return;
        }
        holder.setTag(item);
        ItemDrawPriceListDialogBinding binding = (ItemDrawPriceListDialogBinding) holder.getBinding();
        binding.setItem(item);
        // Applying the binding now, instead of on the next frame, keeps a recycled row from
        // briefly showing the previous entry's text.
        binding.executePendingBindings();
    }
}
