/*
 * Binds OperationCarInfo entries into view_feed_operation_all_car_item. Before binding, bindItem
 * asks FeedOperationHelper.buildPriceText for a price text and stores it on the item with
 * setHtmlPrice, so the layout sees it through the carInfo variable. A tap on carLl opens the jump
 * URL via OpenAPIService, then calls the listener if one is set.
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
import com.cylavik.home.databinding.ViewFeedOperationAllCarItemBinding;
import com.cylavik.home.entry.FeedOperationData;
import com.cylavik.home.helper.FeedOperationHelper;

public class FeedOperationCarAllAdapter extends SingleTypeAdapter<FeedOperationData.OperationCarInfo> {

    private Context context;
    private ItemClickListener itemClickListener;

    public FeedOperationCarAllAdapter(Context context) {
        super(context, R.layout.view_feed_operation_all_car_item);
        this.context = context;
    }

    @Override
    protected void bindItem(ViewHolder holder, final FeedOperationData.OperationCarInfo carInfo, final int position) {
        // Returning here also skips the price rebuild.
        if (holder == null || carInfo == null || context == null) {
            return;
        }
        holder.setItem(carInfo);
        ViewFeedOperationAllCarItemBinding binding = (ViewFeedOperationAllCarItemBinding) holder.getBinding();
        binding.carLl.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                // With an empty jump URL the tap opens nothing and the listener is not called.
                if (carInfo != null && !TextUtils.isEmpty(carInfo.getJumpUrl())) {
                    Common.getService(OpenAPIService.class).openPage(context, carInfo.getJumpUrl());
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(carInfo, position);
                    }
                }
            }
        });
        // Must come before setCarInfo so the binding reads the new price; it writes into the
        // shared item, so the price is recomputed on every bind.
        carInfo.setHtmlPrice(FeedOperationHelper.buildPriceText(carInfo));
        binding.setCarInfo(carInfo);
        binding.executePendingBindings();
    }

    public interface ItemClickListener {
        void onItemClick(FeedOperationData.OperationCarInfo carInfo, int position);
    }
}
