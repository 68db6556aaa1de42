/*
 * Binds a live-watch item whose itemType is 9 into a cover card with a fixed aspect ratio. The
 * adapter asks isForViewType whether a list item belongs here, inflates the layout from
 * getLayoutId, then calls convert to fill the holder. convert sizes the cover to a third of the
 * screen width and loads the cover image. It then picks the tag background and playing icon from
 * the item's live status and flushes the binding.
 */
package com.cylavik.home.adapter.itemtype;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.home.BaseVideoListItemType;
import com.oblalor.android.network.model.home.LiveWatchCarBean;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.home.R;
import com.cylavik.home.databinding.HomeLiveVideoWatchNewStytleItemBinding;

public class LiveVideoWatchCarNewStytleViewType implements ItemViewType<BaseVideoListItemType> {
    @Override
    public boolean isForViewType(BaseVideoListItemType item, int position) {
        // Both the class and the itemType must match; a LiveWatchCarBean with itemType 5 is taken
        // by LiveVideoWatchCarViewType instead.
        return item instanceof LiveWatchCarBean && item.itemType == 9;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_live_video_watch_new_stytle_item;
    }

    @Override
    public void convert(ViewHolder viewHolder, BaseVideoListItemType item, int position) {
        if (viewHolder == null || item == null || !(item instanceof LiveWatchCarBean)) {
            return;
        }
        viewHolder.setData(item);

        HomeLiveVideoWatchNewStytleItemBinding binding = (HomeLiveVideoWatchNewStytleItemBinding) viewHolder.getBinding();
        LiveWatchCarBean bean = (LiveWatchCarBean) item;

        ViewGroup.LayoutParams layoutParams = binding.coverImage.getLayoutParams();
        // Three cards fit across after 30dp is taken from the row width; on a 1080px screen at
        // density 3 that is (1080 - 90) / 3 = 330px.
        layoutParams.width = (DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(30.0F)) / 3;
        // Keeps a 106:148 width-to-height ratio using integer division, so a width of 330 gives
        // 330 * 148 / 106 = 460px.
        layoutParams.height = layoutParams.width * 148 / 106;
        binding.coverContainer.setLayoutParams(layoutParams);
        if (!TextUtils.isEmpty(bean.mCoverOneUrl)) {
            DraweeViewBindingAdapter.loadAnimatedImage(binding.coverImage, bean.mCoverOneUrl, 0, position + "");
        }
        // The tag is hidden whenever playText is empty, whatever the status.
        binding.tagLayout.setVisibility(TextUtils.isEmpty(bean.playText) ? View.GONE : View.VISIBLE);
        // Status values other than 5, 3 and 2 leave the icon visibility and tag background as the
        // recycled view last had them.
        if (5 == bean.mLiveVideoStatus) {
            binding.playingIcon.setVisibility(View.GONE);
            binding.tagLayout.setBackgroundResource(R.drawable.bg_tag_live_not_play);
        } else if (3 == bean.mLiveVideoStatus) {
            binding.playingIcon.setVisibility(View.VISIBLE);
            binding.tagLayout.setBackgroundResource(R.drawable.bg_tag_live_playing);
            DraweeViewBindingAdapter.loadResourceImage(binding.playingIcon, R.drawable.icon_live_playing_tag, true);
        } else if (2 == bean.mLiveVideoStatus) {
            binding.playingIcon.setVisibility(View.GONE);
            binding.tagLayout.setBackgroundResource(R.drawable.bg_tag_live_not_play);
        }
        binding.playTextView.setText(bean.playText);
        binding.titleText.setText(bean.mTitle);
        // Pushes the text and visibility changes to the views now rather than on the next frame.
        binding.executePendingBindings();
    }
}
