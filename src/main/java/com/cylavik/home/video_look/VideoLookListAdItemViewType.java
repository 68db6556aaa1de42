/*
 * Binds advert rows (itemType 2) of the video list: it shows the advert image and, on tap, sends a
 * click event and opens the advert's link.
 */
package com.cylavik.home.video_look;

import android.content.Context;
import android.view.View;

import com.oblalor.android.network.model.home.BaseVideoListItemType;
import com.oblalor.android.network.model.home.VideoAllBean;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.OpenPageHelper;
import com.cylavik.home.HomeVideoLookListFragment;
import com.cylavik.home.R;
import com.cylavik.home.databinding.ItemVideoLookListAdBinding;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.ViewHolder;

public class VideoLookListAdItemViewType implements ItemViewType<BaseVideoListItemType> {
    private Context context;

    public VideoLookListAdItemViewType(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_video_look_list_ad;
    }

    @Override
    public boolean isForViewType(BaseVideoListItemType item, int position) {
        return item != null && item.itemType == 2;
    }

    @Override
    public void bindView(ViewHolder holder, BaseVideoListItemType item, int position) {
        if (holder == null || item == null) {
            return;
        }
        holder.setItem(item);
        // Only VideoListBean items carry the image, link and title used here; other items of type
        // 2 are attached to the holder but left unfilled.
        if (item instanceof VideoAllBean.VideoListBean) {
            VideoAllBean.VideoListBean videoListBean = (VideoAllBean.VideoListBean)item;
            ItemVideoLookListAdBinding binding = (ItemVideoLookListAdBinding) holder.getBinding();
            if (binding != null) {
                binding.adImage.setImageURI(videoListBean.mDisplayImg);
                // The lambda captures this row's bean, so each rebind replaces the listener with
                // one for the current item.
                binding.adImage.setOnClickListener(view -> onAdClick(videoListBean, view));
                binding.executePendingBindings();
            }
        }
    }

    /**
     * Sends the click with the bean's ge value as the event id, then opens the link, passing the
     * bean's title, through the context given to the constructor.
     */
    private void onAdClick(VideoAllBean.VideoListBean videoListBean, View view) {
        new CommonClickTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class)
            .setEventId(videoListBean.ge)
            .asyncCommit();
        OpenPageHelper.open(context, videoListBean.link, videoListBean.title, null);
    }
}
