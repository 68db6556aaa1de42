/*
 * Renders each more-car-type entry by serializing its bizData to JSON and passing it, with the
 * list_more_car_type_item key and the listMoreCarTypeItemV2.xml template, to the flex box service.
 * The view comes back through a callback and goes into the row's content container. setItems
 * stores the list and forwards it to setData, so getItems reflects the latest assignment. Rows
 * whose entry lacks bizData, or whose binding or context is gone, are left unrendered.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.content.Context;
import android.view.View;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bl.wares.databinding.MoreCarItemBinding;
import com.torsavex.cylavik.bls.api.GzFlexBoxService;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.model.CarModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class MoreCarTypeItemAdapter extends SingleTypeAdapter<CarModel.MoreCarItemModel> {
    private WeakReference<Context> contextRef;

    public List<CarModel.MoreCarItemModel> getItems() {
        return items;
    }

    public void setItems(List<CarModel.MoreCarItemModel> items) {
        this.items = items;
        setData(items);
    }

    private List<CarModel.MoreCarItemModel> items;

    public MoreCarTypeItemAdapter(Context context, int layoutId) {
        super(context, layoutId);
        contextRef = new WeakReference<>(context);
    }

    @Override protected void convert(final ViewHolder holder, CarModel.MoreCarItemModel item,
            int position) {
        if (holder == null || item == null || item.bizData == null) {
            return;
        }

        final MoreCarItemBinding carBinding = (MoreCarItemBinding) holder.getBinding();
        if (carBinding == null) {
            return;
        }

        holder.setItem(item);

        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        // Writing the margin into the entry's map mutates the model, and it must happen before
        // toJson so that the rendered template sees the value 8.
        item.bizData.put("marginWidth", 8);

        Common.getService(GzFlexBoxService.class)
                .renderViewWithCallback(context, JsonUtil.toJson(item.bizData), "list_more_car_type_item", "listMoreCarTypeItemV2.xml",
                        new GzFlexBoxService.RenderViewResultListener() {
                            @Override
                            public void renderResult(View view) {
                                if (carBinding == null) return;

                                // Removing the old children keeps exactly one rendered view per
                                // row when the holder is reused for another entry.
                                carBinding.flContent.removeAllViews();
                                carBinding.flContent.addView(view);
                            }
                        },null);
        carBinding.executePendingBindings();

    }
}
