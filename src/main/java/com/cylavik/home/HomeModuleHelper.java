package com.cylavik.home;

import com.oblalor.android.network.model.home.CommonModule;
import com.oblalor.android.network.model.home.HomeDataModel;

/**
 * Keeps the home data that the home view model loaded last, for module fragments that read their
 * module without holding the view model.
 */
public class HomeModuleHelper {
    private static HomeDataModel sHomeData;

    public static void setHomeData(HomeDataModel homeData) {
        sHomeData = homeData;
    }

    /**
     * 新车 (maodou) module, or null before the home data is loaded.
     */
    public static CommonModule getNewCarModule() {
        return sHomeData != null ? sHomeData.mMaodou : null;
    }
}
