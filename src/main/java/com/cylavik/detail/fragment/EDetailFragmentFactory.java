/*
 * Picks the fragment classes that make up this variant of the car detail page, based on the
 * inherited carDetailsModel and AB switches. The gallery slot gets EDetailCarInfoFragment only
 * when the model has mSummaryE data. The report slot gets EDetailServiceListFragment only when
 * service guarantee data exists. The bottom slot is always empty (null).
 */
package com.cylavik.detail.fragment;

import android.support.annotation.NonNull;

import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.service.AbTestServiceImpl;

import common.mvvm.view.ExpandFragment;

public class EDetailFragmentFactory extends AbstractDetailFragmentFactory {

    @Override
    public Class<? extends ExpandFragment> getGalleryFragmentClass() {
        if (carDetailsModel != null && carDetailsModel.mSummaryE != null) {
            return EDetailCarInfoFragment.class;
        }
        return null;
    }

    @Override
    @NonNull
    public Class<? extends ExpandFragment> getPriceFragmentClass() {
        return NewDetailCarPriceFragment.class;
    }

    @Override
    @NonNull
    public Class<? extends ExpandFragment> getDetailFragmentClass() {
        // The AB switch chooses between the F and E bottom fragments.
        return AbTestServiceImpl.getInstance().isFDetailBottomEnabled() ? FDetailBottomFragment.class : EDetailBottomFragment.class;
    }

    @Override
    public Class<? extends ExpandFragment> getOptionFragmentClass() {
        return NationalPurchaseServiceFragment.class;
    }

    @Override
    public Class<? extends ExpandFragment> getReportFragmentClass() {
        if (carDetailsModel != null && carDetailsModel.mServiceGuaranteeListModel != null) {
            return EDetailServiceListFragment.class;
        }
        return null;
    }

    @Override
    public Class<? extends ExpandFragment> getBottomFragmentClass() {
        return null;
    }
}
