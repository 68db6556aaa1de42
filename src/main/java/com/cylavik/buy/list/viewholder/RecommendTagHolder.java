/*
 * Binds the recommendation card that offers four filter choices in the buy list. bindRecommendTag
 * stores the fragment and uses its activity as context, sends a be-seen event, then fills the
 * title and the four filter texts from the model. Each filter click sends its own click event and
 * passes the chosen FilterValue and the model back to the fragment's recommendTagClick.
 */
package com.cylavik.buy.list.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.oblalor.android.haoche_c.databinding.FragmentBuyListRecommendTagBinding;
import com.oblalor.android.network.model.RecommendTagModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.DLog;
import com.cylavik.buy.NativeBuyFragment;

import java.util.List;

public class RecommendTagHolder extends BaseViewHolder<FragmentBuyListRecommendTagBinding> {
    /**
     * Fragment saved at bind time; the click handlers read it later for tracking and for the
     * callback.
     */
    private NativeBuyFragment fragment3;
    private static final String TAG = RecommendTagHolder.class.getSimpleName();

    public void bindRecommendTag(NativeBuyFragment fragment,
                                 RecommendTagModel model,
                                 FragmentBuyListRecommendTagBinding binding) {
        DLog.d(TAG, "RecommendTag createViewHolder.");
        context = fragment.getSafeActivity();
        this.fragment3 = fragment;
        // The binding flag is set to the inverse of the inherited flagEnabled.
        binding.setFlagEnabled(!flagEnabled);

        // The be-seen event is sent on every bind, not once per card.
        new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.LIST, this.fragment3.getClass())
                .setEventId("901545644995")
                .asyncCommit();

        bindFilterValues(model, binding);
    }

    private void bindFilterValues(final RecommendTagModel model, final FragmentBuyListRecommendTagBinding binding) {
        if (model == null) {
            return;
        }

        if (!TextUtils.isEmpty(model.mDisplayName)) {
            binding.titleText.setText(model.mDisplayName);
        }

        // With no values or fewer than four, the filter texts and listeners are left as they were.
        // The card has four fixed slots, and get(3) needs at least four values.
        List<RecommendTagModel.FilterValue> values = model.mFilterValues;
        if (values == null || values.size() < 4) {
            return;
        }

        binding.filterOne.setText(values.get(0).mShowName);
        binding.filterTwo.setText(values.get(1).mShowName);
        binding.filterThree.setText(values.get(2).mShowName);
        binding.filterFour.setText(values.get(3).mShowName);

        setFilterClickListener(binding.filterOne, binding, model);
        setFilterClickListener(binding.filterTwo, binding, model);
        setFilterClickListener(binding.filterThree, binding, model);
        setFilterClickListener(binding.filterFour, binding, model);
    }

    /**
     * All four views get the same handler shape; the index is chosen at click time by matching the
     * clicked view's id.
     */
    private void setFilterClickListener(View view,
                                        FragmentBuyListRecommendTagBinding binding,
                                        RecommendTagModel model) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These are the fallbacks: if no id matches, eventId stays empty so no click event
                // is sent, and index 0 picks the first value.
                int filterIndex = 0;
                String eventId = "";
                if (v.getId() == binding.filterOne.getId()) {
                    filterIndex = 0;
                    eventId = "901545644997";
                } else if (v.getId() == binding.filterTwo.getId()) {
                    filterIndex = 1;
                    eventId = "901545644998";
                } else if (v.getId() == binding.filterThree.getId()) {
                    filterIndex = 2;
                    eventId = "901545644999";
                } else if (v.getId() == binding.filterFour.getId()) {
                    filterIndex = 3;
                    eventId = "901545645000";
                }
                if (!TextUtils.isEmpty(eventId)) {
                    new CommonClickTrack(PageType.LIST, fragment3.getClass())
                            .setEventId(eventId)
                            .asyncCommit();
                }
                // Read from the model's list at click time, so it uses whatever that list holds
                // then.
                RecommendTagModel.FilterValue filterValue = model.mFilterValues.get(filterIndex);
                fragment3.recommendTagClick(filterValue, model);
            }
        });
    }

}
