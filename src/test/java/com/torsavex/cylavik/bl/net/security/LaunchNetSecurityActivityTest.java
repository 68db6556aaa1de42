package com.torsavex.cylavik.bl.net.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchNetSecurityActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The web page's wClientGetAuthResult opens the page with its bizSeq. Without the certification
     * app it opens the app's install guide and closes; with it, it waits for the app's answer: another
     * code closes it at once, "C0000000" keeps it open for the server's check, whose end closes it.
     */
    @Test
    public void opensTheInstallGuideOrWaitsForTheAuthAppsAnswer() throws Exception {
        assertTrue(open().get().isFinishing());
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, guide.getAction());
        assertEquals("https://cdnrefresh.ctdidcii.cn/w1/WHClient_H5/Install/InstallGuide.html", guide.getDataString());

        PackageInfo auth = new PackageInfo();
        auth.packageName = "cn.cyberIdentity.certification";
        shadowOf(app.getPackageManager()).installPackage(auth);
        assertTrue(open().newIntent(new Intent().putExtra("resultCode", "C0000001")).get().isFinishing());
        ActivityController<LaunchNetSecurityActivity> page = open();
        page.newIntent(new Intent().putExtra("resultCode", "C0000000").putExtra("idCardAuthData", "d"));
        assertFalse(page.get().isFinishing());
        for (long end = System.nanoTime() + 20_000_000_000L; !page.get().isFinishing() && System.nanoTime() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(page.get().isFinishing()); // the check failed (no server)
    }

    private ActivityController<LaunchNetSecurityActivity> open() {
        LaunchNetSecurity api = new LaunchNetSecurity();
        assertTrue(api.checkParams("{\"bizSeq\":\"B1\"}"));
        api.execute(app, null, "1", null, null, null);
        return Robolectric.buildActivity(LaunchNetSecurityActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }
}
