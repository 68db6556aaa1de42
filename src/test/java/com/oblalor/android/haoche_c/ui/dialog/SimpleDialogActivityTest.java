package com.oblalor.android.haoche_c.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SimpleDialogActivityTest {

    /**
     * The "too many requests" dialog colours its message from the oldest registry's context, which
     * the start now sets up; it shows the message, and its button closes it.
     */
    @Test
    public void showsTheMessageAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleDialogActivity.class)
                .putExtra(SimpleDialogActivity.KEY_MESSAGE, "slow down");
        SimpleDialogActivity activity = Robolectric.buildActivity(SimpleDialogActivity.class, intent).setup().get();
        assertEquals("slow down", ((TextView) activity.findViewById(R.id.message)).getText().toString());
        TextView button = activity.findViewById(R.id.one_btn);
        assertEquals(activity.getString(R.string.btn_common_know), button.getText().toString());
        button.performClick();
        assertTrue(activity.isFinishing());
    }
}
