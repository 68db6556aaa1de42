/*
 * Builds the section row for a marketing child tag of type 101: a title above a grid whose cells
 * come from an ActGridViewAdapter. Every bind makes a new adapter over the tag's filter list. Each
 * adapter receives the same selection map and click listener the item type was built with, so all
 * sections share one selection state.
 */
package com.torsavex.cylavik.bl.wares.popupwindow.adapter;

import android.view.View;
import android.graphics.drawable.ColorDrawable;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.PopMarketChildActFilterItemBinding;
import com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel;
import com.torsavex.cylavik.bl.wares.popupwindow.listenner.GridItemClickListener;
import com.torsavex.cylavik.bls.common.model.NValue;

import java.util.HashMap;

/**
 * 活动栏目数据 视图item类型
 * </br>
 * 包含栏目标题和几行项目
 */
public class MarketChildActFilterItemType implements ItemViewType<NewMarketingTagModel.MarketChildTag> {

    /**
     * 网格式项目点击监听器
     */
    private GridItemClickListener mItemClickListener;

    /**
     * 已选择的值
     */
    private HashMap<String, NValue> mSelectedValues;


    public MarketChildActFilterItemType(GridItemClickListener itemClickListener, HashMap<String, NValue> selectedValues) {
        this.mItemClickListener = itemClickListener;
        this.mSelectedValues = selectedValues;
    }

    @Override
    public boolean isForViewType(NewMarketingTagModel.MarketChildTag data, int position) {
        // Only type 101 tags use this row; a null tag never does.
        return data != null && 101 == data.type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_market_child_act_filter_item;
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, NewMarketingTagModel.MarketChildTag data, int position) {
        if (viewHolder != null && data != null) {
            viewHolder.setData(data);
            // The cast needs the holder to be built from the layout given by getLayoutId.
            PopMarketChildActFilterItemBinding binding = (PopMarketChildActFilterItemBinding) viewHolder.getBinding();
            binding.titleView.setText(data.title);
            // A fully transparent selector stops the grid from drawing its own press highlight
            // over the cells.
            binding.filterGrid.setSelector(new ColorDrawable(0x00000000));
            ActGridViewAdapter adapter = new ActGridViewAdapter(data.marketingChildFilterList, mSelectedValues);
            binding.filterGrid.setAdapter(adapter);
            // Setting the listener after setAdapter still works, since the adapter reads it only
            // when a cell is clicked.
            adapter.setItemClickListener(mItemClickListener);
        }
    }

    @Override
    public boolean isClickEnabled() {
        return true;
    }

    @Override
    public View getItemView() {
        return null;
    }
}
