/*
 * Binds special-coupon rows through data binding and forwards a tap on a row's draw button, with
 * that row's item, to the optional listener set by setOnDrawOneListener.
 */
package com.cylavik.detail.adapter;

import android.content.Context;
import android.view.View;

import com.oblalor.android.network.model.detail.SpecialCouponModel;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.detail.databinding.ItemDrawCouponListDialogBinding;

import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;

import java.util.List;

public class CouponListAdapter extends SingleTypeAdapter<SpecialCouponModel.SpecialCouponItemModel> {
    public interface OnDrawOneListener {
        void onDrawOne(SpecialCouponModel.SpecialCouponItemModel item);
    }
    private OnDrawOneListener drawOneListener;
    public CouponListAdapter(Context context, List<SpecialCouponModel.SpecialCouponItemModel> viewModels, int layoutResId) {
        super(context, viewModels, layoutResId);
    }

    public void setOnDrawOneListener(OnDrawOneListener drawOneListener) {
        this.drawOneListener = drawOneListener;
    }

    @Override
    protected void onBindItem(ViewHolder holder, final SpecialCouponModel.SpecialCouponItemModel item, int position) {
        // A null holder or item leaves the row unbound and without a click handler.
        if (holder == null || item == null) {
            return;
        }
        // The item is also stored as the holder's tag for later lookup.
        holder.setTag(item);
        ItemDrawCouponListDialogBinding binding = (ItemDrawCouponListDialogBinding) holder.getBinding();
        binding.setItem(item);
        // The handler captures this row's item, so each tap reports the coupon bound at that time.
        binding.drawTextView.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                if (drawOneListener != null) {
                    drawOneListener.onDrawOne(item);
                }
            }
        });

        // Applies the bindings now instead of on the next frame, so the row shows this item as
        // soon as binding returns.
        binding.executePendingBindings();
    }
}
