package com.oblalor.android.component.imageloader;

/**
 * Loads banner images with Fresco, under the name the old app package uses.
 */
public class BannerFrescoImageLoader extends com.torsavex.cylavik.bls.common.imageloader.BannerFrescoImageLoader {

    public BannerFrescoImageLoader() {
        super();
    }

    public BannerFrescoImageLoader(boolean isTopBanner) {
        super(isTopBanner);
    }
}
