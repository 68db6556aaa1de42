/*
 * Draws one star for each ScoreModel in a question's nested rating list, using the item layout id
 * that FeedBackScoreViewType passes in. Only the selected flag decides the image: star_press when
 * it is true, star_normal otherwise. The score field is not read here. After each selection
 * change, the caller's notifyDataSetChanged redraws every star.
 */
package com.torsavex.cylavik.bl.content.rtc.feedback.adapter;

import android.content.Context;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcFeedBackItemStarLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.feedback.model.FeedBackModel;

public class FeedBackStarAdapter extends SingleTypeAdapter<FeedBackModel.ScoreModel> {
    public FeedBackStarAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    protected void convert(ViewHolder viewHolder, FeedBackModel.ScoreModel model, int position) {
        if (viewHolder == null || model == null) {
            return;
        }

        final RtcFeedBackItemStarLayoutBinding binding = viewHolder.getBinding();
        if (binding == null) {
            return;
        }
        if (model.selected) {
            binding.ivStar.setImageResource(R.drawable.star_press);
        } else {
            binding.ivStar.setImageResource(R.drawable.star_normal);
        }
        binding.executePendingBindings();
    }
}
