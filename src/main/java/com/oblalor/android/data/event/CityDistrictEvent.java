/*
 * Carries one district name; the constructor overwrites the empty default.
 */
package com.oblalor.android.data.event;

public class CityDistrictEvent {

    public String districtName = "";

    public CityDistrictEvent(String content) {
        this.districtName = content;
    }
}
