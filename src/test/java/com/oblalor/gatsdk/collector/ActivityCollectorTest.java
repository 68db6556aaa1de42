/*
 * Checks that ActivityCollector, once told an activity has started, writes a saved bitmap under
 * that activity's cache directory.
 */
package com.oblalor.gatsdk.collector;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityCollectorTest {

    /** The screenshot copy is written inside the app's own folder, not to shared storage. */
    @Test
    public void screenshotCopyStaysInTheAppsOwnFolder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity is reported as started before the save, and the expected file is looked for
        // under this activity's cache directory.
        ActivityCollector.whenActivityStart(activity);

        // A 1 by 1 bitmap is enough because only the file's existence is checked, not its
        // contents.
        ActivityCollector.saveBitmap("pic1.png", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));

        assertTrue(new File(activity.getCacheDir(), "pic1.png").exists());
    }
}
