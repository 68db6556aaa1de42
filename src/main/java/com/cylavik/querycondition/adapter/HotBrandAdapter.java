/*
 * Binds brand entries to list rows and reports taps on a row to one registered listener. For each
 * row, convert stores the car on the holder, sets it on the row's data binding, attaches a click
 * handler to the row container and applies the binding at once. The handler passes the car and its
 * position to whatever listener is set when the tap happens.
 */
package com.cylavik.querycondition.adapter;

import android.content.Context;
import android.view.View;

import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.network.model.options.BrandOptionModel;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.querycondition.databinding.ItemHotBrandBinding;

public class HotBrandAdapter extends SingleTypeAdapter<BrandOptionModel.Car> {

    /**
     * Optional; while it is null, taps on rows are dropped.
     */
    private OnBrandClickListener listener;

    public HotBrandAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public void setOnBrandClickListener(OnBrandClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, final BrandOptionModel.Car car, final int position) {
        if (holder == null || car == null) {
            return;
        }
        holder.setItem(car);
        // The layoutId given to the constructor has to inflate a layout whose binding is
        // ItemHotBrandBinding, or this cast fails.
        ItemHotBrandBinding binding = (ItemHotBrandBinding) holder.getBinding();
        if (binding == null) {
            return;
        }
        binding.setCar(car);
        binding.container.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View view) {
                // The field is read at tap time, so a listener set after the row was bound still
                // gets the tap.
                if (HotBrandAdapter.this.listener != null) {
                    HotBrandAdapter.this.listener.onItemClick(car, position, view);
                }
            }
        });
        // Applies the car now instead of at the next frame, so a recycled row does not briefly
        // show the previous car.
        binding.executePendingBindings();
    }

    public interface OnBrandClickListener {
        void onItemClick(BrandOptionModel.Car car, int position, View view);
    }
}
