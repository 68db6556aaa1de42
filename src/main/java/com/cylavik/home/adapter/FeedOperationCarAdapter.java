/*
 * Binds FeedOperationData.OperationCarInfo entries into view_feed_operation_multi_car_item with
 * data binding. A tap on carLl opens the car's jump URL through OpenAPIService, then notifies
 * itemClickListener when that field is non-null. Both steps are skipped when the jump URL is
 * empty.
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
import com.cylavik.home.databinding.ViewFeedOperationMultiCarItemBinding;
import com.cylavik.home.entry.FeedOperationData;

public class FeedOperationCarAdapter extends SingleTypeAdapter<FeedOperationData.OperationCarInfo> {

    private Context context;
    private ItemClickListener itemClickListener;

    public FeedOperationCarAdapter(Context context) {
        super(context, R.layout.view_feed_operation_multi_car_item);
        this.context = context;
    }

    @Override
    protected void bindItem(ViewHolder holder, final FeedOperationData.OperationCarInfo carInfo, final int position) {
        // Null inputs return early and leave the row's previous contents.
        if (holder == null || carInfo == null || context == null) {
            return;
        }
        holder.setItem(carInfo);
        ViewFeedOperationMultiCarItemBinding binding = (ViewFeedOperationMultiCarItemBinding) holder.getBinding();
        binding.carLl.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (carInfo != null && !TextUtils.isEmpty(carInfo.getJumpUrl())) {
                    // The page opens first, so a listener runs after navigation has been
                    // requested.
                    Common.getService(OpenAPIService.class).openPage(context, carInfo.getJumpUrl());
                    if (itemClickListener != null) {
                        // position comes from bind time, captured as a final parameter.
                        itemClickListener.onItemClick(carInfo, position);
                    }
                }
            }
        });
        binding.setCarInfo(carInfo);
        // Forces the pending binding to run now so the row reflects carInfo before it is drawn.
        binding.executePendingBindings();
    }

    public interface ItemClickListener {
        void onItemClick(FeedOperationData.OperationCarInfo carInfo, int position);
    }
}
