/*
 * Reads the selected city name once on construction; later city changes appear only if cityName is
 * set again.
 */
package com.cylavik.home.viewmodel;

import androidx.databinding.ObservableField;

import com.oblalor.android.data.helper.CityInfoHelper;

public class TopbarObservableModel {
    public ObservableField<String> cityName = new ObservableField<>();

    public TopbarObservableModel() {
        cityName.set(CityInfoHelper.getInstance().getSelectCityName());
    }
}
