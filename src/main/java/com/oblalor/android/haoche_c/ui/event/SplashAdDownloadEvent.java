/*
 * Carries a splash ad model whose image file path was set by the preload.
 */
package com.oblalor.android.haoche_c.ui.event;

import com.oblalor.android.network.model.indexad.SplashAdModel;

public class SplashAdDownloadEvent {

    public final SplashAdModel ad;

    public SplashAdDownloadEvent(SplashAdModel ad) {
        this.ad = ad;
    }

}
