package com.torsavex.cylavik.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblalor.android.haoche_c.R;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bl.tab.flutter.TabFlutterFragment;
import com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.GlobalConfig;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private BottomNavigationView nav;

    /** Agrees to the privacy view (if shown) and waits for the main fragment. */
    private OptimizedMainFragment openMain() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        idle(0);
        View agree = controller.get().findViewById(R.id.btn_confirm);
        if (agree != null) { // the agreement is kept in static state once an earlier test agreed
            agree.performClick();
        }
        for (long end = System.nanoTime() + 20_000_000_000L; !(main() instanceof OptimizedMainFragment) && System.nanoTime() < end; ) {
            Thread.sleep(50);
            idle(100);
        }
        nav = controller.get().findViewById(R.id.nav_view);
        idle(300);
        return (OptimizedMainFragment) main();
    }

    /**
     * The start shows the five default tabs (the release tab ids of an online start: home, buy, sell,
     * favourites, mine), titled as TabManager gives them; clicking a tab shows its page in the nav host;
     * a guest's "mine" tab is the flutter mine page and the buy tab is the car list.
     */
    @Test
    public void bottomTabsSwitchThePage() throws Exception {
        OptimizedMainFragment home = openMain();
        assertEquals(5, nav.getMenu().size());
        ViewGroup items = (ViewGroup) nav.getChildAt(0);
        for (int i = 0; i < 5; i++) {
            assertEquals(TabManager.getTabTitle(TabManager.defaultTabIds.get(i)), ((TextView) items.getChildAt(i)
                    .findViewById(com.google.android.material.R.id.largeLabel)).getText().toString());
        }
        assertEquals(Arrays.asList("\u9996\u9875", "\u4e70\u8f66", "\u5356\u8f66", "\u6536\u85cf", "\u6211\u7684"),
                Arrays.asList(TabManager.getTabTitle("10485"), TabManager.getTabTitle("10486"), TabManager.getTabTitle("10487"),
                        TabManager.getTabTitle("10488"), TabManager.getTabTitle("10489")));
        click(4);
        Fragment mine = shown(home);
        assertEquals(4, home.getCurrentTabIndex());
        assertTrue(mine instanceof TabFlutterFragment);
        assertEquals("cylavik://router/mine/index", mine.getArguments().getString("url"));
        click(1);
        assertTrue(shown(home) instanceof OnlineNativeBuyFragment);
    }

    /** A second tab click within 200 ms of the last is ignored; after the gap it switches. */
    @Test
    public void tabClicksAreDebounced() throws Exception {
        OptimizedMainFragment home = openMain();
        ((ViewGroup) nav.getChildAt(0)).getChildAt(1).performClick();
        ((ViewGroup) nav.getChildAt(0)).getChildAt(2).performClick();
        idle(250);
        assertEquals(nav.getMenu().getItem(1).getItemId(), nav.getSelectedItemId());
        click(2);
        assertEquals(nav.getMenu().getItem(2).getItemId(), nav.getSelectedItemId());
        assertEquals(2, home.getCurrentTabIndex());
    }

    /** Back is swallowed for 2 s after launch; then one press only hints, and a second within 1.5 s exits. */
    @Test
    public void backTwiceToExit() throws Exception {
        openMain();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.main_banner_time).performClick(); // skips the launch ad, which swallows back
        idle(300);
        activity.mLaunchTime = System.currentTimeMillis(); // the rule reads the wall clock
        activity.onBackPressed();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        Thread.sleep(2100);
        activity.onBackPressed();
        Thread.sleep(1700);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        Thread.sleep(200);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** The openTab link (/appHome/gzOpenTab, tab=3) reopens the main screen on tab index 2, which it then selects. */
    @Test
    public void openTabLinkSelectsTheTab() throws Exception {
        OptimizedMainFragment home = openMain();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // the service navigates without a context
        RouterOpenTabService service = (RouterOpenTabService) ARouter.getInstance().build("/appHome/gzOpenTab").navigation();
        while (shadowOf(app).getNextStartedActivity() != null) { } // drop starts made while opening
        service.invokeApi("openTab", "", Collections.singletonMap("tab", "3"), null);
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(2, link.getIntExtra("extra_target_tab", -1));
        controller.newIntent(link);
        idle(500);
        assertEquals(2, home.getCurrentTabIndex());
        assertEquals(nav.getMenu().getItem(2).getItemId(), nav.getSelectedItemId());
    }

    /** An openTab link whose uriData is its last parameter opens the page that uriData names. */
    @Test
    public void openTabLinkOpensItsLastUriData() throws Exception {
        OptimizedMainFragment home = openMain();
        List<String> opened = new ArrayList<>();
        OpenAPIService real = Common.getService(OpenAPIService.class);
        Common.getInstance().registerService((OpenAPIService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {OpenAPIService.class}, (proxy, m, args) -> { // records the pages opened
                    if (m.getName().equals("openWebPage")) {
                        opened.add((String) args[1]);
                    }
                    return m.invoke(real, args);
                }));
        try {
            home.handleOpenApi(new Intent().setData(Uri.parse("cylavik://openapi/openTab?tab=1&uriData="
                    + URLEncoder.encode("https://m.example.test/page", "UTF-8"))));
        } finally {
            Common.getInstance().registerService(real);
        }
        assertEquals(Collections.singletonList("https://m.example.test/page"), opened);
    }

    @After
    public void resetExitFlag() {
        GlobalConfig.EXITED = false; // set by exit(); static state outlives the test
    }

    private void click(int index) {
        ((ViewGroup) nav.getChildAt(0)).getChildAt(index).performClick();
        idle(300);
    }

    private static Fragment shown(OptimizedMainFragment home) {
        FragmentManager host = home.getChildFragmentManager().findFragmentByTag("nav_host_fragment").getChildFragmentManager();
        for (Fragment page : host.getFragments()) {
            if (page.isVisible()) {
                return page;
            }
        }
        return null;
    }

    private Fragment main() {
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
