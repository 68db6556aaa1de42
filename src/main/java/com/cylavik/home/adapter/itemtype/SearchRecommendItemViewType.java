/*
 * Renders a SearchRecommendItemModel as a recommend row. isForViewType claims non-null models.
 * convert stores the model on the holder and hands it to the binding's item variable, so the
 * layout's expressions fill the views.
 */
package com.cylavik.home.adapter.itemtype;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.network.model.home.SearchRecommendItemModel;
import com.cylavik.home.R;
import com.cylavik.home.databinding.LayoutRecommendItemBinding;

public class SearchRecommendItemViewType implements ItemViewType {
    @Override
    public boolean isForViewType(Object item, int position) {
        return item != null && (item instanceof SearchRecommendItemModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recommend_item;
    }

    @Override
    public void convert(ViewHolder viewHolder, Object item, int position) {
        // The cast assumes isForViewType already matched; a non-null item of another type would
        // throw ClassCastException here.
        SearchRecommendItemModel model = (SearchRecommendItemModel) item;
        viewHolder.setData(model);
        LayoutRecommendItemBinding binding = (LayoutRecommendItemBinding) viewHolder.getBinding();
        // The holder's data is set even when there is no binding to fill.
        if (binding == null) {
            return;
        }
        binding.setItem(model);
    }
}
