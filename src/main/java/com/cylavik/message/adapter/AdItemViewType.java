/*
 * Renders banner ad rows in a multi-type list. It claims every BannerService.AdModel item, binds
 * its image URL and wires a tap to open the ad's link.
 */
package com.cylavik.message.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.message.MessageCenterFragment;
import com.cylavik.message.R;
import com.cylavik.message.databinding.ItemAdLayoutBinding;

/**
 * ITEM 卡片
 */
public class AdItemViewType implements com.torsavex.galaxy.common.adapter.ItemViewType {

    @Override
    public int getLayoutId() {
        return R.layout.item_ad_layout;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item != null && item instanceof BannerService.AdModel;
    }

    @Override
    public void convert(@NonNull ViewHolder holder, @NonNull Object item, int position) {
        ItemAdLayoutBinding adLayoutBinding = (ItemAdLayoutBinding) holder.getBinding();
        BannerService.AdModel model = (BannerService.AdModel)item;
        // A missing binding or model leaves the recycled row as it was.
        if (adLayoutBinding == null || model == null) {
            return;
        }
        adLayoutBinding.setImageUrl(model.imgUrl);
        // The listener is replaced on each bind, so a recycled row always opens the link of its
        // current model.
        adLayoutBinding.imageView.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                // A tap on an ad without a link does nothing. The click is tracked only when the
                // ad also carries a ge value, and tracking happens before the page opens.
                if (!TextUtils.isEmpty(model.link)) {
                    if (!TextUtils.isEmpty(model.ge)) {
                        new CommonClickTrack(PageType.PUSH, MessageCenterFragment.class).setGe(model.ge).commit();
                    }
                    // Opens the link with the application context rather than the row's, passing
                    // empty extra parameters.
                    Common.getInstance().getService(OpenAPIService.class).openPageWithParams(Common.getInstance().getAppContext(), model.link, "", "");
                }
            }
        });
    }
}
