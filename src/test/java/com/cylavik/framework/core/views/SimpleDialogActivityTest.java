package com.cylavik.framework.core.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.cylavik.framework.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SimpleDialogActivityTest {

    /**
     * A 203 answer without a message raises the notice as the network layer does: the default
     * text, no title, and "我知道了" closes it; another notice within 60 s of it is dropped.
     */
    @Test
    public void showsTheDefaultNoticeOnceAMinute() {
        Application app = RuntimeEnvironment.getApplication();
        SystemClock.sleep(61_000); // the first notice's minute counts from boot
        SimpleDialogActivity.start("");
        Intent notice = shadowOf(app).getNextStartedActivity();
        SimpleDialogActivity page = Robolectric.buildActivity(SimpleDialogActivity.class, notice).setup().get();
        assertEquals("你的请求已过量,请降低访问频率", ((TextView) page.findViewById(R.id.message)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.title).getVisibility());
        TextView button = page.findViewById(R.id.one_btn);
        assertEquals("我知道了", button.getText().toString());
        button.performClick();
        assertTrue(page.isFinishing());

        SystemClock.sleep(59_000);
        SimpleDialogActivity.start("again");
        assertNull(shadowOf(app).getNextStartedActivity());
        SystemClock.sleep(2_000);
        SimpleDialogActivity.start("again");
        assertEquals("again", shadowOf(app).getNextStartedActivity().getStringExtra(SimpleDialogActivity.KEY_MESSAGE));
    }
}
