/*
 * Routes to the feed page with no server behind it, so the request for the first page fails, and
 * then checks the error view, the reload path and the close button. The await helper repeatedly
 * drains the main looper until a view reaches a given visibility, because the request's outcome
 * arrives asynchronously.
 */
package com.torsavex.cylavik.bl.content.feed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeedActivityTest {

    /**
     * "/feed/index" asks for the first feed page; with no server the loading view goes away and,
     * nothing having loaded, the network error view shows, again after "reload"; the close button
     * ends the feed.
     */
    @Test
    public void failedFirstPageShowsTheNetErrorAndCloseEndsTheFeed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/feed/index").navigation(app);
        // Navigating with the application context only records a started intent on the shadow
        // application, so the activity is built from that intent and receives the route's extras.
        FeedActivity activity = Robolectric.buildActivity(FeedActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View loading = activity.findViewById(R.id.view_live_loading);
        View error = activity.findViewById(R.id.netErrorView);
        await(loading, View.GONE);
        assertEquals(View.VISIBLE, error.getVisibility());

        // Hiding the error view first means the next wait can only pass if reload shows it again.
        error.setVisibility(View.GONE);
        activity.findViewById(R.id.tv_reload).performClick();
        await(error, View.VISIBLE);
        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
    }

    private static void await(View view, int visibility) throws InterruptedException {
        // Polls up to 300 times with a 50 ms sleep each time, about 15 s in all. Each round idles
        // the main looper so posted callbacks run, and the sleep gives request threads time to
        // finish.
        for (int i = 0; i < 300 && view.getVisibility() != visibility; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(visibility, view.getVisibility());
    }
}
