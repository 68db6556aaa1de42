package com.torsavex.cylavik.bl.customer.city;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bls.api.OpenAPIService;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CylavikCityActivityTest {

    /**
     * The buy list's city button calls "/lbs/city/index" with its page key and mti: this version's city page
     * starts, carrying "start_from" and the "p_mti" the page hands its city fragment.
     */
    @Test
    public void cityButtonOpensThisVersionsCityPageWithItsExtras() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application; the call navigates without a context
        Bundle bundle = new Bundle();
        bundle.putString("start_from", "native_buy_list");
        Common.getService(OpenAPIService.class).callMethod("/lbs/city/index", bundle, "list-top-city");
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(CylavikCityActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Arrays.asList("native_buy_list", "list-top-city"),
                Arrays.asList(started.getStringExtra("start_from"), started.getStringExtra("p_mti")));
    }
}
