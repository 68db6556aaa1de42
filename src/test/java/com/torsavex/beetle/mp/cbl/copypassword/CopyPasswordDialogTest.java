/*
 * Checks that a CopyPasswordDialog built with a null model can still be shown over a running
 * activity.
 */
package com.torsavex.beetle.mp.cbl.copypassword;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CopyPasswordDialogTest {

    /** A dialog without a model, which show() and onClick allow, still opens. */
    @Test
    public void dialogWithoutModelOpens() {
        // setup() takes the activity to resumed, so the dialog has a live window to attach to when
        // shown.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CopyPasswordDialog dialog = new CopyPasswordDialog(activity, null);
        dialog.show();
        assertTrue(dialog.isShowing());
    }
}
