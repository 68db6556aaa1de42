/*
 * Supplies the list row for one exact string item, the recommendation tip literal, and binds that
 * text into the tip layout's variable.
 */
package com.cylavik.liveroom.adapter;

import android.text.TextUtils;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.cylavik.liveroom.R;
import com.cylavik.liveroom.databinding.LayoutLiveRecommendTipBinding;

public class LiveListRecommedTipViewType implements ItemViewType {
    @Override
    public int getLayoutId() {
        return R.layout.layout_live_recommend_tip;
    }

    @Override
    public boolean isForViewType(Object data, int position) {
        // Only a String exactly equal to this literal matches. This lets the list carry it beside
        // other string rows, such as the one claimed by LiveListNoMoreViewType, without clashing.
        return data instanceof String && !TextUtils.isEmpty(String.valueOf(data)) &&
                "没找到相关的回放内容，为您推荐热门回放".equals(String.valueOf(data));
    }

    @Override
    public void convert(ViewHolder holder, Object data, int position) {
        if (holder == null || data == null || !(data instanceof String) ||
                TextUtils.isEmpty(String.valueOf(data))) {
            return;
        }
        String text = (String) data;
        holder.setData(text);
        LayoutLiveRecommendTipBinding binding = (LayoutLiveRecommendTipBinding) holder.getBinding();
        binding.setTipText(text);
        // Flushes the binding at once, so a recycled row shows the new text in this frame rather
        // than on the next binding pass.
        binding.executePendingBindings();
    }
}
