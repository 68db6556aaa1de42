/*
 * Shows a GroupCarDialog over a plain FragmentActivity and dismisses it after the activity has
 * begun finishing. It then checks that the dialog is no longer showing and is not registered with
 * the default EventBus.
 */
package com.torsavex.cylavik.bl.content.feed.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupCarDialogTest {

    /** The group dialog closed while its page is finishing goes away and leaves the event bus. */
    @Test
    public void dismissWhileThePageFinishesClosesTheDialog() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GroupCarDialog dialog = new GroupCarDialog(page, null, 0);
        dialog.show();
        assertTrue(dialog.isShowing());

        // finish is called before dismiss, so the dismissal runs while the page is finishing.
        page.finish();
        dialog.dismiss();

        assertFalse(dialog.isShowing());
        assertFalse(EventBus.getDefault().isRegistered(dialog));
    }
}
