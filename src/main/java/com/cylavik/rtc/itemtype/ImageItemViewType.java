/*
 * Binds plain image slides, and is also the fallback for items whose pageType is null or empty.
 * convert loads bgUrl into imageView and records the outcome in the PPT holder from RtcManager:
 * the bitmap byte count when it is positive, -1 when the load fails, and nothing otherwise.
 */
package com.cylavik.rtc.itemtype;

import android.text.TextUtils;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.component.imageloader.FrescoControllerListener;
import com.oblalor.android.network.model.videocall.RtcDetailModel;
import com.cylavik.rtc.RtcManager;
import com.cylavik.videocall.R;
import com.cylavik.videocall.databinding.ItemImageLayoutBinding;

public class ImageItemViewType implements ItemViewType<RtcDetailModel.Ppt.PptItemModel> {

    @Override
    public int getLayoutId() {
        return R.layout.item_image_layout;
    }

    @Override
    public boolean isForViewType(RtcDetailModel.Ppt.PptItemModel item, int position) {
        // TextUtils.isEmpty is true for both null and "", so items with no pageType land here. Any
        // other non-empty type is not matched.
        return item != null && ("image".equals(item.pageType) || TextUtils.isEmpty(item.pageType));
    }

    @Override
    public void convert(ViewHolder holder, final RtcDetailModel.Ppt.PptItemModel data, int position) {
        if (holder == null || data == null) {
            return;
        }

        holder.setModel(data);

        ItemImageLayoutBinding binding = (ItemImageLayoutBinding)holder.getBinding();
        DraweeViewBindingAdapter.loadImageWithListener(binding.imageView, data.bgUrl, 0, "ppt_image", "", new FrescoControllerListener.OnImageLoadedListener() {

            @Override
            public void onBitmapBytes(long bitmapByte) {
                if (bitmapByte > 0L) {
                    // Only positive byte counts are recorded, keyed by bgUrl.
                    RtcManager.getInstance().getPptHolder().recordImageSize(data.bgUrl, bitmapByte);
                }
            }

            @Override
            public void onLoadFailed() {
                // -1 marks a failed load for this URL.
                RtcManager.getInstance().getPptHolder().recordImageSize(data.bgUrl, -1L);
            }

            @Override
            public void onImageSize(int width, int height) {
            }
        });

        binding.executePendingBindings();
    }
}
