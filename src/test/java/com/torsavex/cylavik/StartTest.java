package com.torsavex.cylavik;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationStartsWithTheAppsResources() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.oblalor.android.haoche_c", app.getPackageName());
        assertEquals(app.getString(com.oblalor.android.haoche_c.R.string.app_name),
                app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString());
    }
}
