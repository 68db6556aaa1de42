/*
 * Holds one page of cars with its paging counters, plus other-city options that travel alongside
 * the list.
 */
package com.oblalor.android.haoche_c.ui.buylist.model;

import com.oblalor.android.network.model.CarModel;

import java.util.ArrayList;

public class CarAdapterListModel {

    public Boolean hasMore;
    public int totalCount;
    public int pageIndex;

    public ArrayList<CarModel> cars;

    public OtherCityOptionsModel otherCityOptions;

}
