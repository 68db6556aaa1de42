/*
 * Starts a forced-update download listener on a bare activity with fresh update info and checks
 * the dialog that it shows.
 */
package com.torsavex.beetle.mp.aol.update.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

import com.torsavex.beetle.mp.aol.update.R;
import com.torsavex.beetle.mp.bsal.api.IAppUpdateService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ApkV2DownloadListenerForceTest {

    /** A forced update whose info gives no file size still shows its progress dialog, at 0%. */
    @Test
    public void aForcedUpdateWithoutAFileSizeShowsItsProgress() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A new UpdateInfo has its fields unset, which is the case where no file size is given.
        IAppUpdateService.UpdateInfo info = new IAppUpdateService.UpdateInfo();
        // taskStart is called with null for the task. The dialog it shows is the latest one that
        // ShadowDialog recorded.
        new ApkV2DownloadListenerForce(activity, info).taskStart(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NewUpdateForceV2Dialog && dialog.isShowing());
        assertEquals(0, ((ProgressBar) dialog.findViewById(R.id.pb_progress_bar)).getProgress());
    }
}
