/*
 * Base for factories that tell a detail screen which fragment class to use for each section.
 * Subclasses supply most classes. The shared info-section choice depends on the car model, which
 * setCarDetailsModel must set beforehand.
 */
package com.cylavik.detail.fragment;

import android.support.annotation.NonNull;

import com.oblalor.android.network.model.CarDetailsModel;

import common.mvvm.view.ExpandFragment;

public abstract class AbstractDetailFragmentFactory {
    public CarDetailsModel carDetailsModel;

    public void setCarDetailsModel(CarDetailsModel model) {
        carDetailsModel = model;
    }

    /**
     * Falls back to NewDetailCarInfoFragment when no model is set yet, so calling this before
     * setCarDetailsModel yields the info fragment rather than the archives one.
     */
    protected Class<? extends ExpandFragment> resolveInfoFragmentClass() {
        if (carDetailsModel != null && carDetailsModel.isSupportQualityRevolution()) {
            return NewDetailCarArchivesFragment.class;
        }
        return NewDetailCarInfoFragment.class;
    }

    @NonNull
    public abstract Class<? extends ExpandFragment> getDetailFragmentClass();

    public abstract Class<? extends ExpandFragment> getBottomFragmentClass();

    public abstract Class<? extends ExpandFragment> getGalleryFragmentClass();

    @NonNull
    public abstract Class<? extends ExpandFragment> getPriceFragmentClass();

    public abstract Class<? extends ExpandFragment> getReportFragmentClass();

    public abstract Class<? extends ExpandFragment> getOptionFragmentClass();

}
