/*
 * Binds "flaw" slides: convert paints the root black, loads bgUrl into ivImage and reports the
 * result to the PPT holder obtained from RtcManager. It then binds the model and hides the info
 * layout when text1, text2 and text3 are all empty. The recorded image size is the bitmap byte
 * count when it is positive, or -1 when the load fails; a zero byte count records nothing.
 */
package com.cylavik.rtc.itemtype;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.component.imageloader.FrescoControllerListener;
import com.oblalor.android.network.model.videocall.RtcDetailModel;
import com.cylavik.rtc.RtcManager;
import com.cylavik.videocall.R;
import com.cylavik.videocall.databinding.ItemFlawLayoutBinding;

public class CarFlawItemViewType implements ItemViewType<RtcDetailModel.Ppt.PptItemModel> {

    @Override
    public int getLayoutId() {
        return R.layout.item_flaw_layout;
    }

    @Override
    public boolean isForViewType(RtcDetailModel.Ppt.PptItemModel item, int position) {
        // Matches only an exact "flaw" pageType.
        return item != null && "flaw".equals(item.pageType);
    }

    @Override
    public void convert(ViewHolder holder, final RtcDetailModel.Ppt.PptItemModel data, int position) {
        if (holder == null || data == null) {
            return;
        }

        ItemFlawLayoutBinding binding = (ItemFlawLayoutBinding)holder.getBinding();
        // The black background is applied only when a root view exists.
        if (binding.getRoot() != null) {
            binding.getRoot().setBackgroundColor(Color.BLACK);
        }

        holder.setModel(data);

        DraweeViewBindingAdapter.loadImageWithListener(binding.ivImage, data.bgUrl, 0,
                "ppt_image", "", new FrescoControllerListener.OnImageLoadedListener() {

                    @Override
                    public void onBitmapBytes(long bitmapByte) {
                        if (bitmapByte > 0L) {
                            // Sizes are keyed by bgUrl, so the same URL bound twice records twice
                            // under one key.
                            RtcManager.getInstance().getPptHolder().recordImageSize(data.bgUrl, bitmapByte);
                        }
                    }

                    @Override
                    public void onLoadFailed() {
                        RtcManager.getInstance().getPptHolder().recordImageSize(data.bgUrl, -1L);
                    }

                    @Override
                    public void onImageSize(int width, int height) {
                    }
                });

        binding.setModel(data);

        //如果3个文字都为空，隐藏掉车辆信息
        if (TextUtils.isEmpty(data.text1) && TextUtils.isEmpty(data.text2) && TextUtils.isEmpty(data.text3)) {
            // Visibility is set in both branches, so a reused view does not keep the state left by
            // its previous item.
            binding.layoutInfo.setVisibility(View.GONE);
        } else {
            binding.layoutInfo.setVisibility(View.VISIBLE);
        }

        binding.executePendingBindings();
    }
}
