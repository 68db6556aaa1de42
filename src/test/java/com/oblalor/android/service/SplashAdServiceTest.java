/*
 * Stores a banner titled "Spring sale" through ThemePageUtil. It then passes
 * DefaultUiLayer.handleBannerResult a success whose model holds no banner, and checks that the
 * stored banner's title is unchanged.
 */
package com.oblalor.android.service;

import static org.junit.Assert.assertEquals;

import com.oblalor.android.network.model.ThemeBannerModel;
import com.oblalor.android.utils.ThemePageUtil;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashAdServiceTest {

    /** A banner answer that succeeds without a banner leaves the stored banner as it was. */
    @Test
    public void aSuccessWithoutABannerKeepsTheStoredBanner() {
        ThemeBannerModel stored = new ThemeBannerModel();
        stored.mTitle = "Spring sale";
        ThemePageUtil.getInstance().saveBanner(stored);

        // The answer is a success wrapping a Model with null data, the case that must leave the
        // saved banner as it is.
        new SplashAdService.DefaultUiLayer().handleBannerResult(Resource.success(new Model<ThemeBannerModel>(null)));

        assertEquals("Spring sale", ThemePageUtil.getInstance().getBanner().mTitle);
    }
}
