/*
 * Shows each car option as a row that holds a three-column grid of its option details and handles
 * taps on those details. onBindItem binds the row model and calls bindOptions. bindOptions builds
 * a fresh IntentionCarOptionAdapter over the row's own mList. Its click listener calls
 * toggleOption, which rewrites mSelect in that same list and then refreshes the nested adapter.
 * Selection lives in the model objects, so it survives row recycling and rebinding.
 */
package com.cylavik.startup.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.oblalor.android.network.model.intention.IntentionCarsModel;
import com.oblalor.android.view.RecyclerViewDecoration;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.startup.R;
import com.cylavik.startup.databinding.ItemIntentionCarBinding;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.utils.UiUtils;

import java.util.List;

/**
 * 整个B端定制页的适配器
 *
 */
public class IntentionCarAdapter extends SingleTypeAdapter<IntentionCarsModel.CarOptionModel> {

    /**
     * Needed to build each row's nested adapter and grid layout manager.
     */
    private Context context;

    public IntentionCarAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
    }

    @Override
    protected void onBindItem(ViewHolder holder, IntentionCarsModel.CarOptionModel carOption, int
            position) {
        if (holder == null || carOption == null) {
            return;
        }
        ItemIntentionCarBinding binding = (ItemIntentionCarBinding) holder.getBinding();
        if (binding == null) {
            return;
        }
        // executePendingBindings applies the row bindings now rather than on the next frame, so a
        // recycled row does not briefly show the previous item.
        binding.setCarOption(carOption);
        // 绑定选项列表
        bindOptions(binding, carOption);
        binding.executePendingBindings();
    }

    /**
     * 特殊处理item里的recyclerView
     * @param binding
     * @param carOption
     */
    private void bindOptions(ItemIntentionCarBinding binding, final IntentionCarsModel
                .CarOptionModel carOption) {
        if (carOption == null) {
            return;
        }
        final List<IntentionCarsModel.CarOptionModel.OptionDetailModel> options =
                carOption.mList;
        // With no options the inner list drops its adapter, so a recycled row does not show an
        // earlier item's options.
        if (Utils.isListEmpty(options)) {
            binding.recyclerView.setAdapter(null);
            return;
        }

        // A new adapter is made on every bind. The listener captures this adapter and this row's
        // list, so a tap only changes the options of the row being bound.
        final IntentionCarOptionAdapter optionAdapter = new IntentionCarOptionAdapter(context, R.layout
                .item_intention_car_option);
        optionAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder viewHolder, int i) {
                toggleOption(optionAdapter, options, i);
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder viewHolder, int i) {
                return false;
            }
        });

        // Three options per grid line.
        GridLayoutManager glm = new GridLayoutManager(context, 3);
        binding.recyclerView.setLayoutManager(glm);
        // A recycled inner RecyclerView keeps its decorations, so adding one only when none exist
        // stops the spacing from stacking on every rebind. The 11dp gaps are converted to pixels.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new RecyclerViewDecoration(0, 0, UiUtils.dip2px(11.0F),
                    UiUtils.dip2px(11.0F)));
        }
        optionAdapter.setData(options);
        binding.recyclerView.setAdapter(optionAdapter);
    }

    /**
     * 处理选中逻辑
     */
    private void toggleOption(IntentionCarOptionAdapter adapter,
                              List<IntentionCarsModel.CarOptionModel.OptionDetailModel> options,
                              int position) {
        // An empty list or a position outside 0..size-1 changes nothing, for example position 3 in
        // a list of 3.
        if (Utils.isListEmpty(options) || position < 0 || position > options.size() - 1) {
            return;
        }
        IntentionCarsModel.CarOptionModel.OptionDetailModel option = options.get(position);
        if (option == null) {
            return;
        }
        // The tapped option's own flag decides the mode. In single mode the tapped option flips
        // and all others are cleared. For example, with [1,0,0] and a tap on index 1 the list
        // becomes [0,1,0]. Tapping an already selected single option gives [0,0,0], leaving none
        // selected.
        if (option.isSingleSelect()) {
            option.mSelect = (option.isSelect() ? 0 : 1);
            for (int i = 0; i < options.size(); i++) {
                if (i == position ) {
                    continue;
                }
                IntentionCarsModel.CarOptionModel.OptionDetailModel optionDetail = options.get(i);
                if (optionDetail != null) {
                    optionDetail.mSelect = 0;
                }
            }
        } else {
            // Multi-select flips only the tapped option and leaves the others as they are.
            option.mSelect = (option.isSelect() ? 0 : 1);
        }
        if (adapter != null) {
            // A full refresh is needed because single-select can change cells other than the
            // tapped one.
            adapter.notifyDataSetChanged();
        }
    }

}
