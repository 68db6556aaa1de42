/*
 * Binds one star of the chat appraisal card's rating row: a selected ImAppraiseLevelModel shows
 * the pressed star drawable and an unselected one the normal drawable. A null holder, item or
 * binding leaves the row unchanged.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

import android.content.Context;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.cylavik.bl.customer.communicate.R;
import com.torsavex.cylavik.bl.customer.communicate.databinding.ItemImAppraiseStarBinding;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImAppraiseLevelModel;

/**
 * 聊天页评价卡片评分Adapter
 */
public class ImAppraiseStarAdapter extends SingleTypeAdapter<ImAppraiseLevelModel> {

    public ImAppraiseStarAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    @Override
    protected void bindItem(ViewHolder holder, ImAppraiseLevelModel item, int position) {
        if (holder == null || item == null) {
            return;
        }
        ItemImAppraiseStarBinding binding = (ItemImAppraiseStarBinding) holder.getBinding();
        if (binding == null) {
            return;
        }
        if (item.selected) {
            binding.ivStar.setImageResource(R.drawable.icon_im_appraise_star_press);
        } else {
            binding.ivStar.setImageResource(R.drawable.icon_im_appraise_star_normal);
        }
        // Applies the binding at once so the star image is correct before the row is drawn, not on
        // a later frame.
        binding.executePendingBindings();
    }
}
