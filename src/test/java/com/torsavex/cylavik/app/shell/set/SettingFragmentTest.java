/*
 * Checks that SettingFragment turns a hotline item into a dial intent. The test opens
 * SettingActivity from the routed intent and finds its SettingFragment among the support fragment
 * manager's fragments. It then calls onItemClick directly with a hand-built item, so no list
 * layout or saved menu is involved.
 */
package com.torsavex.cylavik.app.shell.set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.cylavik.app.shell.set.model.SetItemModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    /** The hotline row with a plain tel: number (no slashes) opens the dialer on that number. */
    @Test
    public void hotlineRowDialsItsNumber() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/shell/setting").navigation(app);
        FragmentActivity activity = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Idling lets fragment work posted during setup run before the fragments are listed.
        shadowOf(Looper.getMainLooper()).idle();
        SettingFragment fragment = null;
        // If several SettingFragments are attached, the last one is kept; if none is, fragment
        // stays null and the call below fails.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SettingFragment) {
                fragment = (SettingFragment) f;
            }
        }

        SetItemModel hotline = new SetItemModel();
        hotline.type = "hotline";
        hotline.url = "tel:10010";
        fragment.onItemClick(hotline, null, 0);

        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals("tel:10010", dial.getData().toString());
    }
}
