package com.cylavik.lbs.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.cylavik.lbs.R;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bls.api.OpenAPIService;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapLocationActivityTest.ShownWindow.class)
public class MapLocationActivityTest {

    /** Keeps the info window's view (the map SDK here is a stand-in that draws nothing). */
    @Implements(BaiduMap.class)
    public static class ShownWindow {
        static View view;

        @Implementation
        protected void showInfoWindow(InfoWindow window) throws Exception {
            Field field = InfoWindow.class.getDeclaredField("view");
            field.setAccessible(true);
            view = (View) field.get(window);
        }
    }

    private static MapLocationActivity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application; the link opens without a context
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Common.getService(OpenAPIService.class).openPage(from,
                "cylavik://openapi/v2/lbs/map/navigation?endLatDes=39.9&endLonDes=116.4&endNameDes=%E5%8C%97%E4%BA%AC%E5%BA%97");
        Intent started = null; // ARouter may run its interceptors off the main thread
        for (int i = 0; i < 100 && started == null; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        return Robolectric.buildActivity(MapLocationActivity.class, started).setup().get();
    }

    /**
     * An open-API link opens the map page on its destination: the info window shows the name, its
     * navigation text starts the Baidu map app's driving route there, and the close image closes the page.
     */
    @Test
    public void linkShowsDestinationAndNavigatesWithBaiduMap() throws Exception {
        MapLocationActivity page = open();
        assertEquals("北京店", ((TextView) ShownWindow.view.findViewById(R.id.end_Name_tv)).getText().toString());
        ShownWindow.view.findViewById(R.id.navigation_tv).performClick();
        assertEquals("baidumap://map/direction?destination=latlng:39.9,116.4|name:北京店&mode=driving",
                shadowOf(page).getNextStartedActivity().getData().toString());
        page.findViewById(R.id.iv_close).performClick();
        assertTrue(page.isFinishing());
    }

    /** When neither the Baidu nor the Gaode map app can be started, navigation shows the no-map-app hint. */
    @Test
    public void withoutMapAppsNavigationShowsHint() throws Exception {
        MapLocationActivity page = open();
        shadowOf(page.getApplication()).checkActivities(true); // an app that is not installed cannot be started
        ShownWindow.view.findViewById(R.id.navigation_tv).performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        TextView hint = ShadowToast.getLatestToast().getView().findViewById(com.torsavex.beetle.mp.bsl.R.id.toast_tv);
        assertEquals(page.getString(R.string.map_navigation_support_des), hint.getText().toString());

    }
}
