/*
 * Carries a car list for one home tab, with tabId defaulting to an empty string rather than null.
 */
package com.oblalor.android.haoche_c.ui.home.event;

import com.oblalor.android.network.model.CarModel;

import java.util.List;

public class HomePageTabRefreshEvent {

    public List<CarModel> carList;
    public String tabId = "";

}
