package com.torsavex.beetle.mp.bsl.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bl.customer.communicate.im.GZDealerImChatActivity;
import com.torsavex.cylavik.bls.api.OpenAPIService;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpenAPIManagerTest {

    /**
     * Unknown v2 and legacy links, and a v2 link to a router service (v2 opens pages only), open nothing;
     * a v2 page link then opens its page past the "/im/chat/detail" check (isImPage), with URL-decoded
     * extras, pairs without a value dropped, and its tk_p_mti as p_mti and pmti.
     */
    @Test
    public void v2LinkOpensItsPageAndUnknownLinksOpenNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application; pages open without a context
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        for (String link : new String[] {"cylavik://openapi/v2/no/such?x=1", "cylavik://openapi/no/such?x=1",
                "cylavik://openapi/v2/appHome/gzOpenTab?tab=3",
                "cylavik://openapi/v2/im/chat/detail?x=%E5%8C%97&bad&e=&tk_p_mti=m1"}) {
            Common.getService(OpenAPIService.class).openPage(page, link);
        }
        Intent started = null; // ARouter may run its interceptors off the main thread
        for (int i = 0; i < 100 && started == null; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(GZDealerImChatActivity.class.getName(), started.getComponent().getClassName());
        Bundle extras = started.getExtras();
        assertEquals(Arrays.asList(true, "北", "m1", "m1"), Arrays.asList(extras.getBoolean("isImPage"),
                extras.getString("x"), extras.getString("p_mti"), extras.getString("pmti")));
        assertFalse(extras.containsKey("bad") || extras.containsKey("e"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
