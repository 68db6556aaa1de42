/*
 * Lets the main screen show an ad model, attach an ad view and query canGoBack.
 */
package com.oblalor.android.haoche_c.ui.main;

import android.view.View;

import com.oblalor.android.service.ad.model.AdModel;

public interface IMainAdAction {

    void showAd(AdModel model);

    void attachAdView(View view);

    boolean canGoBack();
}
