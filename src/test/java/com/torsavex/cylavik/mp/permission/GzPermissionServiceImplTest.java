/*
 * Drives a real web page under Robolectric to check the camera-or-album chooser that a file input
 * produces. The router's hidden static context is first reset to this run's Application. The H5
 * manager then starts the page, and the intent it queued is built into a live activity.
 * Permissions are granted before the chooser is asked for, and the main looper is drained after
 * each step so posted work lands before the dialog is read.
 */
package com.torsavex.cylavik.mp.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;

import com.cylavik.h5.Html5Activity;
import com.cylavik.h5.R;
import com.oblalor.android.haoche_c.ui.html5.Html5Manager;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GzPermissionServiceImplTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A web page's file input asks the older permission service (galaxy) for storage and camera:
     * with both held, the page offers its chooser (camera or album).
     */
    @Test
    public void webPageFileInputAsksForStorageAndCameraThenOffersTheChooser() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        // With this reset, the manager's started intent is recorded on this run's Application,
        // which is where the next line reads it back.
        context.set(null, app); // ARouter keeps the first test's Application; the manager navigates without one
        assertTrue(Html5Manager.startH5Activity(app, "Sell", "https://m.carsite.example/sell/photos", ""));
        Html5Activity page = Robolectric.buildActivity(Html5Activity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Both permissions are granted up front, so the permission service finds them held and
        // moves on to the chooser without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        WebView web = page.findViewById(R.id.webview);
        // A true result means the chrome client took the request; the callback ignores any chosen
        // URIs, because only the dialog is checked.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> { }, null));
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog chooser = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        ListView items = chooser.getListView();
        // Exactly two entries, camera first and album second, so an added, dropped or reordered
        // option fails.
        assertEquals(2, items.getAdapter().getCount());
        assertEquals("相机", items.getAdapter().getItem(0));
        assertEquals("相册", items.getAdapter().getItem(1));
    }
}
