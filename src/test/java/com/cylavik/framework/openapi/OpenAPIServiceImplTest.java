package com.cylavik.framework.openapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.h5.support.RefuelingNavigationHelper;
import com.cylavik.message.MessageSettingActivity;
import com.cylavik.message.detail.MessageDetailActivity;
import com.oblalor.android.haoche_c.ui.privacy.PrivacyPolicyActivity;
import com.oblalor.android.openapi.OpenApiActivity;
import com.torsavex.cylavik.app.home.MainActivity;
import com.torsavex.galaxy.common.base.Common;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpenAPIServiceImplTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The older open-API page (cylavik://openapi links) hands its link to the older open-API
     * service of the galaxy registry and closes: the factory's command runs with the link's
     * parameters, be it an older-line command (message centre group, message settings), this
     * version's tab command (openTab), the privacy policy, or refuel, which has a guest sign in
     * first; an action that no command holds opens nothing.
     */
    @Test
    public void openApiLinksRunTheirCommands() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application; commands navigate without a context

        Intent group = open("cylavik://openapi/openMessageCenter?group_id=7&group_title=%E4%BC%98%E6%83%A0");
        assertEquals(MessageDetailActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("7", group.getStringExtra("groupId"));
        assertEquals("优惠", group.getStringExtra("groupTitle"));

        assertEquals(MessageSettingActivity.class.getName(),
                open("cylavik://openapi/openMessageSettings").getComponent().getClassName());

        Intent tab = open("cylavik://openapi/openTab?tab=2&id=12");
        assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals(12, tab.getIntExtra("id", 0));

        assertEquals(PrivacyPolicyActivity.class.getName(),
                open("cylavik://openapi/openPrivacyPolicy").getComponent().getClassName());

        // refuel asks a guest to sign in first and keeps its page for after the sign-in
        assertEquals("com.torsavex.cylavik.mp.uc.LoginActivity",
                open("cylavik://openapi/openRefuel?url=https%3A%2F%2Fm.carsite.example%3Fa%3D1&title=t").getComponent().getClassName());
        assertTrue(RefuelingNavigationHelper.getInstance().fromName.startsWith("https://m.carsite.example?a=1"));
        assertEquals("t", RefuelingNavigationHelper.getInstance().toName);

        assertNull(open("cylavik://openapi/openNoSuchAction"));
    }

    /**
     * A page that opens a link through the framework's open-API service (as a link in a page's
     * text does) runs an open-API link's command, here the message settings, rather than opening
     * the link as a web page.
     */
    @Test
    public void frameworkServiceRunsAnOpenApiLinksCommand() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        Common.getInstance().getService(OpenAPIService.class)
                .openPageWithParams(app, "cylavik://openapi/openMessageSettings", "", "");
        Intent started = null;
        for (int i = 0; i < 40 && started == null; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(MessageSettingActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Opens the link's page as the system does, and returns the activity that it started. */
    private Intent open(String link) throws InterruptedException {
        OpenApiActivity page = Robolectric.buildActivity(OpenApiActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        assertTrue(page.isFinishing());
        Intent started = null;
        // ARouter may run its interceptors off the main thread.
        for (int i = 0; i < 40 && started == null; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        return started;
    }
}
