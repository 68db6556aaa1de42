/*
 * Opens the car list through the "/buy/car/list" route, taps one of its filter-bar views, and
 * checks which page the tap starts. `open` first points ARouter's static context at the current
 * test Application, then turns the recorded route intent into a real CarListActivity and returns
 * the list fragment in main_container. `clickOnTheList` clicks the bar and polls for the started
 * activity. Each bar leads to the same Flutter container, so the tests tell the pages apart by the
 * intent's "url" extra.
 */
package com.torsavex.cylavik.bl.wares;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilterBarTest {

    /** On the car list, the brand bar opens the brand page. */
    @Test
    public void brandBarOpensTheBrandPage() throws Exception {
        assertEquals("cylavik://router/brand/newBrand", clickOnTheList(R.id.ftv_brand).getStringExtra("url"));
    }

    /** On the car list, the "more" (筛选) bar opens the full filter page with the list's filters. */
    @Test
    public void moreBarOpensTheFilterPage() throws Exception {
        Intent filter = clickOnTheList(R.id.tv_choose);
        assertEquals("cylavik://router/wares/filter", filter.getStringExtra("url"));
        assertEquals("list", filter.getStringExtra("filterSource"));
    }

    private static Intent clickOnTheList(int bar) throws Exception {
        // Each bar id gets its own "bar.<id>" list scope, so one test's choices do not carry into
        // the other's list.
        open("bar." + bar).requireActivity().findViewById(bar).performClick();
        Intent started = null;
        // Polls up to 60 times, 50 ms apart (about 3 s), running the main looper each time so a
        // start posted from another thread can land.
        for (int i = 0; i < 60 && started == null; i++, Thread.sleep(50)) { // the router may start it off the main thread
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the bar opened no page", started);
        // Both bars open the same container activity; only the extras differ.
        assertEquals("com.torsavex.beetle.mp.brl.flutter.NewFlutterActivity", started.getComponent().getClassName());
        return started;
    }

    private static OnlineNativeBuyFragment open(String scope) throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication()); // ARouter keeps the first test's Application
        ARouter.getInstance().build("/buy/car/list").withString("showNavigationTab", "1").withString("key_list_scope", scope)
                .navigation(RuntimeEnvironment.getApplication());
        // Robolectric records the route's start instead of launching it, so the recorded intent,
        // with its scope and tab extras, is used to build the page.
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CarListActivity page = Robolectric.buildActivity(CarListActivity.class, route).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (OnlineNativeBuyFragment) page.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }
}
