/*
 * Binds a feed row that shows the filter options in model.keywordModel.filterModels as a
 * two-column grid. A tapped option is passed to ListPickClickListener together with the outer row
 * position, the option index, keywordModel.type and model.serviceTrackingInfo. A new layout
 * manager and adapter are created on every bind, and rows with no options get no adapter.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ItemViewTypeHelper;
import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ListPickLayoutBinding;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.KeywordModel;
import com.torsavex.cylavik.bls.common.ui.RecyclerViewDecoration;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 「精选属性列表」展示
 */
public class BuyCarListPickViewType implements ItemViewType<CarModel> {
    /**
     * Held weakly. A collected Context makes bindViewHolder return before touching the holder.
     */
    private WeakReference<Context> contextRef;
    /**
     * May be null, in which case option taps are ignored.
     */
    private ListPickClickListener clickListener;

    public BuyCarListPickViewType(Context context, ListPickClickListener listPickClickListener) {
        contextRef = new WeakReference<>(context);
        this.clickListener = listPickClickListener;
    }

    public boolean hasItemView() {
        return ItemViewTypeHelper.hasItemView(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.list_pick_layout;
    }


    @Override
    public View getItemView() {
        return ItemViewTypeHelper.getItemView(this);
    }

    /**
     * A null context or keywordModel makes the method return before holder.setModel, so the holder
     * keeps the model of its previous bind.
     */
    @Override
    public void bindViewHolder(final ViewHolder holder, final CarModel model, final int position) {
        if (holder == null || model == null) {
            return;
        }
        Reference<Context> contextReference = this.contextRef;
        if (contextReference == null) {
            return;
        }
        Context context = this.contextRef.get();
        if (context == null) {
            return;
        }
        KeywordModel keywordModel = model.keywordModel;
        if (keywordModel == null) {
            return;
        }
        // The click listener captures this same list that is handed to setData, so a tapped
        // adapter position indexes the right option.
        final List<KeywordModel.OperationFilterModel> filterModels = keywordModel.filterModels;
        holder.setModel(model);
        ListPickLayoutBinding binding = (ListPickLayoutBinding) holder.getBinding();
        if (binding == null) {
            return;
        }
        binding.setModel(keywordModel);
        // Rows without filter options get an empty grid, so a recycled view does not keep the
        // previous options.
        if (EmptyUtil.isEmptyList(filterModels)) {
            binding.recyclerView.setAdapter(null);
            binding.executePendingBindings();
            return;
        }
        // Replaced on every bind with span count 2. For example, five options lay out as three
        // rows.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // The guard keeps recycled views from stacking spacing decorations, since this runs on
        // every bind.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new RecyclerViewDecoration(0, 0, ScreenUtil.dp2px(8), ScreenUtil.dp2px(8)));
        }
        // Keeps the inner grid out of nested scrolling, so scrolling is handled by the outer list.
        binding.recyclerView.setNestedScrollingEnabled(false);
        ListPickAdapter adapter = new ListPickAdapter(context);
        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int i) {
                return false;
            }

            @Override
            public void onItemClick(View view, ViewHolder holder, int pos) {
                if (holder == null) {
                    return;
                }
                // pos is used directly as an index into filterModels.
                KeywordModel.OperationFilterModel operationFilterModel = filterModels.get(pos);
                if (operationFilterModel == null) {
                    return;
                }
                if (clickListener != null) {
                    // position is the outer row's adapter position, captured when this row was
                    // bound.
                    clickListener.onItemClick(position, pos, operationFilterModel, keywordModel.type, model.serviceTrackingInfo);
                }
            }
        });
        adapter.setData(filterModels);
        binding.recyclerView.setAdapter(adapter);
        binding.executePendingBindings();
    }

    @Override
    public boolean isForViewType(CarModel carModel, int i) {
        // Besides carType 210, a row also needs a keywordModel. bindViewHolder still checks both
        // against null.
        return carModel != null && 210 == carModel.carType && carModel.keywordModel != null;
    }


    public interface ListPickClickListener {
        /**
         * pos is the outer row position and subPos is the option's index in the grid.
         */
        void onItemClick(int pos, int subPos, KeywordModel.OperationFilterModel keywordModel, String modelType, String serviceTrackingInfo);
    }

    @Override
    public boolean isClickEnabled() {
        return true;
    }
}
