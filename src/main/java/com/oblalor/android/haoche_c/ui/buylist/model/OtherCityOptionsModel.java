/*
 * Holds a city code and name together with a list of page-model cities.
 */
package com.oblalor.android.haoche_c.ui.buylist.model;

import com.oblalor.android.network.model.ListPageModel;

import java.util.List;

public class OtherCityOptionsModel {
    public String cityCode;
    public String cityName;

    public List<ListPageModel.City> cities;
}
