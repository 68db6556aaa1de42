package com.oblalor.android.haoche_c.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SimpleDialogActivityTest {

    /**
     * The "too many requests" dialog starts through the oldest registry's context, which the start
     * now sets up; a second start within a minute is dropped; the dialog shows the message and its
     * button closes it.
     */
    @Test
    public void startsOnceAMinuteAndShowsTheMessage() {
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        SimpleDialogActivity.start("slow down");
        SimpleDialogActivity.start("again");

        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("slow down", intent.getStringExtra(SimpleDialogActivity.KEY_MESSAGE));
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        SimpleDialogActivity activity = Robolectric.buildActivity(SimpleDialogActivity.class, intent).setup().get();
        assertEquals("slow down", ((TextView) activity.findViewById(R.id.message)).getText().toString());
        TextView button = activity.findViewById(R.id.one_btn);
        assertEquals(activity.getString(R.string.btn_common_know), button.getText().toString());
        button.performClick();
        assertTrue(activity.isFinishing());
    }
}
