/*
 * Draws one image option of a feedback question, showing the option's name and its select or
 * unselect icon URL according to the option's selected flag. A change to that flag shows only
 * after the adapter binds the row again, which the image view type triggers with
 * notifyDataSetChanged.
 */
package com.torsavex.cylavik.bl.content.rtc.liveFeedBack.adapter;

import android.content.Context;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveFeedBackItemImageLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.model.RtcLiveFeedBackModel;

public class LiveFeedBackImageAdapter extends SingleTypeAdapter<RtcLiveFeedBackModel.QuestionImageValueModel> {

    public LiveFeedBackImageAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }


    @Override
    protected void convert(ViewHolder viewHolder, RtcLiveFeedBackModel.QuestionImageValueModel model, int position) {
        // A null holder or option leaves the row as it was last bound.
        if (viewHolder == null || model == null) {
            return;
        }
        LiveFeedBackItemImageLayoutBinding binding = (LiveFeedBackItemImageLayoutBinding) viewHolder.getBinding();
        if (binding == null) {
            return;
        }
        binding.setUrl(model.selected ? model.selectIcon : model.unselectIcon);
        binding.setName(model.name);
        binding.executePendingBindings();
    }
}
