/*
 * Adapts the horizontal list of finance car items shown inside a finance card, binding each item
 * to its data-binding layout. setModels keeps the list in a field and also passes it to the base
 * adapter. getModels therefore returns the list currently shown, which lets a caller skip
 * rebinding when the same list comes back.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.content.Context;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListFinanceCarBinding;
import com.torsavex.cylavik.bls.common.model.FinanceCarListInfoModel;

import java.lang.ref.WeakReference;
import java.util.List;

/*
 *    金融卡片内横向车源列表的适配器
 */

public class FinanceCarItemAdapter extends SingleTypeAdapter<FinanceCarListInfoModel.FinanceCarItemModel> {


    private List<FinanceCarListInfoModel.FinanceCarItemModel> models;
    private WeakReference<Context> contextRef;

    public FinanceCarItemAdapter(Context context, int resId) {
        super(context, resId);
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    protected void bindViewHolder(ViewHolder viewHolder, FinanceCarListInfoModel.FinanceCarItemModel model, int position) {
        if (viewHolder == null || model == null) {
            return;
        }
        ItemBuyCarListFinanceCarBinding binding = (ItemBuyCarListFinanceCarBinding) viewHolder.getBinding();
        if (binding == null) {
            return;
        }
        viewHolder.setItem(model);
        // The context is held weakly; once it is gone, the holder item is still set but the data
        // binding is skipped.
        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        binding.setFinanceCarItem(model);
        binding.executePendingBindings();
    }

    /**
     * Null until setModels is first called.
     */
    public List<FinanceCarListInfoModel.FinanceCarItemModel> getModels() {
        return models;
    }

    public void setModels(List<FinanceCarListInfoModel.FinanceCarItemModel> models) {
        this.models = models;
        setItems(this.models);
    }

}
