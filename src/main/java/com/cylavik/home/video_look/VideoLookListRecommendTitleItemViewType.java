/*
 * Draws the section heading row for items of itemType 7, with a title supplied by the caller
 * through setTitle.
 */
package com.cylavik.home.video_look;

import android.text.TextUtils;

import com.oblalor.android.network.model.home.BaseVideoListItemType;
import com.cylavik.home.R;
import com.cylavik.home.databinding.LayoutVideoListRecommendTitleBinding;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.ViewHolder;

public class VideoLookListRecommendTitleItemViewType implements ItemViewType<BaseVideoListItemType> {
    /**
     * One title per view-type instance, shared by every heading row it binds.
     */
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.layout_video_list_recommend_title;
    }

    @Override
    public boolean isForViewType(BaseVideoListItemType item, int position) {
        return item != null && item.itemType == 7;
    }

    @Override
    public void bindView(ViewHolder holder, BaseVideoListItemType item, int position) {
        if (holder == null || item == null) {
            return;
        }
        holder.setItem(item);
        LayoutVideoListRecommendTitleBinding binding = (LayoutVideoListRecommendTitleBinding) holder.getBinding();
        if (binding != null) {
            // A null or empty title falls back to the default heading text.
            binding.titleText.setText(TextUtils.isEmpty(title) ? "大家都在看" : title);
        }
    }

    /**
     * The value is read only at bind time, so rows already on screen keep their old text until
     * they are bound again.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
