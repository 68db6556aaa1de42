package com.torsavex.awesome.wvcache.tools;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.SwitchCompat;

import com.cylavik.h5.wvcache.WVCacheManager;
import com.torsavex.awesome.wvcache.R;
import com.torsavex.awesome.wvcache.tools.float_extension.floatview.WvCacheDebugHelper;
import com.torsavex.awesome.wvcache.tools.resouce.hint.PackageListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DebugEntranceActivityTest {

    /**
     * The web cache debug entrance shows the offline switch on; a tap turns offline off ("离线功能：关闭"),
     * and the package list entry opens the common page hosting the package list.
     */
    @Test
    public void switchTurnsOfflineOffAndPackageListOpens() {
        Activity settings = Robolectric.setupActivity(Activity.class); // the debug settings page opens it
        WVCacheManager.getInstance().openDebugActivity(settings);
        DebugEntranceActivity page = Robolectric.buildActivity(DebugEntranceActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        SwitchCompat offline = page.findViewById(R.id.debugTotalFuncSwitch);
        assertTrue(offline.isChecked());

        offline.performClick();
        assertFalse(offline.isChecked());
        assertFalse(WvCacheDebugHelper.getInstance().isEnabled());
        assertEquals("离线功能：关闭", ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.debugHintTv).performClick();
        Intent common = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CommonActivity list = Robolectric.buildActivity(CommonActivity.class, common).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getSupportFragmentManager().findFragmentByTag(PackageListFragment.class.getName()) instanceof PackageListFragment);
    }

    /** The common page started without a fragment to show closes at once. */
    @Test
    public void commonPageWithoutFragmentCloses() {
        Intent bare = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class);
        assertTrue(Robolectric.buildActivity(CommonActivity.class, bare).setup().get().isFinishing());
    }
}
