/*
 * Checks that a successful theme banner answer with no banner leaves ThemePageUtil's cached banner
 * alone: the test seeds the cache, passes the answer to the default UI layer's onChanged, then
 * reads the cache back.
 */
package com.torsavex.cylavik.app.ad;

import static org.junit.Assert.assertEquals;

import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bls.api.SplashService.ThemeBannerModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashServiceImplTest {

    /** A theme banner answer that succeeds without a banner leaves the cached banner as it was. */
    @Test
    public void aSuccessWithoutABannerKeepsTheCachedBanner() {
        ThemeBannerModel cached = new ThemeBannerModel();
        // The title is the marker read back at the end.
        cached.mTitle = "Spring sale";
        ThemePageUtil.getInstance().cacheBanner(cached);

        // The resource succeeds, but its model holds null.
        new SplashServiceImpl.DefaultUiLayer().onChanged(Resource.success(new Model<ThemeBannerModel>(null)));

        assertEquals("Spring sale", ThemePageUtil.getInstance().getCachedBanner().mTitle);
    }
}
