/*
 * Item view type for a multi-type list that claims non-empty lists whose first element is a
 * SellRecommendHeadModel. It fills item_sell_recommend_head with the first two models, as primary
 * and secondary head.
 */
package com.cylavik.carowner.adapter;

import android.view.View;

import com.oblalor.android.network.model.owner.SellRecommendHeadModel;
import com.cylavik.carowner.R;
import com.cylavik.carowner.databinding.ItemSellRecommendHeadBinding;
import com.cylavik.framework.core.utils.Utils;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.ViewHolder;

import java.util.List;

/**
 * @Description 卖车推荐车辆头部类型
 */

public class SellRecommendCarHeadViewType implements ItemViewType {
    @Override
    public boolean isForViewType(Object item, int position) {
        // Uses the class of the first element to choose the type, which keeps these lists apart
        // from the car lists claimed by SellRecommendCarItemViewType.
        return item instanceof List && !Utils.isListEmpty((List<?>) item)
                && ((List<?>) item).get(0) instanceof SellRecommendHeadModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sell_recommend_head;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        // With only one head model nothing is set, so the row keeps the values its binding already
        // held. Index 1 is cast without a check, so it must also be a SellRecommendHeadModel or a
        // ClassCastException is thrown.
        if (((List<?>) item).size() > 1) {
            SellRecommendHeadModel sellRecommendHeadModel1 = (SellRecommendHeadModel) ((List<?>) item).get(0);
            ((ItemSellRecommendHeadBinding)holder.getBinding()).setPrimaryHead(sellRecommendHeadModel1);

            SellRecommendHeadModel sellRecommendHeadModel2 = (SellRecommendHeadModel) ((List<?>) item).get(1);
            ((ItemSellRecommendHeadBinding)holder.getBinding()).setSecondaryHead(sellRecommendHeadModel2);
        }
    }

    /**
     * The row is inflated from getLayoutId, so no ready-made view is supplied.
     */
    @Override
    public View getItemView() {
        return null;
    }

    /**
     * The header row takes no item clicks.
     */
    @Override
    public boolean isClickable() {
        return false;
    }
}
