/*
 * Binds feedback question cards: it hands each model's question data to BaseExperienceView and
 * passes the answer to the listener given at construction. The context is held weakly, and binding
 * is skipped once it is gone.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.content.Context;
import android.view.View;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.adapter.ItemViewTypeHelper;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListExperenceBinding;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.BaseExperienceView;

import java.lang.ref.WeakReference;

public class BuyCarExperienceViewType implements ItemViewType<CarModel> {
    private WeakReference<Context> contextRef;
    private BaseExperienceView.BaseExperienceListener listener;

    public BuyCarExperienceViewType(Context context, BaseExperienceView.BaseExperienceListener listener) {
        contextRef = new WeakReference<>(context);
        this.listener =  listener;
    }

    @Override
    public boolean isForViewType(CarModel model, int position) {
        // Any model whose isFeedBack() is true uses this card.
        return model.isFeedBack();
    }

    public boolean useItemView() {
        return ItemViewTypeHelper.useItemView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_buy_car_list_experence;
    }

    @Override
    public View getItemView() {
        return ItemViewTypeHelper.getItemView(this);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, CarModel data, int position) {
        // Binding stops when the weakly held context has been reclaimed, leaving the recycled view
        // as it was.
        if (holder == null || data == null || contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        holder.setData(data);
        final ItemBuyCarListExperenceBinding bind = (ItemBuyCarListExperenceBinding) holder.getBinding();
        bind.setCarModel(data);
        // The question is tagged with the list page name and feed position; the wrapper forwards
        // results only when a listener was supplied.
        bind.baseExperienceView.bindQuestion(PageType.LIST.getName(), data.questionDetailData, position, new BaseExperienceView.BaseExperienceListener() {
            @Override
            public void onResult(int result) {
                if (listener != null) {
                    listener.onResult(result);
                }
            }
        });
        bind.executePendingBindings();

    }

    @Override
    public boolean isClickEnabled() {
        // Rows of this type accept clicks.
        return true;
    }
}
