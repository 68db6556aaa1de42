/*
 * Claims every String item in the list, whatever its text, and shows it with the fixed
 * no-more-recommendations layout.
 */
package com.cylavik.message.adapter;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.cylavik.message.R;

/**
 * 推荐列表无更多
 */
public class RecommendNoMoreItemViewType implements com.torsavex.galaxy.common.adapter.ItemViewType {
    @Override
    public int getLayoutId() {
        return R.layout.item_recommend_no_more;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item != null && item instanceof String;
    }
}
