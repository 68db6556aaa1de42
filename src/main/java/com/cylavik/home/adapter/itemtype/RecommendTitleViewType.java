/*
 * Supplies the recommend title row layout for any String item; this class overrides no convert, so
 * it binds nothing into that row.
 */
package com.cylavik.home.adapter.itemtype;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.cylavik.home.R;

public class RecommendTitleViewType implements ItemViewType {
    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof  String;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recommend_title;
    }
}
