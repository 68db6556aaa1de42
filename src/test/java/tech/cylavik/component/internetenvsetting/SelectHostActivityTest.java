/*
 * Drives the host-selection screen under Robolectric. The screen lists four environments; the test
 * clicks the radio in the second row and presses save. The host manager singleton must then report
 * the pre-release environment and its host, its cached list must hold that entry checked, and the
 * screen must finish.
 */
package tech.cylavik.component.internetenvsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectHostActivityTest {

    /**
     * The host screen lists the four environments; checking "pre" and saving makes the app's
     * host the pre-release one (the start hands the host manager its preferences).
     */
    @Test
    public void checkingAnEnvironmentAndSavingSwitchesTheHost() {
        SelectHostActivity activity = Robolectric.buildActivity(SelectHostActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(4, list.getAdapter().getCount());

        // getView with no recycled view builds a fresh row for position 1, so its radio can be
        // clicked without laying out the list.
        View pre = list.getAdapter().getView(1, null, list);
        pre.findViewById(R.id.radio).performClick();
        activity.findViewById(R.id.btn_save).performClick();

        HostChangedManager hosts = HostChangedManager.getInstance();
        assertEquals(HostChangedManager.ENV_PRE, hosts.getEnvironmentName());
        assertEquals(hosts.getHost(HostChangedManager.ENV_PRE), hosts.getHost());
        // The cache is read back after saving; index 1 matches the row clicked above.
        assertEquals(HostChangedManager.ENV_PRE, hosts.loadCache().get(1).environment);
        assertTrue(hosts.loadCache().get(1).checked);
        assertTrue(activity.isFinishing());
    }
}
