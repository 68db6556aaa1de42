package com.cylavik.lbs.city;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cylavik.lbs.R;
import com.cylavik.lbs.city.fragment.CitySelectCommonFragment;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CylavikCityActivityTest {

    /**
     * The sell page's licence city ("/lbs/city/index" from the sale page) opens the city page with the
     * common city list of type 104: its own title hidden, the locate header on top of the list.
     */
    @Test
    public void salePageOpensTheCommonCityListWithTheLocateHeader() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application; the sell page passes no context
        ARouter.getInstance().build("/lbs/city/index").withString("start_from", "start_from_sale_page").navigation();
        Intent started = null; // ARouter may run its interceptors off the main thread
        for (int i = 0; i < 100 && started == null; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(CylavikCityActivity.class.getName(), started.getComponent().getClassName());

        CylavikCityActivity page = Robolectric.buildActivity(CylavikCityActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment list = page.getSupportFragmentManager().findFragmentById(R.id.main_fragment_content);
        assertEquals(CitySelectCommonFragment.class, list.getClass());
        assertEquals(104, list.getArguments().getInt("city_show_type_key"));
        assertEquals(1, ((ExpandableListView) list.getView().findViewById(R.id.expandListView)).getHeaderViewsCount());
    }
}
