/*
 * Lays out one suggestion chip with type 3 in the list_suggest_brand_filter_item layout. Its width
 * depends on how many items the whole owning adapter holds. Exactly four items split the screen
 * evenly. Any other count gives a fixed 76dp width. The model is bound last, and pending bindings
 * are flushed at once.
 */
package com.torsavex.cylavik.bl.wares.list.adapter.suggest;

import android.view.View;
import android.view.ViewGroup;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ListSuggestBrandFilterItemBinding;
import com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel;

/**
 * 车系
 *
 */
public class SuggestFilterBrandViewType implements ItemViewType<ListSuggestFilterItemModel> {

    @Override
    public int getLayoutId() {
        return R.layout.list_suggest_brand_filter_item;
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, ListSuggestFilterItemModel model, int position) {
        if (viewHolder != null && model != null) {
            viewHolder.setItem(model);
            final ListSuggestBrandFilterItemBinding binding = (ListSuggestBrandFilterItemBinding) viewHolder.getBinding();
            if (binding == null || viewHolder.getBindingAdapter() == null) {
                return;
            }
            // The total count of the owning adapter, not this position, picks the width, so every
            // chip in a list gets the same width.
            int itemCount = viewHolder.getBindingAdapter().getItemCount();
            ViewGroup.LayoutParams layoutParams = binding.suggestLl.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (itemCount == 4) {
                // Width is the screen width minus three 10dp spaces and two 20dp spaces, divided
                // by four. At 1080px and density 3, that is (1080 - 90 - 120) / 4 = 870 / 4, which
                // integer division makes 217px.
                layoutParams.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(10) * 3 - ScreenUtil.dp2px(20) * 2) / 4;
            } else {
                layoutParams.width = ScreenUtil.dp2px(76);
            }
            binding.suggestLl.setLayoutParams(layoutParams);
            binding.setFilterItemModel(model);
            binding.executePendingBindings();
        }
    }

    @Override
    public boolean isForViewType(ListSuggestFilterItemModel listSuggestFilterItemModel, int position) {
        // Only type 3 maps to this layout.
        return listSuggestFilterItemModel != null && listSuggestFilterItemModel.type == 3;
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
