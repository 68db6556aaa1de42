/*
 * Carries a district name; the constructor replaces the empty default with its argument, even when
 * that argument is null.
 */
package com.cylavik.lbs.city;

public class CityDistrictEvent {
    public String districtName = "";

    public CityDistrictEvent(String districtName) {
        this.districtName = districtName;
    }
}
