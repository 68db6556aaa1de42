/*
 * Checks the push-frequency page's four choices and that the picked one persists. The saved choice
 * is cleared first. open routes "/set/push" and builds the activity from the captured intent. rows
 * returns the four row titles followed by the indexes of the selected rows. A second page opened
 * after a tap shows that the choice was stored, not just drawn.
 */
package com.torsavex.cylavik.app.shell.set.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.app.shell.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectMessageFreActivityTest {

    /**
     * The row ids are listed in on-screen order; their positions, 0 to 3, are the indexes that
     * rows reports.
     */
    private static final int[] ROWS = {R.id.select_item1, R.id.select_item2, R.id.select_item3, R.id.select_item4};

    /**
     * "/set/push" opens the push frequency page with its title and four choices, "适中" picked
     * when none was saved; a tapped choice is the only one picked and is picked on the next visit;
     * back closes the page.
     */
    @Test
    public void picksOneFrequencyAndKeepsIt() {
        Application app = RuntimeEnvironment.getApplication();
        // The key is removed rather than given an empty value, so the page's no-saved-value
        // default is tested. commit writes synchronously, so the page reads the change at once.
        SharePreferenceManager.getInstance(app).getPreferences().edit().remove("notify_item_tag").commit();
        SelectMessageFreActivity page = open();
        assertEquals("消息推送次数", ((TextView) page.findViewById(R.id.tv_title_name)).getText().toString());
        assertEquals("少量 适中 较多 不限 1", rows(page));

        page.findViewById(R.id.select_item4).performClick();
        assertEquals("少量 适中 较多 不限 3", rows(page));
        assertEquals("少量 适中 较多 不限 3", rows(open()));
        page.findViewById(R.id.btn_title_back).performClick();
        assertTrue(page.isFinishing());
    }

    private static SelectMessageFreActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/set/push").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        // Checking the class first makes a wrong route fail here, not at build time.
        assertEquals(SelectMessageFreActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(SelectMessageFreActivity.class, started).setup().get();
    }

    /** The rows' titles, then the picked rows' indexes. */
    private static String rows(SelectMessageFreActivity page) {
        String titles = "";
        String picked = "";
        for (int i = 0; i < ROWS.length; i++) {
            titles += ((TextView) page.findViewById(ROWS[i]).findViewById(R.id.title_view)).getText() + " ";
            // Each selected row appends its index with no separator; for example, rows 1 and 3
            // both picked give "13". The single-digit expectations therefore prove exactly one row
            // is picked.
            picked += page.findViewById(ROWS[i]).isSelected() ? String.valueOf(i) : "";
        }
        return titles + picked;
    }
}
