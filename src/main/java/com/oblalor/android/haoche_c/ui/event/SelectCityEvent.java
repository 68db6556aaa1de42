/*
 * Event wrapping the chosen city's data from the location service, held in a public mutable field.
 */
package com.oblalor.android.haoche_c.ui.event;

import com.cylavik.framework.core.service.LocationBasedService;

public class SelectCityEvent {
    public LocationBasedService.CylavikCityData cityData;

    public SelectCityEvent(LocationBasedService.CylavikCityData city) {
        cityData = city;
    }
}
