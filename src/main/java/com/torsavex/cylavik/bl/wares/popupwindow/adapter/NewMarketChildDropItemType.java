/*
 * Renders a marketing child tag of type 103 as a vertical stack of MarketChildDropView children,
 * one per child filter, inside the layout's llItem container. bindViewHolder either rebuilds the
 * children or rebinds the existing ones in place. Each child's select and deselect events pass
 * through a small wrapper to the listener given to the constructor. The shared value map goes to
 * every child.
 */
package com.torsavex.cylavik.bl.wares.popupwindow.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ItemViewTypeHelper;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.NewPopMarketChildDropItemBinding;
import com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel;
import com.torsavex.cylavik.bl.wares.popupwindow.MarketChildDropView;
import com.torsavex.cylavik.bl.wares.popupwindow.listenner.DropItemClickListener;
import com.torsavex.cylavik.bls.common.model.NValue;

import java.util.HashMap;

/**
 * 车源列表顶部车商促销-下拉
 * adapter
 */
public class NewMarketChildDropItemType implements ItemViewType<NewMarketingTagModel.MarketChildTag>{

    /**
     * Receives every select and deselect event from the children; the wrapper calls it with no
     * null check, so it must not be null once a child fires.
     */
    private final DropItemClickListener clickListener;
    private final HashMap<String, NValue> valueMap;

    public NewMarketChildDropItemType(DropItemClickListener listener, HashMap<String, NValue> valueMap) {
        this.clickListener = listener;
        this.valueMap = valueMap;
    }

    public boolean useItemView() {
        return ItemViewTypeHelper.useItemView(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.new_pop_market_child_drop_item;
    }

    @Override
    public View getItemView() {
        return ItemViewTypeHelper.getItemView(this);
    }


    @Override
    public boolean isForViewType(NewMarketingTagModel.MarketChildTag data, int position) {
        // Type 103 picks this row, unlike 100 and 101 used by the grid-based item types.
        return data != null && 103 == data.type;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, NewMarketingTagModel.MarketChildTag tag, int pis) {
        // A null or empty filter list also returns early, so the holder keeps whatever it last
        // showed.
        if (holder == null || tag == null || EmptyUtil.isEmptyList(tag.marketingChildFilterList)) {
            return;
        }
        holder.setItem(tag);
        NewPopMarketChildDropItemBinding binding = (NewPopMarketChildDropItemBinding) holder.getBinding();
        LinearLayout mLlItem = binding.llItem;
        //避免滑动过程中view被重新inflate
        if (mLlItem.getTag() == null || mLlItem.getChildCount() != tag.marketingChildFilterList.size()) {
            // Rebuild path: runs when the container was never filled (tag still null) or its child
            // count differs from the filter count, e.g. a recycled row holding 3 children bound to
            // a tag with 4 filters.
            mLlItem.removeAllViews();
            for (int i = 0; i < tag.marketingChildFilterList.size(); i++) {
                MarketChildDropView child = new MarketChildDropView(holder.getBinding().getRoot().getContext());
                mLlItem.addView(child);
                // Each child gets the full filter list and its own index i; a selectType of
                // exactly "single" gives single choice, while any other value or null gives false.
                child.bind(tag, tag.marketingChildFilterList, valueMap, tag.title, "single".equals(tag.selectType), i);
                // The wrapper adds no logic; it forwards the filter, flag and map unchanged.
                child.setListener(new DropItemClickListener() {
                    @Override
                    public void onItemSelected(NewMarketingTagModel.MarketChildFilter filter, boolean isClickSelect, HashMap<String, NValue> unionParam) {
                        getClickListener().onItemSelected(filter, isClickSelect, unionParam);
                    }

                    @Override
                    public void onItemDeselected(NewMarketingTagModel.MarketChildFilter filter, boolean isClickSelect, HashMap<String, NValue> unionParam) {
                        getClickListener().onItemDeselected(filter, isClickSelect, unionParam);
                    }
                });
            }
            // Marks the container as filled; only whether the tag is null is tested, never its
            // value.
            mLlItem.setTag(true);
        } else {
            //不销毁重新绑定数据
            for (int i = 0; i < mLlItem.getChildCount(); i++) {
                // The cast holds because this branch runs only after the rebuild branch has filled
                // the container with drop views alone.
                MarketChildDropView child = (MarketChildDropView) mLlItem.getChildAt(i);
                // Child count equals the list size here, so index i is always a valid filter
                // index.
                child.bind(tag, tag.marketingChildFilterList, valueMap, tag.title, "single".equals(tag.selectType), i);
            }
        }
    }

    private DropItemClickListener getClickListener() {
        return clickListener;
    }

    @Override
    public boolean isClickEnabled() {
        return true;
    }
}
