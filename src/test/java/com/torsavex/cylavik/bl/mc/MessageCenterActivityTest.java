package com.torsavex.cylavik.bl.mc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    /**
     * The screen shows the message page with a back arrow. Offline it shows the no-network view;
     * retry, once online, loads again and, signed out, shows the empty view, not the list; back
     * closes the screen.
     */
    @Test
    public void showsNoNetworkThenEmptyWhenSignedOutAndGoesBack() {
        ConnectivityManager net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_back).getVisibility());
        assertEquals("layout_no_net", shown(activity));

        shadowOf(net).setActiveNetworkInfo(online);
        activity.findViewById(R.id.layout_no_net).findViewById(R.id.refresh_button).performClick();
        assertEquals("layout_empty", shown(activity));
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The names of the visible views among the list, loading, empty and no-network ones. */
    private static String shown(MessageCenterActivity activity) {
        String out = "";
        for (int id : new int[] {R.id.recycler_view, R.id.loading_layout, R.id.layout_empty, R.id.layout_no_net}) {
            if (activity.findViewById(id).getVisibility() == View.VISIBLE) {
                out += activity.getResources().getResourceEntryName(id) + " ";
            }
        }
        return out.trim();
    }
}
