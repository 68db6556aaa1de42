package com.oblalor.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.oblalor.android.haoche_c.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    /**
     * The older about page (an android.arch lifecycle owner) opens with its title and the installed
     * version, and its back button closes it.
     */
    @Test
    public void showsTheVersionAndGoesBack() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("关于示例应用", ((TextView) activity.findViewById(R.id.ftv_title_name)).getText().toString());
        assertEquals("V12.1.5.6", ((TextView) activity.findViewById(R.id.tv_version_name)).getText().toString());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
