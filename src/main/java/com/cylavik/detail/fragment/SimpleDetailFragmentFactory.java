/*
 * Maps each slot of the detail page to a fragment class. The gallery slot uses the inherited
 * resolveInfoFragmentClass. The report slot depends on carDetailsModel: when a service guarantee
 * list is present, isNewServiceStyle chooses between the new and the old service list fragment.
 */
package com.cylavik.detail.fragment;

import android.support.annotation.NonNull;

import common.mvvm.view.ExpandFragment;

/**
 * 简化版工厂类
 */
public class SimpleDetailFragmentFactory extends AbstractDetailFragmentFactory {

    @NonNull
    @Override
    public Class<? extends ExpandFragment> getDetailFragmentClass() {
        return NewDetailBottomFragment.class;
    }

    @Override
    public Class<? extends ExpandFragment> getBottomFragmentClass() {
        return NewDetailBuyCarProcessFragment.class;
    }

    @Override
    public Class<? extends ExpandFragment> getGalleryFragmentClass() {
        return resolveInfoFragmentClass();
    }

    @NonNull
    @Override
    public Class<? extends ExpandFragment> getPriceFragmentClass() {
        return NewDetailCarPriceFragment.class;
    }

    @Override
    public Class<? extends ExpandFragment> getOptionFragmentClass() {
        return NationalPurchaseServiceFragment.class;
    }

    @Override
    public Class<? extends ExpandFragment> getReportFragmentClass() {
        // Returns null when no model is set or when the model has no service guarantee list.
        if (null == carDetailsModel) {
            return null;
        }

        if (carDetailsModel.mServiceGuaranteeListModel != null) {
            return carDetailsModel.isNewServiceStyle()
                    ? NewDetailServiceListFragment.class
                    : DetailServiceListFragment.class;
        }

        return null;
    }
}
