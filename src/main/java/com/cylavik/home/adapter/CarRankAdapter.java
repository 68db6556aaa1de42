/*
 * Binds CarRankItemData rows into the view_car_rank_card_item layout through data binding.
 * bindItem sets the item on the binding and wires a click on the ll container. That click opens
 * the item's jump URL through OpenAPIService, then tells the optional ItemClickListener set via
 * setItemClickListener.
 */
package com.cylavik.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.cylavik.home.R;
import com.cylavik.home.databinding.ViewCarRankCardItemBinding;
import com.cylavik.home.entry.CarRankData;

public class CarRankAdapter extends SingleTypeAdapter<CarRankData.CarRankItemData> {

    private Context context;
    private ItemClickListener itemClickListener;

    public CarRankAdapter(Context context) {
        super(context, R.layout.view_car_rank_card_item);
        this.context = context;
    }

    @Override
    protected void bindItem(ViewHolder holder, final CarRankData.CarRankItemData item, final int position) {
        // Any null input returns before binding, so the holder keeps whatever it showed before.
        if (holder == null || item == null || context == null) {
            return;
        }
        holder.setItem(item);
        ViewCarRankCardItemBinding binding = (ViewCarRankCardItemBinding) holder.getBinding();
        binding.ll.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                // With an empty jump URL the click does nothing: no page opens and the listener is
                // not called.
                if (item != null && !TextUtils.isEmpty(item.getJumpUrl())) {
                    Common.getService(OpenAPIService.class).openPage(context, item.getJumpUrl());
                    if (itemClickListener != null) {
                        // position is the value captured when this row was bound.
                        itemClickListener.onItemClick(item, position);
                    }
                }
            }
        });
        binding.setCarRankData(item);
        // Applies the bound values now rather than on the next frame, so the row shows this item
        // immediately.
        binding.executePendingBindings();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(CarRankData.CarRankItemData data, int position);
    }
}
