package tech.cylavik.com.message_center.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tech.cylavik.com.message_center.MessageCenterManager;
import tech.cylavik.com.message_center.R;

@RunWith(RobolectricTestRunner.class)
public class MessageGroupActivityTest {

    /**
     * The manager opens an app's message groups for a user (nothing without a user). Offline, the
     * page says there is no connection, without retry; without an app id it asks for both ids and
     * keeps retry. Back closes the page.
     */
    @Test
    public void opensOnlyWithIdsAndNetwork() {
        assertNull(open("12", ""));
        MessageGroupActivity page = open("12", "user1");
        assertEquals("无网络连接", text(page));
        assertEquals(View.GONE, page.findViewById(R.id.refresh_button).getVisibility());
        page.findViewById(R.id.ll_back).performClick();
        assertTrue(page.isFinishing());

        page = open(null, "user1");
        assertEquals(page.getString(R.string.data_load_error), text(page));
        assertEquals("appId和userId为必传项", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, page.findViewById(R.id.refresh_button).getVisibility());
    }

    private static String text(Activity page) {
        return ((TextView) page.findViewById(R.id.tv_no_data_one)).getText().toString();
    }

    /** Opens the page offline, as the manager does from a screen; null when it starts nothing. */
    private static MessageGroupActivity open(String appId, String userId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(host.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MessageCenterManager.getInstance().init(appId);
        MessageCenterManager.getInstance().openMessageGroupListPage(host, userId);
        Intent started = shadowOf(host).getNextStartedActivity();
        return started == null ? null : Robolectric.buildActivity(MessageGroupActivity.class, started).setup().get();
    }
}
