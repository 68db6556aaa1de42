/*
 * Holds three ad models and a list of shops; shops can be assigned through a setter, while the ads
 * are assigned directly.
 */
package com.oblalor.android.haoche_c.ui.buylist.model;

import com.oblalor.android.network.model.AdModel;
import com.oblalor.android.network.model.home.StrictShop;

import java.util.List;

public class BuyCarListBanner {
    public AdModel headAd;
    public AdModel midAd;
    public AdModel footAd;
    public List<StrictShop> shops;


    public void setShops(List<StrictShop> shops) {
        this.shops = shops;
    }
}
