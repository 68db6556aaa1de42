/*
 * Binds one row of the live-finish page holding up to two past live recordings side by side. The
 * data is a List whose first element is a LiveListBean; element 0 fills the first slot, element 1
 * fills the second slot, and later elements are ignored. Taps on a slot are forwarded with the row
 * position to an optional listener that is read when the tap happens.
 */
package com.cylavik.liveroom.adapter;

import android.view.View;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.network.model.liveroom.LiveFinishVideoRecordBean;
import com.cylavik.liveroom.R;
import com.cylavik.liveroom.databinding.ItemVideoRecordLayoutBinding;
import com.cylavik.liveroom.databinding.LayoutLiveFinishVideoRecordBinding;

import java.util.List;

public class LiveFinishVideoRecordItemViewType implements ItemViewType {

    private IOnClickListener clickListener;

    @Override
    public int getLayoutId() {
        return R.layout.layout_live_finish_video_record;
    }

    @Override
    public boolean isForViewType(Object dataObj, int position) {
        // Only element 0 is type-checked, so the cast below relies on the list holding one type.
        return dataObj instanceof List
                && !EmptyUtil.isEmpty((List) dataObj)
                && ((List) dataObj).get(0) instanceof LiveFinishVideoRecordBean.LiveListBean;
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, Object dataObj, final int position) {
        if (viewHolder == null || !(dataObj instanceof List) || EmptyUtil.isEmpty((List) dataObj)
                || !(((List) dataObj).get(0) instanceof LiveFinishVideoRecordBean.LiveListBean)) {
            return;
        }

        viewHolder.setItem(dataObj);

        LayoutLiveFinishVideoRecordBinding rootBinding = (LayoutLiveFinishVideoRecordBinding) viewHolder.getBinding();

        List<LiveFinishVideoRecordBean.LiveListBean> videoList = (List<LiveFinishVideoRecordBean.LiveListBean>) dataObj;
        final LiveFinishVideoRecordBean.LiveListBean video1 = videoList.get(0);
        bindVideoRecord(rootBinding.videoRecordFirst, video1, position);
        if (videoList.size() > 1) {
            final LiveFinishVideoRecordBean.LiveListBean video2 = videoList.get(1);

            // Restores visibility because a recycled holder may have hidden the second slot for a
            // one-video row.
            rootBinding.videoRecordSecond.getRoot().setVisibility(View.VISIBLE);

            bindVideoRecord(rootBinding.videoRecordSecond, video2, position);

        } else {
            // INVISIBLE keeps the slot's space so the first video keeps its width and position.
            rootBinding.videoRecordSecond.getRoot().setVisibility(View.INVISIBLE);
        }

        rootBinding.executePendingBindings();
    }

    private void bindVideoRecord(ItemVideoRecordLayoutBinding binding, final LiveFinishVideoRecordBean.LiveListBean video, int position) {
        binding.image.setImageURI(video.coverPageUrl);
        binding.numText.setText(video.onlineUserCount);
        binding.titleText.setText(video.title);

        // The listener is looked up when the tap happens, so setClickListener can be called after
        // binding.
        binding.getRoot().setOnClickListener(v -> onVideoClick(video, position, v));
    }

    private void onVideoClick(LiveFinishVideoRecordBean.LiveListBean video, int position, View v) {

        if (clickListener != null) {
            clickListener.onVideoSelected(video, position);
        }
    }

    public void setClickListener(IOnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface IOnClickListener {
        void onVideoSelected(LiveFinishVideoRecordBean.LiveListBean video, int position);
    }
}
