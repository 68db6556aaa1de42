/*
 * Checks the toolkit screen opened through ARouter: its toolkit fragment, and the two tab titles
 * read from each tab's custom view. It also checks that the search icon starts
 * GZToolkitFragmentActivity carrying a router path and product id. A second test starts that
 * fragment host directly with a bare intent and expects it to show a toast and close.
 */
package com.torsavex.beetle.mp.etl.toolkit.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.torsavex.beetle.mp.etl.toolkit.R;
import com.torsavex.beetle.mp.etl.toolkit.fragment.GZToolkitFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GZToolkitActivityTest {

    /**
     * "/beetleToolsCommon/gzPage" shows the toolkit with its "通用" and "业务" tabs; search opens the
     * shown group ("12") as the fragment host's "/beetleToolsCommon/groupDetails" page.
     */
    @Test
    public void toolkitListsItsTabsAndSearchOpensTheShownGroup() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/beetleToolsCommon/gzPage").navigation(app);
        GZToolkitActivity toolkit = Robolectric.buildActivity(GZToolkitActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Idling lets pending fragment transactions run, so the container lookup below sees the
        // committed fragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toolkit.getSupportFragmentManager().findFragmentById(R.id.container) instanceof GZToolkitFragment);
        TabLayout tabs = toolkit.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        // Titles sit in each tab's custom view, so they are read from its tvTitle TextView and not
        // from the tab's own text.
        assertEquals("通用", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("业务", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tvTitle)).getText().toString());

        toolkit.findViewById(R.id.iv_search).performClick();
        // The started intent is only read back, not launched, so the test checks just its target
        // class and the two string extras.
        Intent host = shadowOf(app).getNextStartedActivity();
        assertEquals(GZToolkitFragmentActivity.class.getName(), host.getComponent().getClassName());
        assertEquals("/beetleToolsCommon/groupDetails", host.getStringExtra("router_path"));
        assertEquals("12", host.getStringExtra("product_id"));
    }

    /** The fragment host without a router path says "参数错误" and closes. */
    @Test
    public void fragmentHostWithoutPathCloses() {
        // This intent has no extras, so router_path is absent when the host's onCreate runs under
        // setup().
        Intent bare = new Intent(RuntimeEnvironment.getApplication(), GZToolkitFragmentActivity.class);
        assertTrue(Robolectric.buildActivity(GZToolkitFragmentActivity.class, bare).setup().get().isFinishing());
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
    }
}
