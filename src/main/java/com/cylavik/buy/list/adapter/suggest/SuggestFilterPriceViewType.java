/*
 * Binds suggestion filter items of type 0 or 1 to the generic filter layout, so both types share
 * one view type. bindView stores the item on the holder and skips layout work when there is no
 * binding or bound adapter. Otherwise it sizes the root layout from the item count and then
 * flushes the item into the binding.
 */
package com.cylavik.buy.list.adapter.suggest;

import android.view.ViewGroup;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.ListSuggestFilterItemBinding;

public class SuggestFilterPriceViewType implements ItemViewType<ListSuggestFilterItemModel> {

    @Override
    public int getLayoutId() {
        return R.layout.list_suggest_filter_item;
    }

    @Override
    public boolean matches(ListSuggestFilterItemModel item, int position) {
        return (item != null) && (
                (item.type == 1)
                        || (item.type == 0));
    }

    @Override
    public void bindView(ViewHolder holder, ListSuggestFilterItemModel item, int position) {
        if (holder == null || item == null) {
            return;
        }
        holder.setItem(item);

        ListSuggestFilterItemBinding binding = (ListSuggestFilterItemBinding) holder.getBinding();
        if (binding == null || holder.getBindingAdapter() == null) {
            return;
        }
        int itemCount = holder.getBindingAdapter().getItemCount();
        ViewGroup.LayoutParams params = binding.rootLayout.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Only an adapter holding exactly four items gets a computed width: at 3 px per dp on a
        // 1080 px screen, (1080 - 90 - 120) / 4 = 217 px. Otherwise the width is 76 dp.
        if (itemCount == 4) {
            int screenPadding = ScreenUtil.dp2px(10);
            int itemPadding = ScreenUtil.dp2px(20);
            int itemWidth = (ScreenUtil.getScreenWidth() - 3 * screenPadding - 2 * itemPadding) / 4;
            params.width = itemWidth;
        } else {
            params.width = ScreenUtil.dp2px(76);
        }
        binding.rootLayout.setLayoutParams(params);
        binding.setFilterItem(item);
        binding.executePendingBindings();

    }
}
