/*
 * Binds a live-watch item whose itemType is 5 into a wide video card whose state panel depends on
 * the live status. convert sets the card width and loads the animated preview, then hands off to
 * one of three private binders. Each binder shows one of the replay, playing and preview panels
 * and hides the other two, so after a status of 5, 3 or 2 exactly one panel is visible. The title
 * is set for every status, and the binding is flushed at the end.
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
import com.cylavik.home.databinding.HomeLiveVideoWatchItemBinding;

public class LiveVideoWatchCarViewType implements ItemViewType<BaseVideoListItemType> {
    @Override
    public boolean isForViewType(BaseVideoListItemType item, int position) {
        return item instanceof LiveWatchCarBean && item.itemType == 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_live_video_watch_item;
    }

    @Override
    public void convert(ViewHolder viewHolder, BaseVideoListItemType item, int position) {
        if (viewHolder == null || item == null || !(item instanceof LiveWatchCarBean)) {
            return;
        }

        viewHolder.setData(item);
        HomeLiveVideoWatchItemBinding binding = (HomeLiveVideoWatchItemBinding) viewHolder.getBinding();
        LiveWatchCarBean bean = (LiveWatchCarBean) item;

        ViewGroup.LayoutParams layoutParams = binding.rootLayout.getLayoutParams();
        // Sets a 16:9 width from a 180dp basis; at density 3 this is 540 * 16 / 9 = 960px. Only
        // the width changes, and the height comes from the layout.
        layoutParams.width = DisplayUtil.dp2px(180.0F) * 16 / 9;
        binding.rootLayout.setLayoutParams(layoutParams);

        // With no GIF URL no load is issued, so a recycled view keeps whatever image it showed
        // before.
        if (!TextUtils.isEmpty(bean.mGifUrl)) {
            DraweeViewBindingAdapter.loadAnimatedImage(binding.videoDraweeView, bean.mGifUrl, 0, position + "");
        }

        // Other status values call none of the binders, which leaves the panel visibility from the
        // view's previous use.
        if (5 == bean.mLiveVideoStatus) {
            bindEnded(binding, bean);
        } else if (3 == bean.mLiveVideoStatus) {
            bindPlaying(binding, bean);
        } else if (2 == bean.mLiveVideoStatus) {
            bindPreview(binding, bean);
        }
        binding.liveVideoTitleView.setText(bean.mTitle);
        binding.executePendingBindings();
    }

    /**
     * Used for status 2: shows the preview panel and hides the replay and playing panels.
     */
    private void bindPreview(HomeLiveVideoWatchItemBinding binding, LiveWatchCarBean bean) {
        binding.replayItem.replayLayout.setVisibility(View.GONE);
        binding.playingStateItem.playingLayout.setVisibility(View.GONE);
        binding.preStateItem.preLayout.setVisibility(View.VISIBLE);

        // An empty playText skips the update, so the previous text stays in a reused view.
        if (!TextUtils.isEmpty(bean.playText)) {
            binding.preStateItem.preText.setText(bean.playText);
        }
    }

    private void bindPlaying(HomeLiveVideoWatchItemBinding binding, LiveWatchCarBean bean) {
        binding.replayItem.replayLayout.setVisibility(View.GONE);
        binding.playingStateItem.playingLayout.setVisibility(View.VISIBLE);
        binding.preStateItem.preLayout.setVisibility(View.GONE);
        // These values go through the included binding's variables and reach the views when
        // pending bindings run, unlike the direct setText used in bindPreview.
        binding.playingStateItem.setPlayText(bean.playText);
        binding.playingStateItem.setViewerNum(bean.mViewerNum);

        DraweeViewBindingAdapter.loadResourceImage(binding.playingStateItem.playingIcon, R.drawable.icon_live_playing_tag, true);
    }

    /**
     * Used for status 5: shows the replay panel, filled with the same play text and viewer count
     * variables as the playing panel.
     */
    private void bindEnded(HomeLiveVideoWatchItemBinding binding, LiveWatchCarBean bean) {
        binding.replayItem.replayLayout.setVisibility(View.VISIBLE);
        binding.playingStateItem.playingLayout.setVisibility(View.GONE);
        binding.preStateItem.preLayout.setVisibility(View.GONE);
        binding.replayItem.setPlayText(bean.playText);
        binding.replayItem.setViewerNum(bean.mViewerNum);
    }
}
