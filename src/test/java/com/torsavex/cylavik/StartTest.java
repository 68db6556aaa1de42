package com.torsavex.cylavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bls.api.OpenAPIService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The manifest's launcher resolves to the main screen, with the app's own label. */
    @Test
    public void launcherResolvesToTheMainScreenWithTheAppsLabel() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.oblalor.android.haoche_c", app.getPackageName());
        assertEquals(app.getString(com.oblalor.android.haoche_c.R.string.app_name),
                app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals("com.torsavex.cylavik.app.home.MainActivity", launch.getComponent().getClassName());
    }

    /**
     * The app's own Application starts: its onCreate runs through, registers the services that
     * the screens ask for, and initializes Fresco.
     */
    @Test
    public void appStartsAndRegistersItsServices() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof HaoCheApplicationLike);
        assertNotNull(Common.getService(OpenAPIService.class));
        assertTrue(Fresco.hasBeenInitialized());
    }
}
