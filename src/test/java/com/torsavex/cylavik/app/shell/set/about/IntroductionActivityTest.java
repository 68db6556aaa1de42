/*
 * Checks that the introduction page shows its title and that its security certification badge
 * routes to a web container. The router's context is set to the current Application, then the page
 * is routed and built from the captured intent. After the badge click, the test polls for the next
 * started activity.
 */
package com.torsavex.cylavik.app.shell.set.about;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.cylavik.app.shell.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntroductionActivityTest {

    /** "/set/introduction" is titled "关于示例优车"; its certification badge opens the certificate page as "APP安全认证". */
    @Test
    public void certificationBadgeOpensTheCertificatePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application; the page is routed without a context
        ARouter.getInstance().build("/set/introduction").navigation(app);
        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("关于示例优车", ((TextView) intro.findViewById(R.id.ftv_title_name)).getText().toString());

        intro.findViewById(R.id.iv_security_certification).performClick();
        Intent page = null; // ARouter runs its interceptors off the main thread
        // Up to 100 rounds of 50 ms. Each round idles the main looper, then looks for the started
        // intent; the loop ends early once one appears.
        for (int i = 0; i < 100 && page == null; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            page = shadowOf(app).getNextStartedActivity();
        }
        // The container is matched by class name, and its url and extra_title extras carry the
        // link and the page title.
        assertEquals("com.cylavik.h5.Html5NewContainerActivity", page.getComponent().getClassName());
        assertEquals("https://credit.szfw.org/CX23070000262320170627.html", page.getStringExtra("url"));
        assertEquals("APP安全认证", page.getStringExtra("extra_title"));
    }
}
