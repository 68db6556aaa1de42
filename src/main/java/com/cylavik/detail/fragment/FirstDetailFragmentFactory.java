/*
 * Chooses the fragment class for each section of the car detail page. The gallery slot delegates
 * to the inherited resolveInfoFragmentClass. The report slot depends on the inherited
 * carDetailsModel. The detail and bottom slots always return null, and so does the report slot
 * when no service guarantee data is loaded.
 */
package com.cylavik.detail.fragment;

import android.support.annotation.NonNull;

import common.mvvm.view.ExpandFragment;

/**
 * 第一 detail改版
 */
public class FirstDetailFragmentFactory extends AbstractDetailFragmentFactory {
    @Override
    public Class<? extends ExpandFragment> getGalleryFragmentClass() {
        return resolveInfoFragmentClass();
    }

    @Override
    @NonNull
    public Class<? extends ExpandFragment> getPriceFragmentClass() {
        return NewDetailCarPriceFragment.class;
    }

    @Override
    public Class<? extends ExpandFragment> getDetailFragmentClass() {
        return null;
    }

    @Override
    public Class<? extends ExpandFragment> getOptionFragmentClass() {
        return NationalPurchaseServiceFragment.class;
    }

    @Override
    public Class<? extends ExpandFragment> getReportFragmentClass() {

        // Both the detail model and its service guarantee list must be present, otherwise the
        // report slot gets null.
        if (carDetailsModel != null && carDetailsModel.mServiceGuaranteeListModel != null) {
            // isNewServiceStyle picks between the new and the old service list fragment for the
            // same guarantee data.
            return carDetailsModel.isNewServiceStyle() ? NewDetailServiceListFragment.class : DetailServiceListFragment.class;
        }

        return null;
    }

    @Override
    public Class<? extends ExpandFragment> getBottomFragmentClass() {
        return null;
    }

}
