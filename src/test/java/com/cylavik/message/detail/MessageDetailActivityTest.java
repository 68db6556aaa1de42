package com.cylavik.message.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.cylavik.message.R;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageDetailActivityTest {
    private static final String LINK = "cylavik://openapi/v2/message/index/detail";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A message group's open-API link (as the message page's rows and pushes carry it) passes the
     * group check and opens the group's page with its title; the request fails (no server), so a
     * guest is left on the error view, not the loading one, with its message and retry.
     */
    @Test
    public void groupLinkOpensTheGroupPageAndShowsTheErrorViewWhenTheRequestFails() throws Exception {
        Intent started = open(LINK + "?group_id=1000196&group_title=%E8%AE%A2%E5%8D%95%E9%80%9A%E7%9F%A5");
        assertEquals(MessageDetailActivity.class.getName(), started.getComponent().getClassName());
        MessageDetailActivity page = Robolectric.buildActivity(MessageDetailActivity.class, started).setup().get();
        assertEquals("订单通知", ((TextView) page.findViewById(R.id.ftv_title_name)).getText().toString());

        View error = page.findViewById(R.id.error_layout);
        for (int i = 0; i < 200 && error.getVisibility() != View.VISIBLE; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.loading_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.content_layout).getVisibility());
        assertFalse(((TextView) error.findViewById(R.id.tv_no_data_one)).getText().toString().isEmpty());
        assertTrue(error.findViewById(R.id.refresh_button).hasOnClickListeners());
    }

    /** Opens the link as a push or web page does and returns the started page. */
    private Intent open(String link) throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application; the link opens without a context
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Common.getService(OpenAPIService.class).openPage(from, link);
        Intent started = null; // ARouter may run its interceptors off the main thread
        for (int i = 0; i < 100 && started == null; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        return started;
    }
}
