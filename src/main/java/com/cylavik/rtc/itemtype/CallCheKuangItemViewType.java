/*
 * Binds "chekuang" slides: convert passes the item, its background URL bgUrl and its front image
 * URL bgUrl2 to the data-bound layout. It then also loads bgUrl2 into ivCarImg through the image
 * loader with no listener, and flushes the bindings.
 */
package com.cylavik.rtc.itemtype;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.videocall.RtcDetailModel;
import com.cylavik.videocall.R;
import com.cylavik.videocall.databinding.ItemCallCheKuangLayoutBinding;

/**
 * Description 车况
 */
public class CallCheKuangItemViewType implements ItemViewType<RtcDetailModel.Ppt.PptItemModel> {

    @Override
    public int getLayoutId() {
        return R.layout.item_call_che_kuang_layout;
    }

    @Override
    public boolean isForViewType(RtcDetailModel.Ppt.PptItemModel item,
                     final int position) {
        // Matches only an exact "chekuang" pageType.
        return item != null && "chekuang".equals(item.pageType);
    }

    @Override
    public void convert(ViewHolder holder,
            final RtcDetailModel.Ppt.PptItemModel data, int position) {
        if (holder == null || data == null) {
            return;
        }

        holder.setModel(data);

        final ItemCallCheKuangLayoutBinding binding = (ItemCallCheKuangLayoutBinding) holder.getBinding();
        // The holder must carry this layout's binding, because it is used directly after the cast.
        binding.setModel(data);
        binding.setImageUrl(data.bgUrl);
        binding.setFrontImageUrl(data.bgUrl2);

        DraweeViewBindingAdapter.loadImageWithListener(binding.ivCarImg, data.bgUrl2,
                3, "ppt_front", "", null);

        binding.executePendingBindings();
    }

}
