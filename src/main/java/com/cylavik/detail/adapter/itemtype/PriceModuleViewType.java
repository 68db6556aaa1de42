/*
 * Binds a special-price module row for SpecialPriceModel items. It reuses the coupon module layout
 * for the title and item list and fills the inner vertical list with a NewPriceListAdapter built
 * on the price dialog item layout. No click listener is passed to the inner adapter. Each bind
 * replaces the inner layout manager and adapter.
 */
package com.cylavik.detail.adapter.itemtype;

import android.view.View;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.oblalor.android.network.model.detail.SpecialPriceModel;
import com.oblalor.android.view.RecyclerViewDecoration;
import com.cylavik.detail.R;
import com.cylavik.detail.adapter.NewPriceListAdapter;
import com.cylavik.detail.databinding.ItemCouponListModuleBinding;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.ViewHolder;
import common.utils.UiUtils;

public class PriceModuleViewType implements ItemViewType {
    /**
     * Context used to build the inner list's layout manager and adapter.
     */
    private Context context;

    public PriceModuleViewType(Context context) {
        this.context = context;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof SpecialPriceModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_coupon_list_module;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        if (holder != null && item != null && item instanceof SpecialPriceModel) {
            SpecialPriceModel model = (SpecialPriceModel) item;
            holder.setTag(model);
            ItemCouponListModuleBinding binding = ((ItemCouponListModuleBinding) holder.getBinding());
            binding.setTitle(model.mTitle);
            binding.setItems(model.mList);
            setupRecyclerView(binding, model);
            // Applies the title and items to the views now, before the holder is shown.
            binding.executePendingBindings();
        }
    }

    private void setupRecyclerView(ItemCouponListModuleBinding binding, SpecialPriceModel model) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // convert runs on every bind of a recycled holder, so the 8dp decoration is added only
        // once per inner list; a second add would double the spacing.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new RecyclerViewDecoration(0, 0, UiUtils.dp2px(8f), 0));
        }
        NewPriceListAdapter adapter = new NewPriceListAdapter(context, model.mList, R.layout.item_new_draw_price_list_dialog);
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
