/*
 * Renders the top live ad row, chosen by the style string app_list_live_top, by handing the
 * model's ad banner and the host fragment to liveAdView. When the host is a NewNativeBuyFragment,
 * its minor tag and tag value are passed along; otherwise both stay empty strings. Appointment
 * taps from the view are forwarded to a listener that is set separately through
 * setAppointmentListener.
 */
package com.cylavik.buy.list.adapter;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.network.model.CarModel;
import com.cylavik.buy.NewNativeBuyFragment;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.ItemBuyCarListTopLiveAdBinding;
import com.cylavik.buy.list.listener.OnLiveAdAppointmentClickListener;
import com.cylavik.framework.core.service.BannerService;

/**
 * 二手车置顶直播广告Item
 */
public class BuyCarListLiveAdItemViewType implements ItemViewType<CarModel> {

    private ExpandFragment fragment;

    private OnLiveAdAppointmentClickListener appointmentListener;

    public BuyCarListLiveAdItemViewType(ExpandFragment fragment) {
        this.fragment = fragment;
    }

    public void setAppointmentListener(OnLiveAdAppointmentClickListener appointmentListener) {
        // Can be set after rows are bound, because the field is read when a tap happens, not at
        // bind time.
        this.appointmentListener = appointmentListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_buy_car_list_top_live_ad;
    }

    @Override
    public boolean isForViewType(CarModel t, int position) {
        return t != null && "app_list_live_top".equals(t.mBannerStyleType);
    }

    @Override
    public void convert(ViewHolder holder, CarModel itemData, int position) {
        if (holder == null) {
            return;
        }
        if (itemData == null) {
            return;
        }
        holder.setItem(itemData);
        ItemBuyCarListTopLiveAdBinding binding = (ItemBuyCarListTopLiveAdBinding) holder.getBinding();

        String minorTag = "";
        String tagValue = "";
        if (fragment instanceof NewNativeBuyFragment) {
            minorTag = ((NewNativeBuyFragment) fragment).getMinorTag();
            tagValue = ((NewNativeBuyFragment) fragment).getTagValue();
        }
        binding.liveAdView.bind(itemData.mAdBanner, fragment, minorTag, tagValue);
        binding.liveAdView.setOnLiveAdAppointmentListener(adModel -> onAppointmentClick(adModel));

        binding.executePendingBindings();
    }

    private void onAppointmentClick(BannerService.AdModel adModel) {
        if (appointmentListener != null) {
            // With no listener set, appointment taps are dropped.
            appointmentListener.onAppointmentClick(adModel);
        }
    }

}
