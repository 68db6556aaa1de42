/*
 * Wraps one city with its selection state for a list row, and equality compares only the wrapped
 * city data.
 */
package com.oblalor.android.haoche_c.ui.city.data;

import com.oblalor.android.haoche_c.ui.cityService.data.CylavikCityData;

public class CityListItemData {

    public CylavikCityData city = new CylavikCityData();

    public boolean selected;

    public CityListItemData(CylavikCityData city, boolean selected) {
        this.city = city;
        this.selected = selected;
    }

    /**
     * Builds the "不限" row with city id "0" and district id "-1", marked selected when the flag is
     * true.
     */
    public CityListItemData(boolean isQuanGuo) {
        CylavikCityData data = new CylavikCityData();
        data.mCityId = "0";
        data.mDistrictId = "-1";
        data.mCityName = "不限";
        this.city = data;
        this.selected = isQuanGuo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof CityListItemData)) {
            return false;
        } else {
            return (((CityListItemData) o).city.equals(this.city));
        }
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

}
