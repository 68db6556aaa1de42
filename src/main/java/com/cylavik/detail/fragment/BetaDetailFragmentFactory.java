/*
 * Picks the fragment classes for the beta car detail page: beta price, national service and bottom
 * fragments, the base default, and a service list fragment chosen from the loaded details model.
 */
package com.cylavik.detail.fragment;

import android.support.annotation.NonNull;

import common.mvvm.view.ExpandFragment;

public class BetaDetailFragmentFactory extends AbstractDetailFragmentFactory {
    public BetaDetailFragmentFactory() {

    }

    @Override
    public Class<? extends ExpandFragment> getDefaultFragmentClass() {
        return getBaseFragmentClass();
    }

    @Override
    public Class<? extends ExpandFragment> getCarPriceFragmentClass() {
        return BetaDetailCarPriceFragment.class;
    }

    @Override
    public Class<? extends ExpandFragment> getNationalServiceFragmentClass() {
        return BetaNationalServiceFragment.class;
    }

    @Override
    public Class<? extends ExpandFragment> getServiceListFragmentClass() {
        // No service list fragment is created without a details model holding a guarantee list;
        // otherwise isNewServiceStyle picks the new or old fragment.
        if (mCarDetailsModel == null || mCarDetailsModel.mServiceGuaranteeListModel == null) {
            return null;
        }
        if (mCarDetailsModel.isNewServiceStyle()) {
            return NewDetailServiceListFragment.class;
        } else {
            return DetailServiceListFragment.class;
        }
    }

    @Override
    public Class<? extends ExpandFragment> getNoneFragmentClass() {
        // This variant supplies no none-fragment class.
        return null;
    }

    @NonNull
    @Override
    public Class<? extends ExpandFragment> getBottomFragmentClass() {
        return BetaDetailBottomFragment.class;
    }
}
