/*
 * Routes "/privacy/policy" through ARouter and checks that the started intent targets
 * PrivacyPolicyActivity. It then launches the activity from that intent, waits for loading to end,
 * and checks the fallback page and its back button.
 */
package com.oblalor.android.haoche_c.ui.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.pdf.reader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    /**
     * "/privacy/policy" opens the policy page; its request fails, so it falls back to the bundled
     * copy: title "隐私条款", third-party links shown and live, loading gone; back closes.
     */
    @Test
    public void failedPolicyRequestFallsBackToTheLocalCopy() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/privacy/policy").navigation(app);
        // Under Robolectric the navigation only records a started intent, so the test reads it
        // back and builds the activity from it itself.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), started.getComponent().getClassName());
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class, started).setup().get();

        View loading = activity.findViewById(R.id.layout_loading);
        // Polls at most 600 times with 50 ms sleeps, about 30 seconds in all, running queued
        // main-looper work each round, because the request's outcome reaches the page
        // asynchronously and is applied only when the main looper runs.
        for (int i = 0; i < 600 && loading.getVisibility() != View.GONE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the loop ran out, this assertion fails here instead of letting the checks below run
        // on a page that is still loading.
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals("隐私条款", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_other_privacy_container).getVisibility());
        assertTrue(activity.findViewById(R.id.tv_umeng_privacy_link).hasOnClickListeners());
        activity.findViewById(R.id.ll_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
