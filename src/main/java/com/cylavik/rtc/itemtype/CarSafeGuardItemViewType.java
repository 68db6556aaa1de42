/*
 * Binds "baozhang" slides: convert sets the background URL, gives the first two textList entries
 * to the left and right item slots, and loads the front image bgUrl2 into ivCarImg. When the
 * loader reports a positive image size, infoLayout is sized to the image width and to the image
 * height minus the ds24 dimension, then shown from a posted runnable.
 */
package com.cylavik.rtc.itemtype;

import android.view.View;
import android.widget.FrameLayout;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.component.imageloader.FrescoControllerListener;
import com.oblalor.android.network.model.videocall.RtcDetailModel;
import com.cylavik.videocall.R;
import com.cylavik.videocall.databinding.ItemSafeGuardLayoutBinding;

/**
 * Description 安全保障
 */
public class CarSafeGuardItemViewType implements ItemViewType<RtcDetailModel.Ppt.PptItemModel> {

    @Override
    public int getLayoutId() {
        return R.layout.item_safe_guard_layout;
    }

    @Override
    public boolean isForViewType(RtcDetailModel.Ppt.PptItemModel item, int position) {
        // Matches only an exact "baozhang" pageType.
        return item != null && "baozhang".equals(item.pageType);
    }

    @Override
    public void convert(ViewHolder holder, final RtcDetailModel.Ppt.PptItemModel data, int position) {
        if (holder == null || data == null) {
            return;
        }

        holder.setModel(data);

        final ItemSafeGuardLayoutBinding binding = (ItemSafeGuardLayoutBinding)holder.getBinding();
        if (binding == null) {
            return;
        }
        binding.setImageUrl(data.bgUrl);
        // With a single entry, only the left slot is set and the right keeps its earlier value.
        // Entries after the second are ignored.
        if (!EmptyUtil.isEmpty(data.textList)) {
            binding.setItemLeft(data.textList.get(0));
            if (data.textList.size() > 1) {
                binding.setItemRight(data.textList.get(1));
            }
        }

        DraweeViewBindingAdapter.loadImageWithListener(binding.ivCarImg, data.bgUrl2, 3, "ppt_front", "", new FrescoControllerListener.OnImageLoadedListener() {

            @Override
            public void onImageSize(int width, int height) {
                // Zero or negative sizes leave infoLayout's size and visibility unchanged.
                if (width > 0 && height > 0) {
                    // The float dimension is truncated to int. For example, if ds24 resolves to
                    // 36.5px, a 600x400 image gives infoLayout a size of 600x364.
                    int marginBottom = (int)binding.infoLayout.getContext().getResources().getDimension(R.dimen.ds24);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.infoLayout.getLayoutParams();
                    if (params == null) {
                        params = new FrameLayout.LayoutParams(width, height - marginBottom);
                    } else {
                        params.width = width;
                        params.height = height - marginBottom;
                    }

                    binding.infoLayout.setLayoutParams(params);
                    binding.infoLayout.requestLayout();
                    // Showing infoLayout is deferred to the view's queue, so it happens after the
                    // layout request above.
                    binding.infoLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.infoLayout.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });

        binding.executePendingBindings();
    }

}
