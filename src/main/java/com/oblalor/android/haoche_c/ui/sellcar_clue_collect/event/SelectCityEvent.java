package com.oblalor.android.haoche_c.ui.sellcar_clue_collect.event;

import com.oblalor.android.haoche_c.ui.cityService.data.CylavikCityData;

/**
 * Carries the city the user picked; the constructor stores data as given, including null.
 */
public class SelectCityEvent {
    public CylavikCityData cityData;

    public SelectCityEvent(CylavikCityData data) {
        this.cityData = data;
    }
}
