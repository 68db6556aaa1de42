/*
 * Shows one appraisal star in a list, using the item's selected flag to choose between the pressed
 * and normal star drawables. The binding is flushed at once so the image is set before the row is
 * drawn.
 */
package com.oblalor.android.im.adapter;

import android.content.Context;

import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ItemImAppraiseStarBinding;
import com.oblalor.android.network.model.im.ImAppraiseLevelModel;

/**
 * @Description 评价星级
 */
public class ImAppraiseStarAdapter extends SingleTypeAdapter<ImAppraiseLevelModel> {

    public ImAppraiseStarAdapter(Context context, int layout) {
        super(context, layout);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ImAppraiseLevelModel item, int position) {
        // A null holder or item leaves the recycled row showing whatever star it had before.
        if (viewHolder == null || item == null) {
            return;
        }
        ItemImAppraiseStarBinding binding = (ItemImAppraiseStarBinding) viewHolder.getBinding();
        if (binding == null) {
            return;
        }
        if (item.selected) {
            binding.ivStar.setImageResource(R.drawable.icon_im_appraise_star_press);
        } else {
            binding.ivStar.setImageResource(R.drawable.icon_im_appraise_star_normal);
        }
        binding.executePendingBindings();
    }

}
