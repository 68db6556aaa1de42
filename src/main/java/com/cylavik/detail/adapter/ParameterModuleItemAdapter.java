/*
 * Binds one parameter item per row and, when the row's info icon is tapped, opens a
 * ParameterPopDialog for that item. The dialog takes a ParameterModel.PopBean, so the item's pop
 * model is copied field by field into a new one.
 */
package com.cylavik.detail.adapter;

import android.content.Context;
import android.view.View;

import com.oblalor.android.haoche_c.ui.detail.dialog.ParameterPopDialog;
import com.oblalor.android.network.model.detail.ParameterItemModel;
import com.oblalor.android.network.model.detail.ParameterModel;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.ItemNewParameterDetailBinding;

import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;

public class ParameterModuleItemAdapter extends SingleTypeAdapter<ParameterItemModel>{
    private Context context;
    public ParameterModuleItemAdapter(Context context) {
        super(context, R.layout.item_new_parameter_detail);
        this.context = context;
    }

    @Override
    protected void onBindItem(ViewHolder holder, final ParameterItemModel item, final int position) {
        // A null item returns before tagging or binding; a null binding returns before any click
        // handler is set.
        if (item == null) {
            return;
        }
        holder.setTag(item);
        ItemNewParameterDetailBinding binding = (ItemNewParameterDetailBinding) holder.getBinding();
        if (binding == null) {
            return;
        }
        binding.setItem(item);
        binding.popIconView.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                // Items without a pop model ignore the tap. Otherwise title, description, link and
                // label are copied on each tap, so the dialog uses the item's values at that
                // moment.
                if (item.mPopModel != null) {
                    ParameterModel.PopBean pop = new ParameterModel.PopBean();
                    pop.mTitle = item.mPopModel.mTitle;
                    pop.mDesc = item.mPopModel.mDesc;
                    pop.mLink = item.mPopModel.mLink;
                    pop.mLabel = item.mPopModel.mLabel;
                    ParameterPopDialog parameterPopDialog = new ParameterPopDialog(context, pop);
                    parameterPopDialog.show();
                }
            }
        });
        binding.executePendingBindings();
    }
}
