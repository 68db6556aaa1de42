/*
 * Binds test-drive orders into rows of the mine_test_drive_order_item layout through
 * SingleTypeAdapter. For each row, convert takes the data-binding object from the holder and wires
 * the evaluate button to open the order's evaluation link through OpenAPIService. It then hands
 * the model to the binding, which fills the remaining views.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.order.adapter;

import android.content.Context;
import android.view.View;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bl.customer.uc.R;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineTestDriveOrderItemBinding;
import com.torsavex.cylavik.bl.customer.uc.mine.order.model.TestDriverOrder;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;

/**
 * 试驾单列表适配器
 *
 */
public class TestDriveOrderAdapter extends SingleTypeAdapter<TestDriverOrder> {

    public TestDriveOrderAdapter(Context context) {
        super(context, R.layout.mine_test_drive_order_item);
    }

    @Override
    protected void convert(ViewHolder holder, final TestDriverOrder model, int position) {
        final MineTestDriveOrderItemBinding binding = (MineTestDriveOrderItemBinding) holder.getBinding();
        // A row without a binding or model is left untouched, with no listener set and no model
        // bound.
        if (binding == null || model == null) {
            return;
        }
        // A new listener is set on every bind and replaces the previous one, so a recycled row
        // opens the link of the order it now shows. The model is captured as final for that
        // purpose.
        binding.tvEvaluate.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                Common.getService(OpenAPIService.class).openPage(binding.getRoot().getContext(), model.evaluate.link);
            }
        });
        binding.setModel(model);
    }
}
