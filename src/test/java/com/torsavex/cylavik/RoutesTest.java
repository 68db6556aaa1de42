package com.torsavex.cylavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cylavik.h5.H5CollectFragment;
import com.torsavex.cylavik.app.shell.set.SettingActivity;
import com.torsavex.cylavik.app.shell.set.SettingFragment;
import com.torsavex.cylavik.bl.customer.collect.CollectActivity;
import com.torsavex.cylavik.bl.customer.history.BrowseRecordActivity;
import com.torsavex.cylavik.bl.customer.history.BrowseRecordFragment;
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

    /** "/history/browse" opens the browse history, whose records come from "/history/browse/detail". */
    @Test
    public void browseHistoryOpensItsRecordList() {
        FragmentActivity activity = open("/history/browse", BrowseRecordActivity.class);
        assertTrue(holds(activity, BrowseRecordFragment.class));
    }

    /** "/collect/favorites" opens the favourites page, the collection web page that "/h5/collect" builds. */
    @Test
    public void favouritesOpenTheCollectionPage() {
        FragmentActivity activity = open("/collect/favorites", CollectActivity.class);
        assertTrue(holds(activity, H5CollectFragment.class));
    }

    /**
     * "/shell/setting" opens the settings screen; its fragment, built by the "/shell/setting/fragment"
     * route, reads the route's extras as its arguments (ARouter sets them on an AndroidX fragment).
     */
    @Test
    public void settingsOpenWithTheirFragment() {
        FragmentActivity activity = open("/shell/setting", SettingActivity.class);
        assertTrue(holds(activity, SettingFragment.class));
    }

    private static FragmentActivity open(String path, Class<? extends FragmentActivity> screen) {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build(path).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        FragmentActivity activity = Robolectric.buildActivity(screen, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static boolean holds(FragmentActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return true;
            }
        }
        return false;
    }
}
