/*
 * Drives ToolsShellActivity through ARouter as the app does. open() navigates to the shell route
 * with a url extra, reads back the intent Robolectric recorded, builds the activity from that
 * intent and drains the main looper. The tests then check the hosted fragment, the back key, and
 * the case with no url.
 */
package com.torsavex.beetle.mp.etl.developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolsShellActivityTest {

    /**
     * "/beetle_test_tools/shell" with the url "/beetle_test_tools/deviceInfo" hosts the device-info
     * fragment that route builds; back closes the whole shell.
     */
    @Test
    public void shellHostsTheFragmentItsUrlNames() {
        ToolsShellActivity shell = open("/beetle_test_tools/deviceInfo");
        assertFalse(shell.isFinishing());
        assertTrue(shell.getSupportFragmentManager().findFragmentById(R.id.sub_container) instanceof GetDeviceInfoFragment);

        // A true return means the shell consumed back itself, and isFinishing shows the whole
        // activity is closing.
        assertTrue(shell.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(shell.isFinishing());
    }

    /** With no url there is nothing to host, so the shell closes at once. */
    @Test
    public void shellWithoutUrlCloses() {
        assertTrue(open(null).isFinishing());
    }

    private static ToolsShellActivity open(String url) {
        Application app = RuntimeEnvironment.getApplication();
        // The route is started from the application context, so Robolectric records the intent
        // instead of launching anything, and the next line picks that intent up.
        ARouter.getInstance().build("/beetle_test_tools/shell").withString("url", url).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ToolsShellActivity.class.getName(), started.getComponent().getClassName());
        ToolsShellActivity shell = Robolectric.buildActivity(ToolsShellActivity.class, started).setup().get();
        // Idling runs work posted to the main looper, such as fragment commits, before the caller
        // inspects the shell.
        shadowOf(Looper.getMainLooper()).idle();
        return shell;
    }
}
