/*
 * Binds a coupon module row for SpecialCouponModel items. It sets the title and item list on the
 * row's data binding and fills an inner vertical list with a CouponListAdapter. The listener
 * passed at construction is handed to each new inner adapter, so draw actions in the nested list
 * reach the caller. Each bind builds a fresh layout manager and adapter for the inner list.
 */
package com.cylavik.detail.adapter.itemtype;

import android.view.View;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.oblalor.android.network.model.detail.SpecialCouponModel;
import com.oblalor.android.view.RecyclerViewDecoration;
import com.cylavik.detail.R;
import com.cylavik.detail.adapter.CouponListAdapter;
import com.cylavik.detail.databinding.ItemCouponListModuleBinding;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.ViewHolder;
import common.utils.UiUtils;

public class CouponModuleViewType implements ItemViewType {
    private Context context;
    private CouponListAdapter.OnDrawOneListener drawOneListener;

    public CouponModuleViewType(Context context, CouponListAdapter.OnDrawOneListener drawOneListener) {
        this.context = context;
        this.drawOneListener = drawOneListener;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof SpecialCouponModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_coupon_list_module;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        if (holder != null && item != null && item instanceof SpecialCouponModel) {
            SpecialCouponModel model = (SpecialCouponModel) item;
            holder.setTag(model);
            ItemCouponListModuleBinding binding = ((ItemCouponListModuleBinding) holder.getBinding());
            binding.setTitle(model.mTitle);
            binding.setItems(model.mList);
            setupRecyclerView(binding, model);
            // Applies the title and items to the views immediately, so the row shows the new model
            // at once rather than after the next frame.
            binding.executePendingBindings();
        }
    }

    private void setupRecyclerView(ItemCouponListModuleBinding binding, SpecialCouponModel model) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Holders are recycled and convert runs on every bind, so the decoration is added only
        // when none is present; adding it each time would stack the 12dp spacing once per bind.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new RecyclerViewDecoration(0, 0, UiUtils.dp2px(12.f), 0));
        }
        // The previous adapter is dropped on each bind, so the listener is set again on every new
        // one.
        CouponListAdapter adapter = new CouponListAdapter(context, model.mList, R.layout.item_draw_coupon_list_dialog);
        adapter.setOnDrawOneListener(drawOneListener);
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
