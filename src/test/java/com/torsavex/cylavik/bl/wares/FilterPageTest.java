package com.torsavex.cylavik.bl.wares;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.ICHDBusService;
import com.torsavex.cylavik.app.home.MainActivity;
import com.torsavex.cylavik.bl.wares.model.FilterPageOptionChangeBusModel;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FilterPageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * From the start, the buy tab's filter button (筛选) opens the filter page, cylavik://router/wares/filter, in
     * the page container that the list's links open, with the list's filters and the source that its answer names.
     */
    @Test
    public void theBuyTabsFilterButtonOpensTheFilterPage() throws Exception {
        OnlineNativeBuyFragment list = openTheBuyTab();
        Intent page = tapFilter(list);
        assertEquals("com.torsavex.beetle.mp.brl.flutter.NewFlutterActivity", page.getComponent().getClassName());
        assertEquals("cylavik://router/wares/filter", page.getStringExtra("url"));
        assertEquals(list.getListSource() + list.hashCode(), page.getStringExtra("source"));
    }

    /**
     * A choice confirmed on the filter page comes back to the list that opened it and goes out with the list's next
     * request; clearing it there leaves none. The page answers as it does on confirm, on the app's bus.
     */
    @Test
    public void aChoiceConfirmedThereReachesTheListsNextRequestAndClearingLeavesNone() throws Exception {
        OnlineNativeBuyFragment list = openTheBuyTab();
        String source = tapFilter(list).getStringExtra("source");

        confirm(source, "{\"gearbox\":{\"name\":\"\u81ea\u52a8\",\"value\":\"2\"}}");
        assertEquals("2", lastListRequest().get("gearbox"));

        confirm(source, "{}");
        assertFalse(lastListRequest().containsKey("gearbox"));
    }

    /** A page opened by another list (another source) leaves this list's request as it was. */
    @Test
    public void anAnswerForAnotherListIsNotTaken() throws Exception {
        OnlineNativeBuyFragment list = openTheBuyTab();
        String source = tapFilter(list).getStringExtra("source");
        confirm(source, "{\"gearbox\":{\"name\":\"\u81ea\u52a8\",\"value\":\"2\"}}");

        confirm(source + "0", "{}");
        assertEquals("2", lastListRequest().get("gearbox"));
    }

    private OnlineNativeBuyFragment openTheBuyTab() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        idle(0);
        View agree = main.get().findViewById(R.id.btn_confirm);
        if (agree != null) { // the agreement is kept in static state once an earlier test agreed
            agree.performClick();
        }
        for (long end = System.nanoTime() + 20_000_000_000L; System.nanoTime() < end; ) {
            tapTheBuyTab(main.get());
            OnlineNativeBuyFragment list = shownList(main.get());
            if (list != null && list.getView() != null && list.getView().findViewById(R.id.tv_choose) != null) {
                idle(600); // the list sends its first request 500 ms after it starts
                return list;
            }
            Thread.sleep(50);
            idle(100);
        }
        throw new AssertionError("the buy tab did not show its list");
    }

    private Intent tapFilter(OnlineNativeBuyFragment list) throws Exception {
        while (shadowOf(app).getNextStartedActivity() != null) { } // drop pages started while opening
        list.getView().findViewById(R.id.tv_choose).performClick();
        Intent started = null;
        for (int i = 0; i < 60 && started == null; i++, Thread.sleep(50)) { // the router may start it off the main thread
            idle(0);
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the filter button opened no page", started);
        return started;
    }

    /** What the filter page sends when its choice is confirmed: the chosen filters, and the source it was handed. */
    private static void confirm(String source, String params) {
        JSONObject answer = new JSONObject();
        answer.put("params", params);
        answer.put("source", source);
        Common.getService(ICHDBusService.class).dispatchEvent(FilterPageOptionChangeBusModel.KEY_FILTER_OPTION_UPDATE,
                answer.toJSONString());
        idle(100);
    }

    /** The filter parameters of the list's last request, which the list keeps for the home page's recommendations. */
    private static HashMap<String, String> lastListRequest() {
        HashMap<String, String> request = Bra.getInstance("index_recommend_params_name")
                .getObject("index_recommend_params_key", new TypeReference<HashMap<String, String>>() { }.getType());
        assertNotNull("the list sent no request", request);
        return request;
    }

    /** Taps the bottom bar's buy tab (买车, the second of the five), which the main screen shows once agreed. */
    private static void tapTheBuyTab(MainActivity main) {
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        if (nav != null && nav.getMenu().size() > 1 && nav.getSelectedItemId() != nav.getMenu().getItem(1).getItemId()) {
            ((ViewGroup) nav.getChildAt(0)).getChildAt(1).performClick();
        }
    }

    private static OnlineNativeBuyFragment shownList(MainActivity main) {
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        Fragment host = home == null ? null : home.getChildFragmentManager().findFragmentByTag("nav_host_fragment");
        if (host == null) {
            return null;
        }
        for (Fragment page : host.getChildFragmentManager().getFragments()) {
            if (page instanceof OnlineNativeBuyFragment && page.isVisible()) {
                return (OnlineNativeBuyFragment) page;
            }
        }
        return null;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
