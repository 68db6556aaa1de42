/*
 * Observable city name for the top bar, filled once from CityInfoHelper at construction.
 */
package com.oblalor.android.haoche_c.ui.home.viewmodel;

import androidx.databinding.ObservableField;

import com.oblalor.android.data.helper.CityInfoHelper;

/**
 * UI for topbar.
 */
public class TopbarObservableModel {

    public ObservableField<String> cityName = new ObservableField<>();

    public TopbarObservableModel() {
        // Later city changes appear only if cityName is set again.
        cityName.set(CityInfoHelper.getInstance().getCityName());
    }
}
