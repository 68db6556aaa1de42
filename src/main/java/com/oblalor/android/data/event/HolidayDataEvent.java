/*
 * Pairs a banner model, created up front so it is not null, with a showBanner flag.
 */
package com.oblalor.android.data.event;

import com.oblalor.android.network.model.BuyListViewBannerModel;

public class HolidayDataEvent {

    public BuyListViewBannerModel bannerModel = new BuyListViewBannerModel();

    public boolean showBanner;

}
