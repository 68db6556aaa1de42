/*
 * Shows one appraisal option tag in a list. Each tag is sized to a third of the usable screen
 * width and hidden when its text is empty. Its selected flag drives both the view's selected state
 * and a green or black text color, and the binding is flushed at once.
 */
package com.oblalor.android.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ItemImAppraiseOptionBinding;
import com.oblalor.android.network.model.im.AppraiseCardContent;
import com.oblalor.android.utils.DisplayUtil;

/**
 * @Description 评价选择标签列表
 */
public class ImAppraiseTagAdapter extends SingleTypeAdapter<AppraiseCardContent.ImAppraiseTagModel> {

    public ImAppraiseTagAdapter(Context context, int layout) {
        super(context, layout);
    }

    @Override
    protected void convert(ViewHolder viewHolder, AppraiseCardContent.ImAppraiseTagModel item, int position) {
        if (viewHolder == null || item == null) {
            return;
        }
        ItemImAppraiseOptionBinding binding = (ItemImAppraiseOptionBinding) viewHolder.getBinding();
        if (binding == null) {
            return;
        }

        // Three columns share the screen width minus 20dp on each side and a further 10dp on each
        // side. For example, on a 1080px screen at density 3 this is (1080 - 120 - 60) / 3 =
        // 300px, and integer division drops any remainder.
        int tagWidth = (DisplayUtil.getScreenWidth() - ScreenUtil.dip2px(20f) * 2 - ScreenUtil.dip2px(10f) * 2) / 3;
        ViewGroup.LayoutParams lp = binding.tvOption.getLayoutParams();
        // The width is only applied when the view already carries layout params.
        if (lp != null) {
            lp.width = tagWidth;
        }
        binding.tvOption.setLayoutParams(lp);

        binding.tvOption.setVisibility(TextUtils.isEmpty(item.content) ? View.GONE : View.VISIBLE);
        binding.tvOption.setText(item.content);
        binding.tvOption.setSelected(item.selected);
        // Selected tags get the green text color and unselected ones black, so a recycled row
        // never keeps the wrong color.
        if (item.selected) {
            binding.tvOption.setTextColor(mContext.getResources().getColor(R.color.common_green_light));
        } else {
            binding.tvOption.setTextColor(mContext.getResources().getColor(R.color.common_black));
        }
        binding.executePendingBindings();
    }
}
