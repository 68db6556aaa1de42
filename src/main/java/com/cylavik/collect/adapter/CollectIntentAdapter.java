/*
 * Displays filter groups, each as a four-column grid of options backed by a nested
 * CollectIntentOptionAdapter. Every bind creates a fresh inner adapter, attaches the click handler
 * through bindOptions and hands it the group's list. The handler flips selected flags directly on
 * the shared FavFilterItemModel objects, so selections survive rebinds. Each change is then
 * reported to the OptionClickListener together with the inner adapter and the full list.
 */
package com.cylavik.collect.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.cylavik.bls.common.ui.RecyclerViewDecoration;
import com.cylavik.collect.R;
import com.cylavik.collect.databinding.CollceFilterOptionsLayoutBinding;
import com.cylavik.collect.model.FavFilterItemModel;
import com.cylavik.collect.model.FavFilterOptionModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class CollectIntentAdapter extends SingleTypeAdapter<FavFilterOptionModel> {
    public interface OptionClickListener {
        /**
         * Receives the inner adapter and the group's list so the caller can read the selection or
         * refresh the grid.
         */
        void onOptionSelected(CollectIntentOptionAdapter adapter, List<FavFilterItemModel> list, int position, FavFilterItemModel item);
    }

    private WeakReference<Context> contextRef;
    private OptionClickListener listener;

    public CollectIntentAdapter(Context context) {
        super(context, R.layout.collce_filter_options_layout);
        contextRef = new WeakReference<>(context);
    }

    public void setListener(OptionClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindItem(ViewHolder holder, FavFilterOptionModel model, int position) {
        // Groups with a null or empty option list are not bound at all.
        if (holder == null || model == null || EmptyUtil.isEmpty(model.list) || contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        holder.setModel(model);
        CollceFilterOptionsLayoutBinding binding = (CollceFilterOptionsLayoutBinding)holder.getBinding();
        if (binding == null) {
            return;
        }
        binding.setFilterOption(model);

        // Keeps the inner grid out of nested scrolling, so scrolling is left to the outer list.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // Decoration is added only once per RecyclerView; adding it on every rebind of a recycled
        // view would stack the spacing.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new RecyclerViewDecoration(0, 0, ScreenUtil.dip2px(8.0F), ScreenUtil.dip2px(9.0F)));
        }

        // A new inner adapter is made on each bind; selection state lives in the models, not in
        // the adapter.
        CollectIntentOptionAdapter adapter = new CollectIntentOptionAdapter(context);
        // The handler indexes the same list that setData receives, so a click position maps
        // directly into options.
        bindOptions(adapter, model.list);
        binding.recyclerView.setAdapter(adapter);
        adapter.setData(model.list);
        adapter.notifyDataSetChanged();

        binding.executePendingBindings();
    }

    private void bindOptions(CollectIntentOptionAdapter adapter1, List<FavFilterItemModel> options) {
        if (adapter1 == null || EmptyUtil.isEmpty(options)) {
            return;
        }

        adapter1.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                // Drops positions outside 0..itemCount-1, such as -1 from a detached holder.
                if (holder == null || position < 0 || position > adapter1.getItemCount() - 1) {
                    return;
                }
                // Reads the model that CollectIntentOptionAdapter stored on the holder during its
                // bind.
                FavFilterItemModel item = (FavFilterItemModel)holder.getModel();
                if (item == null) {
                    return;
                }

                // Multi-select options toggle independently, so only the tapped cell is refreshed.
                if (item.isMultiSelect()) {
                    item.selected = !item.selected;
                    adapter1.notifyItemChanged(position);
                } else {
                    // Single-select example: with A selected in A,B,C, tapping C sets C and the
                    // loop clears A. Tapping C again unselects it and skips the loop, leaving
                    // nothing selected.
                    item.selected = !item.selected;
                    // single-select: clear every other selected option
                    if (item.selected) {
                        for (int i=0; i<options.size(); i++) {
                            FavFilterItemModel it = options.get(i);
                            if (i != position && it != null && it.selected) {
                                it.selected = false;
                            }
                        }
                    }
                    // A full refresh is needed because several cells may have changed.
                    adapter1.notifyDataSetChanged();
                }

                // The listener hears about every toggle in both modes, after the flags are
                // updated.
                if (listener != null) {
                    listener.onOptionSelected(adapter1, options, position, item);
                }
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                // Long presses are not consumed.
                return false;
            }
        });
    }
}
