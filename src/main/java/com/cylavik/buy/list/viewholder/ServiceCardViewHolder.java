/*
 * Binds a service card backed by a banner ad in the buy list. The ad comes from setAdModel, which
 * must be called before onBindItem for the card to show content and take clicks; without it, only
 * the be-seen event is sent. A click sends a click event and opens the ad link when that link is
 * non-empty.
 */
package com.cylavik.buy.list.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.buy.NativeBuyFragment;
import com.cylavik.buy.databinding.LayoutListServiceCardBinding;
import com.cylavik.buy.model.CarAdapterListModel;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.service.OpenAPIService;

import common.base.Common;

public class ServiceCardViewHolder extends BaseViewHolder<LayoutListServiceCardBinding> {

    /**
     * The last binding this holder bound, written on each onBindItem.
     */
    private LayoutListServiceCardBinding serviceCardBinding;
    private BannerService.AdModel adModel;

    @Override
    public void bindWithFragment(NativeBuyFragment fragment, int index, CarModel model, LayoutListServiceCardBinding binding, CarAdapterListModel listObj, int listType) {
        // The selected state is set before the base bind and is the inverse of the inherited
        // flagEnabled.
        binding.setSelected(!flagEnabled);
        super.bindWithFragment(fragment, index, model, binding, listObj, listType);
    }

    @Override
    public void onBindItem(int position, CarModel carModel, LayoutListServiceCardBinding binding, int type) {
        super.onBindItem(position, carModel, binding, type);
        serviceCardBinding = binding;
        if (serviceCardBinding != null && adModel != null) {
            // Template id 1 selects the expanded look; any other id shows the card collapsed.
            serviceCardBinding.setExpanded(adModel.templateId == 1);
            serviceCardBinding.setAdModel(adModel);
            serviceCardBinding.rootFrame.setOnClickListener(new OnInterceptMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    new CommonClickTrack(PageType.LIST, NativeBuyFragment.class)
                            .setEventId("901577071056")
                            .asyncCommit();
                    // An empty link still sends the click event but opens nothing.
                    if (!TextUtils.isEmpty(adModel.link)) {
                        Common
                                .getInstance()
                                .getService(OpenAPIService.class)
                                .openUrl(context, adModel.link, "", "");
                    }
                }
            });
        }
        // Sent on every bind, whether or not an ad is set.
        new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.LIST, NativeBuyFragment.class)
                .setEventId("901577071055")
                .asyncCommit();
    }

    /**
     * Replaces the ad used by the next onBindItem; a card that is already bound is not updated.
     */
    public void setAdModel(BannerService.AdModel adModel) {
        this.adModel = adModel;
    }
}
