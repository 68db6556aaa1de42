/*
 * Binds suggestion filter items whose type is 3 to the brand filter layout, and matches accepts
 * only those items. bindView stores the item on the holder and sizes the content frame from the
 * bound adapter's item count. It then sets the item on the binding and executes pending bindings
 * at once, so the new values show in this bind pass.
 */
package com.cylavik.buy.list.adapter.suggest;

import android.view.ViewGroup;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.ListSuggestBrandFilterItemBinding;

public class SuggestFilterBrandViewType implements ItemViewType<ListSuggestFilterItemModel> {

    @Override
    public int getLayoutId() {
        return R.layout.list_suggest_brand_filter_item;
    }

    @Override
    public boolean matches(ListSuggestFilterItemModel item, int position) {
        return (item != null) && (item.type == 3);
    }

    @Override
    public void bindView(ViewHolder holder, ListSuggestFilterItemModel item, int position) {
        if (holder == null || item == null) {
            return;
        }
        holder.setItem(item);

        ListSuggestBrandFilterItemBinding binding = (ListSuggestBrandFilterItemBinding) holder.getBinding();
        // Without a binding or a bound adapter, the sizing and data binding are skipped, but the
        // item is already stored on the holder.
        if (binding == null || holder.getBindingAdapter() == null) {
            return;
        }
        int itemCount = holder.getBindingAdapter().getItemCount();
        ViewGroup.LayoutParams params = binding.contentFrame.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Exactly four items split the screen width: at 3 px per dp on a 1080 px screen, (1080 -
        // 90 - 120) / 4 = 217 px each, with integer division dropping the half. Any other count
        // gets a fixed 76 dp.
        if (itemCount == 4) {
            int screenPadding = ScreenUtil.dp2px(10);
            int itemPadding = ScreenUtil.dp2px(20);
            int itemWidth = (ScreenUtil.getScreenWidth() - 3 * screenPadding - 2 * itemPadding) / 4;
            params.width = itemWidth;
        } else {
            params.width = ScreenUtil.dp2px(76);
        }
        binding.contentFrame.setLayoutParams(params);
        binding.setFilterItem(item);
        binding.executePendingBindings();

    }
}
