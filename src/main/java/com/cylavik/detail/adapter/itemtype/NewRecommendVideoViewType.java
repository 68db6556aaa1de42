/*
 * Binds a recommendation row of up to two video cards, from a list whose first element is a
 * RecommendVideoItemModel, in the same way as the car row but with cover images and video ids.
 * Each bind sizes both cards from the screen width, loads the covers and sends taps to the
 * listener with the row position, whether the left card was tapped, and the video. A one-video
 * list clears the right card's data and click listener and makes it invisible.
 */
package com.cylavik.detail.adapter.itemtype;

import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.DetailRecommendVideoModel;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.ItemDetailNewVideoBinding;
import com.cylavik.framework.core.utils.Utils;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.ViewHolder;

import java.util.List;

public class NewRecommendVideoViewType implements ItemViewType {
    private NewRecommendVideoClickListener clickListener;


    /**
     * isLeft is true for taps on the first card and false for the second.
     */
    public interface NewRecommendVideoClickListener {
        void onNewRecommendVideoClick(int position, boolean isLeft, DetailRecommendVideoModel.RecommendVideoItemModel videoItemModel);
    }

    public NewRecommendVideoViewType(NewRecommendVideoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_detail_new_video;
    }

    private void setItemWidth(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Card width is 300/750 of the screen width: 1080 px gives 432 px.
        params.width = DisplayUtil.getScreenWidth() * 300 / 750;
        view.setLayoutParams(params);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Only the first element's type is checked; an empty list or a non-list never matches.
        if (item instanceof List && !Utils.isListEmpty((List<?>) item)) {
            return ((List<?>) item).get(0) instanceof DetailRecommendVideoModel.RecommendVideoItemModel;
        } else {
            return false;
        }
    }

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {
        if (holder != null && item instanceof List && !Utils.isListEmpty((List<?>) item)) {
            // Despite its name, carList holds video items here.
            List<?> carList = (List<?>) item;

            if (carList.get(0) instanceof DetailRecommendVideoModel.RecommendVideoItemModel) {
                //这里只显示两张卡片
                final DetailRecommendVideoModel.RecommendVideoItemModel firstVideo = (DetailRecommendVideoModel.RecommendVideoItemModel) carList.get(0);
                holder.<ItemDetailNewVideoBinding>getBinding().setFirstVideo(firstVideo);
                setItemWidth(holder.<ItemDetailNewVideoBinding>getBinding().firstItem.container);

                setImageSize(holder.<ItemDetailNewVideoBinding>getBinding().firstItem.coverImage);
                DraweeViewBindingAdapter.loadImage(holder.<ItemDetailNewVideoBinding>getBinding().firstItem.coverImage, firstVideo.mCoverImage,
                        0, "recommend_video@detail", firstVideo.mVideoId, 1);
                // position is the row position at bind time, captured by the final parameter.
                holder.<ItemDetailNewVideoBinding>getBinding().firstItem.getRoot()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickListener.onNewRecommendVideoClick(position, true, firstVideo);
                            }
                        });

                // The second card is sized even when it will be hidden, so its invisible slot
                // keeps the same width as the first.
                setItemWidth(holder.<ItemDetailNewVideoBinding>getBinding().secondItem.container);
                setImageSize(holder.<ItemDetailNewVideoBinding>getBinding().secondItem.coverImage);
                // With one video, the second card is cleared and hidden.
                if (carList.size() > 1) {
                    holder.<ItemDetailNewVideoBinding>getBinding().secondItem.getRoot().setVisibility(View.VISIBLE);
                    final DetailRecommendVideoModel.RecommendVideoItemModel secondVideo = (DetailRecommendVideoModel.RecommendVideoItemModel) carList.get(1);
                    holder.<ItemDetailNewVideoBinding>getBinding().setSecondVideo(secondVideo);
                    // The cover loads with the video id and the same fixed tag string as the first
                    // card's call.
                    DraweeViewBindingAdapter.loadImage(holder.<ItemDetailNewVideoBinding>getBinding().secondItem.coverImage,secondVideo.mCoverImage,
                            0, "recommend_video@detail", secondVideo.mVideoId, 1);
                    holder.<ItemDetailNewVideoBinding>getBinding().secondItem.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (clickListener != null) {
                                clickListener.onNewRecommendVideoClick(position, false, secondVideo);
                            }
                        }
                    });

                } else {
                    holder.<ItemDetailNewVideoBinding>getBinding().setSecondVideo(null);
                    holder.<ItemDetailNewVideoBinding>getBinding().secondItem.getRoot().setOnClickListener(null);
                    holder.<ItemDetailNewVideoBinding>getBinding().secondItem.getRoot().setVisibility(View.INVISIBLE);
                }

                // Applies firstVideo and secondVideo to the views immediately, so a recycled
                // holder does not keep the previous row's videos until the next frame.
                holder.<ItemDetailNewVideoBinding>getBinding().executePendingBindings();
            }
        }
    }

    private void setImageSize(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = DisplayUtil.getScreenWidth() * 320 / 750;
        // Cover width is 320/750 of the screen with a 16:9 height, each step truncated: at 1080
        // px, width is 1080 * 320 / 750 = 460 and height is 460 * 9 / 16 = 258.
        params.height = params.width * 9 / 16;
        view.setLayoutParams(params);
    }

    /**
     * The row is inflated from getLayoutId, so no ready-made view is given.
     */
    @Override
    public View getItemView() {
        return null;
    }

    /**
     * The adapter adds no row click; any clicks are set up on the row's own views.
     */
    @Override
    public boolean isClickable() {
        return false;
    }
}
