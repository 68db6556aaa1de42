package tech.cylavik.com.message_center.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tech.cylavik.com.message_center.MessageCenterManager;
import tech.cylavik.com.message_center.R;

@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    /**
     * The manager opens a group's messages by the group's title; offline, the group lookup shows
     * the error view and asks to check the network; back closes the page. Without a title no
     * lookup is tried, and the page says the title is needed.
     */
    @Test
    public void offlineLookupFailsAndATitleIsNeeded() {
        MessageListActivity page = open("系统消息");
        assertEquals(View.VISIBLE, page.findViewById(R.id.error_layout).getVisibility());
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.ll_back).performClick();
        assertTrue(page.isFinishing());

        open(null);
        assertEquals("group_title不能为空", ShadowToast.getTextOfLatestToast());
    }

    private static MessageListActivity open(String title) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(host.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MessageCenterManager.getInstance().init("12");
        MessageCenterManager.getInstance().openMessageDetailListPage(host, "user1", title);
        return Robolectric.buildActivity(MessageListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }
}
