/*
 * Draws each star of a score row as a URL, either the select or the unselect icon according to the
 * star's selected flag. Both URLs are fixed for the adapter's lifetime when it is constructed, and
 * each star model carries only its flag. The score view type flips the flags and then calls
 * notifyDataSetChanged, which redraws each star through data binding.
 */
package com.torsavex.cylavik.bl.content.rtc.liveFeedBack.adapter;

import android.content.Context;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveFeedBackItemStarLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.model.RtcLiveFeedBackModel;

public class LiveFeedBackStarAdapter extends SingleTypeAdapter<RtcLiveFeedBackModel.ScoreDescModel> {

    /**
     * These two URLs are shared by every star, so all stars in one adapter look alike apart from
     * their selected state.
     */
    private String selectIcon;
    private String unselectIcon;

    public LiveFeedBackStarAdapter(Context context, String selectIcon, String unselectIcon, int itemLayoutId) {
        super(context, itemLayoutId);
        this.selectIcon = selectIcon;
        this.unselectIcon = unselectIcon;
    }

    @Override
    protected void convert(ViewHolder viewHolder, RtcLiveFeedBackModel.ScoreDescModel model, int position) {
        // A null holder or star leaves the row as it was last bound.
        if (viewHolder == null || model == null) {
            return;
        }
        LiveFeedBackItemStarLayoutBinding binding = (LiveFeedBackItemStarLayoutBinding) viewHolder.getBinding();
        if (binding == null) {
            return;
        }
        binding.setUrl(model.selected ? selectIcon : unselectIcon);
        binding.executePendingBindings();
    }
}
