/*
 * Supplies the list row for a SimilarTypeBean item and binds the bean's text into the similar-tips
 * layout. Matching by class lets this row be chosen without comparing a string literal.
 */
package com.cylavik.liveroom.adapter;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.cylavik.liveroom.R;
import com.cylavik.liveroom.databinding.LayoutLiveReviewSimilarTipsBinding;

public class LiveReviewSimilarCarsViewType implements ItemViewType {
    @Override
    public int getLayoutId() {
        return R.layout.layout_live_review_similar_tips;
    }

    @Override
    public boolean isForViewType(Object data, int position) {
        return data instanceof SimilarTypeBean;
    }

    @Override
    public void convert(ViewHolder holder, Object data, int position) {
        if (holder == null || data == null || !(data instanceof SimilarTypeBean)) {
            return;
        }
        String text = ((SimilarTypeBean) data).text;
        holder.setData(text);
        LayoutLiveReviewSimilarTipsBinding binding = (LayoutLiveReviewSimilarTipsBinding) holder.getBinding();
        binding.setTipText(text);
        // Flushes the binding so the text shows at once on a recycled row.
        binding.executePendingBindings();
    }

    /**
     * Carries only the tip text, and gives this row a type of its own for isForViewType to match.
     */
    public static class SimilarTypeBean {

        public String text;

        public SimilarTypeBean(String text) {
            this.text = text;
        }
    }
}
