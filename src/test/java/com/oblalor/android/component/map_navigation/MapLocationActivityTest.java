package com.oblalor.android.component.map_navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.openapi.OpenApiActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapLocationActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The open-API openMap link opens the map navigation page on its address: the info window over
     * the map shows the address, its navigation text hints that no map app is installed, and the
     * close image closes the page. A link with an empty address opens nothing.
     */
    @Test
    public void openMapLinkShowsAddressAndNavigationHint() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application

        Intent started = open("苏州火车站");
        assertEquals(MapLocationActivity.class.getName(), started.getComponent().getClassName());
        MapLocationActivity page = Robolectric.buildActivity(MapLocationActivity.class, started).setup().get();
        TextView name = page.findViewById(R.id.end_Name_tv);
        assertTrue(name.isShown());
        assertEquals("苏州火车站", name.getText().toString());

        page.findViewById(R.id.navigation_tv).performClick();
        TextView hint = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv);
        assertEquals(page.getString(R.string.map_navigation_support_des), hint.getText().toString());

        page.findViewById(R.id.iv_close).performClick();
        assertTrue(page.isFinishing());

        assertNull(open(""));
    }

    /** Opens the openMap link for the address from the open-API page; returns the activity it started. */
    private Intent open(String address) throws InterruptedException {
        String data = "{\"address\":\"" + address + "\",\"lat\":\"31.33\",\"log\":\"120.61\"}";
        Robolectric.buildActivity(OpenApiActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("cylavik://openapi/openMap?data=" + Uri.encode(data)))).setup();
        Intent started = null;
        for (int i = 0; i < 40 && started == null; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        return started;
    }
}
