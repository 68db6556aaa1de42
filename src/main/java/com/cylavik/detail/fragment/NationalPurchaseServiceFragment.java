/*
 * Drives the coupon button of the national purchase service module. A click only acts when the
 * module sits inside NewCarDetailPageFragment: it logs a click carrying the car clue id, then asks
 * that parent to draw the subsidy. When a NationalPurchaseEvent arrives on the main thread, the
 * button text and background are swapped to show the granted coupon.
 */
package com.cylavik.detail.fragment;

import com.oblalor.android.data.event.NationalPurchaseEvent;
import com.oblalor.android.network.model.BuyCarCouponBySimpleModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.cylavik.detail.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全(新)国购服务
 */
public class NationalPurchaseServiceFragment extends BaseNationalServiceFragment {
    @Override
    public void drawCouponClick() {
        // The instanceof check guards the cast below, so under any other parent the click does
        // nothing.
        if (getParentFragment() instanceof NewCarDetailPageFragment) {
            // The model may not be loaded yet, in which case carid is sent as null.
            new CommonClickTrack(PageType.DETAIL, NationalPurchaseServiceFragment.class).putParams("carid", model != null ? model.mClueId : null).setEventId("901545643896").asyncCommit(); // 领取国购券(新)
            ((NewCarDetailPageFragment) getParentFragment()).drawSubsidy("10",false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NationalPurchaseEvent event) {
        // An event without a model is ignored, leaving the button in its previous state.
        if (event != null && event.model != null) {
            BuyCarCouponBySimpleModel model = event.model;

            mModuleBinding.discountView.setText(model.subsidy_desc);
            mModuleBinding.discountView.setBackground(getResource().getDrawable(R.drawable.bg_button_subsidy_drawed_new));
        }
    }
}
