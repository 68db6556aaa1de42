/*
 * Turns each more-car entry into a view that a flex box service renders at runtime from the
 * entry's bizData and the listMoreCarItemV2.xml template, then places that view in the row's
 * container. setItems keeps the list reference and also passes it to setData, so getItems returns
 * whatever was last set. Rendering finishes later through a callback. Entries without bizData, a
 * binding or a live context are skipped.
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

public class MoreCarItemAdapter extends SingleTypeAdapter<CarModel.MoreCarItemModel> {
    private WeakReference<Context> contextRef;

    public List<CarModel.MoreCarItemModel> getItems() {
        return items;
    }

    public void setItems(List<CarModel.MoreCarItemModel> items) {
        this.items = items;
        setData(items);
    }

    private List<CarModel.MoreCarItemModel> items;

    public MoreCarItemAdapter(Context context, int layoutId) {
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
        // The margin width goes into the entry's own bizData map before it is serialized, so the
        // model itself keeps the key afterwards; a rebind only overwrites the same key.
        item.bizData.put("marginWidth", 8);
        Common.getService(GzFlexBoxService.class)
                .renderViewWithCallback(context, JsonUtil.toJson(item.bizData), "list_more_car_item", "listMoreCarItemV2.xml",
                        new GzFlexBoxService.RenderViewResultListener() {
                            @Override
                            public void renderResult(View view) {
                                if (carBinding == null) return;
                                // Clearing first makes a recycled row show only the newly rendered
                                // view instead of stacking views from earlier binds.
                                carBinding.flContent.removeAllViews();
                                carBinding.flContent.addView(view);
                            }
                        },null);
        carBinding.executePendingBindings();

    }
}
