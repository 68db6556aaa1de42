/*
 * Builds the section row for marketing child tags of type 100, showing the tag's title and a grid
 * of filters from a GridViewAdapter. The selection map and listener given to the constructor are
 * handed by reference to a fresh adapter on each bind. This row therefore reads the same selection
 * state as every other row built with that map.
 */
package com.torsavex.cylavik.bl.wares.popupwindow.adapter;

import android.view.View;
import android.graphics.drawable.ColorDrawable;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.PopMarketChildFilterItemBinding;
import com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel;
import com.torsavex.cylavik.bl.wares.popupwindow.listenner.GridItemClickListener;
import com.torsavex.cylavik.bls.common.model.NValue;

import java.util.HashMap;

/**
 * 普通栏目数据 视图item类型
 */
public class MarketChildFilterItemType implements ItemViewType<NewMarketingTagModel.MarketChildTag> {
    /**
     * 网格式项目点击监听器
     */
    private GridItemClickListener mItemClickListener;

    /**
     * 已选择的值
     */
    private HashMap<String, NValue> mSelectedValues;

    public MarketChildFilterItemType(GridItemClickListener itemClickListener, HashMap<String, NValue> selectedValues) {
        this.mItemClickListener = itemClickListener;
        this.mSelectedValues = selectedValues;
    }

    @Override
    public boolean isForViewType(NewMarketingTagModel.MarketChildTag data, int position) {
        // Matches only type 100; type 101 is handled by MarketChildActFilterItemType, and a null
        // tag matches neither.
        return data != null && 100 == data.type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_market_child_filter_item;
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, NewMarketingTagModel.MarketChildTag data, int position) {
        if (viewHolder != null && data != null) {
            viewHolder.setData(data);
            // The binding must come from the layout returned by getLayoutId for this cast to hold.
            PopMarketChildFilterItemBinding binding = (PopMarketChildFilterItemBinding) viewHolder.getBinding();
            binding.titleView.setText(data.title);
            // A transparent ColorDrawable replaces the grid's default selector, so pressing a cell
            // shows no extra highlight.
            binding.filterGrid.setSelector(new ColorDrawable(0x00000000));
            GridViewAdapter adapter = new GridViewAdapter(data.marketingChildFilterList, mSelectedValues);
            binding.filterGrid.setAdapter(adapter);
            // Setting the listener after setAdapter is enough, because the adapter reads it only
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
