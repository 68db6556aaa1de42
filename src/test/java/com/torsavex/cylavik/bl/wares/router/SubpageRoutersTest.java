package com.torsavex.cylavik.bl.wares.router;

import static org.junit.Assert.*;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bls.api.IRouterSubpageProvider;
import com.torsavex.cylavik.bls.api.OpenAPIService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubpageRoutersTest {

    /** A native sub-page link builds the route's fragment with the link's query; the old car-list path maps to the buy list. */
    @Test
    public void nativeSubpageBuildsTheBuyListWithTheLinkQuery() {
        Fragment page = subpage("createNative", "cylavik://router/wares/carList?brand=bmw");
        assertEquals(com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment.class, page.getClass());
        assertEquals("bmw", page.getArguments().getString("brand"));
    }

    /** A hybrid sub-page is the tab web page for the url, with the container id added unless the url has one and no back button. */
    @Test
    public void hybridSubpageAddsTheContainerId() {
        Fragment page = subpage("createHybrid", "https://m.example.com/a?x=1", "containerId", "home");
        assertEquals("https://m.example.com/a?x=1&containerId=home", page.getArguments().getString("url"));
        assertTrue(page.getArguments().getBoolean("hideBack"));
        page = subpage("createHybrid", "https://m.example.com/a?containerId=a", "containerId", "home");
        assertEquals("https://m.example.com/a?containerId=a", page.getArguments().getString("url"));
    }

    /** A Flutter sub-page gets the link's own query params as its arguments. */
    @Test
    public void flutterSubpageTakesTheLinkParams() {
        Fragment page = subpage("createFlutter", "cylavik://router/mine/index?tab=2");
        assertEquals("2", page.getArguments().getString("tab"));
        assertEquals("cylavik://router/mine/index?tab=2", page.getArguments().getString("url"));
    }

    /** Builds the sub-page as the home container does: findService on the link, then createFragment. */
    private Fragment subpage(String kind, String url, String... more) {
        StringBuilder link = new StringBuilder("cylavik://router/subpage/" + kind + "?url=" + Uri.encode(url));
        for (int i = 0; i < more.length; i += 2) link.append('&').append(more[i]).append('=').append(more[i + 1]);
        Object provider = Common.getService(OpenAPIService.class).findService(link.toString());
        return ((IRouterSubpageProvider) provider).createFragment();
    }
}
