/*
 * Callback base whose empty default methods let subclasses override only the location events they
 * need.
 */
package com.oblalor.android.haoche_c.ui.cityService.listener;

public abstract class CylavikCityServiceLocationListener {
    public void onLocationFinish() {
    }

    public void onLocationChanged(String cityId, String address, double lat, double lng) {
    }
}
