/*
 * Binds entries whose banner style is "app_list_live_top" to a live ad view. The view is given the
 * entry's banner, the host fragment and, when that fragment is an OnlineNativeBuyFragment, its
 * current filter and condition. Appointment taps from the view pass through dispatchAppointment to
 * the listener supplied via setLiveAdListener. BuyCarListAdapter.updateLiveAdAppointment looks for
 * the same style string when it updates appointment status.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.view.View;
import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListTopLiveAdBinding;
import com.torsavex.cylavik.bl.wares.list.listener.OnLiveAdAppointmentClickListener;
import com.torsavex.cylavik.bls.common.model.AdModel;
import com.torsavex.cylavik.bls.common.model.CarModel;

public class BuyCarListLiveAdItemViewType implements ItemViewType<CarModel> {
    /**
     * Held strongly and passed to the ad view on every bind.
     */
    private ExpandFragment fragment;
    private OnLiveAdAppointmentClickListener liveAdListener;

    public BuyCarListLiveAdItemViewType(ExpandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, CarModel carModel, int position) {
        if (holder == null || carModel == null) {
            return;
        }
        holder.setData(carModel);
        ItemBuyCarListTopLiveAdBinding mBinding = (ItemBuyCarListTopLiveAdBinding) holder.getBinding();
        // Both stay empty strings when the fragment is any other type.
        String nowFilter = "";
        String filterKeyMap = "";
        if (fragment instanceof OnlineNativeBuyFragment) {
            nowFilter = ((OnlineNativeBuyFragment) fragment).getCurrentFilter();
            filterKeyMap = ((OnlineNativeBuyFragment) fragment).getCurrentCondition();
        }
        mBinding.liveAd.bindAd(carModel.mAdBanner, fragment, nowFilter, filterKeyMap);

        // Re-set on every bind; the lambda does not capture a listener, so one set later still
        // receives taps.
        mBinding.liveAd.setOnLiveAdAppointmentListener(adModel -> {
            dispatchAppointment(adModel);
        });
        mBinding.executePendingBindings();

    }

    @Override
    public boolean isForViewType(CarModel carModel, int position) {
        // This string must match the one updateLiveAdAppointment in BuyCarListAdapter checks.
        return carModel != null && "app_list_live_top".equals(carModel.mBannerStyleType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_buy_car_list_top_live_ad;
    }

    /**
     * The field is read at tap time, so it can be set before or after binding.
     */
    public void setLiveAdListener(OnLiveAdAppointmentClickListener listener) {
        liveAdListener = listener;
    }

    /**
     * With no listener set, the tap is dropped.
     */
    private void dispatchAppointment(AdModel adModel) {
        if (liveAdListener != null) {
            liveAdListener.onLiveAdAppointmentClick(adModel);
        }
    }

    @Override
    public boolean isClickEnabled() {
        return true;
    }

    @Override
    public View getItemView() {
        return null;
    }
}
