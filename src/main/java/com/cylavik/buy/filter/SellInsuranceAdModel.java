/*
 * Holds three observable ad slots, each starting with its own empty AdModel, so no reader sees
 * null before a real ad is set.
 */
package com.cylavik.buy.filter;

import android.databinding.ObservableField;

import com.cylavik.framework.core.service.BannerService;

public class SellInsuranceAdModel {

    public ObservableField<BannerService.AdModel> firstAd = new ObservableField(new BannerService.AdModel());
    public ObservableField<BannerService.AdModel> secondAd = new ObservableField(new BannerService.AdModel());
    public ObservableField<BannerService.AdModel> thirdAd = new ObservableField(new BannerService.AdModel());
}
