/*
 * Holds two observable ad slots, each starting with an empty AdModel instead of null.
 */
package com.oblalor.android.haoche_c.ui.buylist.filter;

import androidx.databinding.ObservableField;

import com.oblalor.android.network.model.AdModel;

public class SellInsuranceAdModel {
    public ObservableField<AdModel> firstAd = new ObservableField<>(new AdModel());
    public ObservableField<AdModel> secondAd = new ObservableField<>(new AdModel());
}
