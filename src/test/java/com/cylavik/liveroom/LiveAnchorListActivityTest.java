/*
 * Opens the anchor ranking through its ARouter route and builds the page from the intent
 * Robolectric records. It then checks the page's title and list, and that the back view finishes
 * it.
 */
package com.cylavik.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LiveAnchorListActivityTest {

    /** The anchor ranking opens through its route with its titled list; its back closes it. */
    @Test
    public void rankingOpensThroughItsRouteAndBackCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Points ARouter's internal static context at this test's Application, since it may still
        // hold one from an earlier test.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        ARouter.getInstance().build("/liveroom/anchor_rank/list").navigation(app);
        // Navigation only records a start; the page is built from that intent and taken through
        // create, start and resume.
        LiveAnchorListActivity page = Robolectric.buildActivity(LiveAnchorListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Runs the posted main-looper tasks so the list is laid out before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("主播排行榜", ((TextView) page.findViewById(R.id.title_view)).getText().toString());
        assertTrue(page.findViewById(R.id.recycler_view).isShown());
        page.findViewById(R.id.back_view).performClick();
        assertTrue(page.isFinishing());
    }
}
