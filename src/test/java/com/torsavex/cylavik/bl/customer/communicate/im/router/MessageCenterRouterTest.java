/*
 * Opens the message-centre link through OpenAPIService from a plain caller activity. It then polls
 * until the router's start intent shows up, and checks the target screen and the tab extra.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bls.api.OpenAPIService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterRouterTest {

    /** A message-centre link without a group opens the main screen on its message tab (tab 3). */
    @Test
    public void messageCenterLinkOpensTheMessageTab() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // A plain activity set up only to act as the page the link is opened from.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Common.getService(OpenAPIService.class).openPage(from, "cylavik://router/im/openMessageCenter");
        Intent started = null;
        // At most 100 tries with a 50 ms sleep after each, about 5 s. If nothing starts, started
        // stays null and the next assertion throws.
        for (int i = 0; i < 100 && started == null; i++, Thread.sleep(50)) { // ARouter may navigate off the main thread
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("com.torsavex.cylavik.app.home.MainActivity", started.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from a real tab number.
        assertEquals(3, started.getIntExtra("extra_target_tab", -1));
    }
}
