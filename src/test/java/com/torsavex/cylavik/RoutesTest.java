package com.torsavex.cylavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.cylavik.bl.content.feed.FeedActivity;
import com.torsavex.cylavik.bl.content.feed.FeedContainerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoutesTest {

    /**
     * A path of this version's route tables opens its screen: "/feed/index" starts FeedActivity,
     * which shows the fragment that the "/feed/index/vp" route hands it.
     */
    @Test
    public void aRoutePathOpensItsScreenAndItsFragment() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/feed/index").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(FeedActivity.class.getName(), started.getComponent().getClassName());

        FeedActivity activity = Robolectric.buildActivity(FeedActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(com.oblalor.android.haoche_c.R.id.main_container)
                instanceof FeedContainerFragment);
    }
}
