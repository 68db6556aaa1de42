/*
 * Binds the option tags of the chat appraisal card. Every tag gets a fixed width of one third of
 * the usable screen width and is hidden when it has no text. Selection is shown both through the
 * view's selected state and through a green or black text color.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.customer.communicate.R;
import com.torsavex.cylavik.bl.customer.communicate.databinding.ItemImAppraiseOptionBinding;
import com.torsavex.cylavik.bl.customer.communicate.im.model.AppraiseCardContent;
import com.torsavex.cylavik.bls.common.base.utils.DisplayUtil;

/**
 * 聊天页评价卡片子标签Adapter
 */
public class ImAppraiseTagAdapter extends SingleTypeAdapter<AppraiseCardContent.ImAppraiseTagModel> {

    public ImAppraiseTagAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    @Override
    protected void bindItem(ViewHolder holder, AppraiseCardContent.ImAppraiseTagModel item, int position) {
        if (holder == null || item == null) {
            return;
        }
        ItemImAppraiseOptionBinding binding = (ItemImAppraiseOptionBinding) holder.getBinding();
        if (binding == null) {
            return;
        }
        // Three columns: the screen width minus two 20dp side margins and two 10dp gaps, split
        // three ways; for example, 1080px at density 3 gives (1080 - 120 - 60) / 3 = 300px.
        int itemWidth = (DisplayUtil.getScreenWidth() - ScreenUtil.dp2px(20.0F) * 2 - ScreenUtil.dp2px(10.0F) * 2) / 3;
        ViewGroup.LayoutParams layoutParams = binding.tvContent.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = itemWidth;
        }
        binding.tvContent.setLayoutParams(layoutParams);
        binding.tvContent.setVisibility(TextUtils.isEmpty(item.content) ? View.GONE : View.VISIBLE);
        binding.tvContent.setText(item.content);
        // Set together with the text color, and both branches assign a color, so a reused row
        // never keeps the previous item's look.
        binding.tvContent.setSelected(item.selected);
        if (item.selected) {
            binding.tvContent.setTextColor(context.getResources().getColor(R.color.common_green_light));
        } else {
            binding.tvContent.setTextColor(context.getResources().getColor(R.color.common_black));
        }
        binding.executePendingBindings();
    }
}
