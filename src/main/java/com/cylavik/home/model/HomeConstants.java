/*
 * Picks which home page fragment class to show, using an A/B test flag from the shared service.
 */
package com.cylavik.home.model;

import com.oblalor.android.service.AbTestServiceImpl;
import com.cylavik.home.HomeNewPageFragment;
import com.cylavik.home.HomePageFragment;

/**
 * 首页相关常量类
 *
 */

public class HomeConstants {

    public static Class getHomeFragmentClass(){
        // True old-home-page flag gives HomePageFragment, otherwise HomeNewPageFragment.
        return AbTestServiceImpl.getInstance().isOldHomePage() ? HomePageFragment.class : HomeNewPageFragment.class;
    }
}
