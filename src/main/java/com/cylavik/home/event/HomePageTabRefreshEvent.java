/*
 * Plain carrier that pairs a tab id with its list of car models.
 */
package com.cylavik.home.event;

import com.oblalor.android.network.model.CarModel;

import java.util.List;

public class HomePageTabRefreshEvent {
    public String tabId;
    public List<CarModel> carList;
}
