/*
 * Binds a sales-promotion module row for SalesPromotionModel items. It uses the coupon module
 * layout for the title and items and fills the inner vertical list with a
 * SalesPromotionListAdapter built on the sales dialog item layout. Each bind creates a new layout
 * manager and adapter for that inner list, with no click listener attached.
 */
package com.cylavik.detail.adapter.itemtype;

import android.view.View;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.oblalor.android.network.model.detail.SalesPromotionModel;
import com.oblalor.android.view.RecyclerViewDecoration;
import com.cylavik.detail.R;
import com.cylavik.detail.adapter.SalesPromotionListAdapter;
import com.cylavik.detail.databinding.ItemCouponListModuleBinding;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.ViewHolder;
import common.utils.UiUtils;

public class SalesPromotionModuleViewType implements ItemViewType{
    /**
     * Context for the inner list's layout manager and adapter.
     */
    private Context context;

    public SalesPromotionModuleViewType(Context context) {
        this.context = context;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof SalesPromotionModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_coupon_list_module;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        if (holder != null && item != null && item instanceof SalesPromotionModel) {
            SalesPromotionModel model = (SalesPromotionModel) item;
            holder.setTag(model);
            ItemCouponListModuleBinding binding = ((ItemCouponListModuleBinding) holder.getBinding());
            binding.setTitle(model.mTitle);
            binding.setItems(model.mList);
            setupRecyclerView(binding, model);
            // Flushes the title and items into the views immediately.
            binding.executePendingBindings();
        }
    }

    private void setupRecyclerView(ItemCouponListModuleBinding binding, SalesPromotionModel model) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The 12dp decoration is added only while the inner list has none, since a recycled holder
        // is bound again and repeated adds would accumulate.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new RecyclerViewDecoration(0, 0, UiUtils.dp2px(12f), 0));
        }
        // A fresh adapter on each bind makes the inner list show this model's mList.
        SalesPromotionListAdapter adapter = new SalesPromotionListAdapter(context, model.mList, R.layout.item_draw_sales_list_dialog);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * The row is inflated from getLayoutId, so no ready-made view is given.
     */
    @Override
    public View getItemView() {
        return null;
    }

    /**
     * The adapter adds no row click; any clicks are set up on the row's own views.
     */
    @Override
    public boolean isClickable() {
        return false;
    }
}
