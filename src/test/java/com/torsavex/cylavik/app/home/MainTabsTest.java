package com.torsavex.cylavik.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import com.cylavik.h5.H5CollectFragment;
import com.cylavik.h5.H5SaleFragment;
import com.cylavik.home.fragment.HomeChannelComponentFragment;
import com.cylavik.home.fragment.HomeFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblalor.android.haoche_c.R;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.ICHDBusService;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * The favourites tab shows the collection web page as a tab page; a page that never gets ready (no server)
     * shows the error view after 12 s; retry hides it, and the retry's own 12 s timeout shows it again.
     */
    @Test
    public void favouritesTabShowsErrorWhenThePageNeverLoads() throws Exception {
        MainActivity main = openTab(3);
        H5CollectFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.main_container).getChildFragmentManager()
                .findFragmentByTag("nav_host_fragment").getChildFragmentManager().getFragments()) {
            tab = f instanceof H5CollectFragment && f.isVisible() ? (H5CollectFragment) f : tab;
        }
        assertTrue(tab.getArguments().getBoolean("extra_is_tab"));
        assertTrue(tab.getArguments().getString("url").contains("/collection?hideTitlebar=1"));
        View error = tab.getView().findViewById(R.id.error_layout);
        idle(12_500);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, tab.getView().findViewById(R.id.view_loading).getVisibility());
        error.findViewById(R.id.refresh_button).performClick();
        idle(0);
        assertEquals(View.GONE, error.getVisibility());
        idle(12_500);
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    /** Tapping the shown "mine" tab twice within a second tells its Flutter page of a double tap; a third tap starts over. */
    @Test
    public void doubleTapOnTheMineTabReachesTheFlutterPage() throws Exception {
        View mine = ((ViewGroup) ((ViewGroup) openTab(4).findViewById(R.id.nav_view)).getChildAt(0)).getChildAt(4);
        List<String> events = new ArrayList<>();
        ICHDBusService real = Common.getService(ICHDBusService.class);
        Common.getInstance().registerService((ICHDBusService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ICHDBusService.class}, (proxy, m, args) -> { // records the events
                    if (m.getName().equals("dispatchEvent")) {
                        events.add((String) args[0]);
                    }
                    return real == null ? null : m.invoke(real, args);
                }));
        try {
            for (int taps : new int[] {0, 1, 1}) {
                mine.performClick();
                assertEquals(taps, events.stream().filter("flutter_home_tab_double_tap"::equals).count());
            }
        } finally {
            Common.getInstance().registerService(real);
        }
    }

    /**
     * The home tab (its link /home/index_complex?vm=v2) is this version's channel home page: its title bar (city
     * and search) shows, and its all-channel page, whose list lays out the floors, sits in the channel container;
     * with no server there is no other channel, so the channel tabs stay hidden.
     */
    @Test
    public void homeTabShowsTheChannelHomePage() throws Exception {
        MainActivity main = openTab(0);
        HomeFragment home = (HomeFragment) shownTab(main);
        assertTrue(home.getArguments().getBoolean("extra_show_native_home"));
        View page = home.getView();
        assertTrue(page.findViewById(com.cylavik.home.R.id.title_bar_view).isShown());
        assertTrue(page.findViewById(com.cylavik.home.R.id.searchView).isShown());
        assertEquals(View.GONE, page.findViewById(com.cylavik.home.R.id.channel_tab).getVisibility());
        Fragment channel = home.getChildFragmentManager().findFragmentById(com.cylavik.home.R.id.channel_pager);
        assertTrue(channel instanceof HomeChannelComponentFragment);
        assertTrue(channel.getView().findViewById(com.cylavik.home.R.id.rootRecyclerView).isShown());
    }

    /**
     * The sell tab (/sell_h5/index) is the sell web page, which loads the url its link gives it; the web view stays
     * hidden until the page has loaded.
     */
    @Test
    public void sellTabLoadsItsUrl() throws Exception {
        MainActivity main = openTab(2);
        H5SaleFragment sell = (H5SaleFragment) shownTab(main);
        assertEquals(TabManager.getTabTitle(TabManager.defaultTabIds.get(2)), "\u5356\u8f66");
        WebView web = sell.getView().findViewById(com.cylavik.h5.R.id.webview);
        assertEquals(Uri.parse(TabManager.defaultTabLinks.get(TabManager.defaultTabIds.get(2))).getQueryParameter("url"),
                shadowOf(web).getLastLoadedUrl());
    }

    /** The page the nav host shows. */
    private static Fragment shownTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.main_container).getChildFragmentManager()
                .findFragmentByTag("nav_host_fragment").getChildFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    /** Launches the app (agreeing if asked) and taps the bottom tab until it is selected. */
    private static MainActivity openTab(int index) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        idle(0);
        if (main.findViewById(R.id.btn_confirm) != null) { // privacy view, unless an earlier test agreed
            main.findViewById(R.id.btn_confirm).performClick();
        }
        for (long end = System.nanoTime() + 20_000_000_000L; System.nanoTime() < end; ) {
            BottomNavigationView nav = main.findViewById(R.id.nav_view);
            if (nav != null && nav.getMenu().size() > index) {
                ((ViewGroup) nav.getChildAt(0)).getChildAt(index).performClick();
                if (nav.getSelectedItemId() == nav.getMenu().getItem(index).getItemId()) {
                    break;
                }
            }
            Thread.sleep(50);
            idle(300);
        }
        idle(300);
        return main;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
