/*
 * Binds related-vehicle rows of a list. For each RelatedBean, the base SingleTypeAdapter inflates
 * item_video_relate and calls onBindItem. onBindItem pushes the bean into the row's binding,
 * writes the licence and mileage line, and decides the tag label. The tag depends on the bean's
 * own text and on currentClueId, which is set at construction and can be changed later with
 * setCurrentClueId.
 */
package com.cylavik.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.oblalor.android.network.model.home.VideoAllBean;
import com.cylavik.home.R;
import com.cylavik.home.databinding.ItemVideoRelateBinding;

import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;

public class VideoLookRelateAdapter extends SingleTypeAdapter<VideoAllBean.VideoListBean.RelatedBean> {
    private String tag = VideoLookRelateAdapter.class.getSimpleName();
    /**
     * Compared against each bean's mClueId. The matching row always gets the current label, and
     * that bean's own text is then not shown.
     */
    private int currentClueId;

    public VideoLookRelateAdapter(Context context, int currentClueId) {
        super(context, R.layout.item_video_relate);
        this.currentClueId = currentClueId;
    }

    /**
     * Only stores the id, so rows already on screen keep their old tag until they are bound again.
     */
    public void setCurrentClueId(int clueId) {
        this.currentClueId = clueId;
    }


    @Override
    protected void onBindItem(ViewHolder holder, VideoAllBean.VideoListBean.RelatedBean relatedBean, int position) {
        if (holder == null || relatedBean == null) {
            return;
        }

        holder.setItem(relatedBean);

        ItemVideoRelateBinding binding = (ItemVideoRelateBinding)holder.getBinding();
        if (binding != null) {
            binding.setRelatedItem(relatedBean);

            String mLicenseDate = relatedBean.mLicenseDate;
            String mRoadHaulText = relatedBean.mRoadHaulText;
            // Joins the two strings around a fixed year marker and a slash, so the values "A" and
            // "B" give "A年/B".
            binding.dateText.setText(mLicenseDate +"年/" + mRoadHaulText);
            // Every branch sets the visibility, text and background explicitly because the row
            // view is reused. Leaving one out would carry the previous item's tag into this row.
            if (TextUtils.isEmpty(relatedBean.text)) {
                if (currentClueId == relatedBean.mClueId) { //当前车
                    binding.tagText.setText("当前");
                    binding.tagText.setBackgroundResource(R.drawable.icon_cur_car_tag_bg);
                    binding.tagText.setVisibility(View.VISIBLE);
                } else {
                    binding.tagText.setVisibility(View.GONE);
                }
            } else {
                binding.tagText.setVisibility(View.VISIBLE);

                if (currentClueId == relatedBean.mClueId) { //当前车
                    binding.tagText.setText("当前");
                    binding.tagText.setBackgroundResource(R.drawable.icon_cur_car_tag_bg);
                } else {
                    binding.tagText.setText(relatedBean.text);
                    binding.tagText.setBackgroundResource(R.drawable.icon_car_tag_bg);
                }
            }

            // Applies the relatedItem variable now instead of on the next frame, so a reused row
            // does not briefly show the old item's data.
            binding.executePendingBindings();
        }

    }
}
