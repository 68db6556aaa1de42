/*
 * Lays out one suggestion chip with type 4 in the list_suggest_car_style_filter_item layout. It is
 * sized by the owning adapter's total item count. With exactly three items, the chips split the
 * screen width evenly. With any other count, each chip is a fixed 105dp wide. Height always wraps
 * content, and the model is bound after the size is set.
 */
package com.torsavex.cylavik.bl.wares.list.adapter.suggest;

import android.view.View;
import android.view.ViewGroup;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ListSuggestCarStyleFilterItemBinding;
import com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel;

/**
 * 车身结构
 *
 */
public class SuggestFilterCarStyleViewType implements ItemViewType<ListSuggestFilterItemModel> {

    @Override
    public int getLayoutId() {
        return R.layout.list_suggest_car_style_filter_item;
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, ListSuggestFilterItemModel model, int position) {
        if (viewHolder != null && model != null) {
            viewHolder.setItem(model);
            final ListSuggestCarStyleFilterItemBinding binding = (ListSuggestCarStyleFilterItemBinding) viewHolder.getBinding();
            if (binding == null || viewHolder.getBindingAdapter() == null) {
                return;
            }
            // The total count of the owning adapter, not this position, picks the width, so every
            // chip in a list gets the same width.
            int itemCount = viewHolder.getBindingAdapter().getItemCount();
            ViewGroup.LayoutParams layoutParams = binding.suggestLl.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (itemCount == 3) {
                // Width is the screen width minus two 10dp spaces and two 20dp spaces, divided by
                // three. At 1080px and density 3, that is (1080 - 60 - 120) / 3 = 900 / 3 = 300px.
                layoutParams.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(10) * 2 - ScreenUtil.dp2px(20) * 2) / 3;
            } else {
                layoutParams.width = ScreenUtil.dp2px(105);
            }
            binding.suggestLl.setLayoutParams(layoutParams);
            binding.setModel(model);
            binding.executePendingBindings();
        }
    }

    @Override
    public boolean isForViewType(ListSuggestFilterItemModel listSuggestFilterItemModel, int position) {
        // Only type 4 maps to this layout.
        return listSuggestFilterItemModel != null && listSuggestFilterItemModel.type == 4;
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
