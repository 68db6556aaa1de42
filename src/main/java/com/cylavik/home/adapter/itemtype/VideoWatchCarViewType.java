/*
 * Lays out one image of a video-watch model (itemType 6) as a card whose width is fitted to the
 * screen, then loads its animated image. convert does nothing when the holder or item is missing
 * or the item is of another type.
 */
package com.cylavik.home.adapter.itemtype;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.home.BaseVideoListItemType;
import com.oblalor.android.network.model.home.VideoWatchCarModel;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.home.R;
import com.cylavik.home.databinding.HomeVideoWatchItemBinding;

public class VideoWatchCarViewType implements ItemViewType<BaseVideoListItemType> {
    @Override
    public boolean isForViewType(BaseVideoListItemType item, int position) {
        return item instanceof VideoWatchCarModel.ImageInfo && item.itemType == 6;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_video_watch_item;
    }

    @Override
    public void convert(ViewHolder viewHolder, BaseVideoListItemType item, int position) {
        if (viewHolder == null || item == null || !(item instanceof VideoWatchCarModel.ImageInfo)) {
            return;
        }
        HomeVideoWatchItemBinding binding = (HomeVideoWatchItemBinding) viewHolder.getBinding();
        VideoWatchCarModel.ImageInfo imageInfo = (VideoWatchCarModel.ImageInfo) item;
        // The holder keeps the ImageInfo itself, not the list item it was cast from.
        viewHolder.setData(imageInfo);
        //重新设置imageView的宽
        ViewGroup.LayoutParams layoutParams = binding.videoImage.getLayoutParams();
        int screenWidth = DisplayUtil.getScreenWidth();
        // Counts how many 180dp slots fit across the screen; at 1080px and density 3 that is 1080
        // / 540 = 2.
        int span = screenWidth / DisplayUtil.dp2px(180.0F);
        // Divides the screen, less 10dp per slot, among span + 1 cards: (1080 - 60) / 3 = 340px.
        // On a screen narrower than 180dp, span is 0 and the card takes the full width.
        layoutParams.width = (screenWidth - DisplayUtil.dp2px(span * 10)) / (span + 1);
        binding.videoImage.setLayoutParams(layoutParams);

        // An empty URL skips the load, leaving any image from the view's earlier use.
        if (!TextUtils.isEmpty(imageInfo.mImageUrl)) {
            DraweeViewBindingAdapter.loadAnimatedImage(binding.videoImage, imageInfo.mImageUrl, 0, position + "");
        }
    }
}
