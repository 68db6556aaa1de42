/*
 * Builds a list of parameter groups, each row a title above a nested vertical list of its items.
 * onBindItem sets the title, then calls setupRecyclerView. That gives the row's nested
 * RecyclerView a new FullyLinearLayoutManager and a new ParameterModuleItemAdapter holding the
 * group's items. Each bind therefore replaces whatever a recycled row showed before.
 */
package com.cylavik.detail.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.oblalor.android.network.model.detail.EveryParameterModel;
import com.oblalor.android.network.model.detail.ParameterItemModel;
import com.oblalor.android.view.FullyLinearLayoutManager;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.ItemNewParameterBinding;
import com.cylavik.framework.core.utils.Utils;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ParameterModuleAdapter extends SingleTypeAdapter<EveryParameterModel>{
    private Context context;
    public ParameterModuleAdapter(Context context) {
        super(context, R.layout.item_new_parameter);
        this.context = context;
    }

    @Override
    protected void onBindItem(ViewHolder holder, final EveryParameterModel model, final int position) {
        // A null model returns before any binding; rows with no items bind an empty nested list.
        if (model == null) {
            return;
        }
        holder.setTag(model);
        ItemNewParameterBinding binding = (ItemNewParameterBinding) holder.getBinding();
        if (binding == null) {
            return;
        }
        binding.setText(model.mTitle);
        // The empty substitute keeps setData from receiving null, so the nested list just shows no
        // rows.
        setupRecyclerView(binding, Utils.isListEmpty(model.mList) ? new ArrayList<ParameterItemModel>() : model.mList);
        binding.executePendingBindings();
    }

    private void setupRecyclerView(ItemNewParameterBinding binding, List<ParameterItemModel> parameterItemModels
    ) {
        LinearLayoutManager manager = new FullyLinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        // The nested adapter gets this same context, which it later uses to build its pop-up
        // dialogs.
        MultiTypeAdapter<ParameterItemModel> adapter = new ParameterModuleItemAdapter(context);
        adapter.setData(parameterItemModels);
        binding.recyclerView.setAdapter(adapter);
    }
}
