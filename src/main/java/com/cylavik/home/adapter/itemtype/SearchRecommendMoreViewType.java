/*
 * Supplies the recommend "more" row for any non-null String item; convert only attaches the string
 * to the holder and sets no binding variables.
 */
package com.cylavik.home.adapter.itemtype;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.cylavik.home.R;

public class SearchRecommendMoreViewType implements ItemViewType {
    @Override
    public boolean isForViewType(Object item, int position) {
        return item != null && (item instanceof String);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recommend_more;
    }

    @Override
    public void convert(ViewHolder viewHolder, Object item, int position) {
        viewHolder.setData(item);
    }
}
