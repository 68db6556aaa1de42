package com.torsavex.cylavik.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.cylavik.bl.mc.MsgFragment;
import com.torsavex.cylavik.bl.mc.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    /**
     * A tab link to "/message/page" (no message_center_upgrade bucket) makes the message page as a tab:
     * it has no back arrow.
     */
    @Test
    public void messageTabHasNoBackArrow() {
        ExpandFragment tab = (ExpandFragment) TabManager.createTabFragment("10681", "cylavik://router/message/page");
        assertTrue(tab instanceof MsgFragment);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.setVisibility2(View.VISIBLE); // as the app's BaseActivity does when a fragment resumes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View page = tab.getView();
        assertEquals(View.INVISIBLE, page.findViewById(R.id.iv_back).getVisibility());
    }
}
