/*
 * Shows a TopChatNotifyDialog for an empty chat message on a fresh activity. It then feeds the
 * dialog's touch handler a down, move and up sequence directly, and checks that the dialog is
 * still showing.
 */
package com.oblalor.android.im;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class TopChatNotifyDialogTest {

    /** A tap that drifts up by 2 px leaves the notification open. */
    @Test
    public void tapWithSlightUpwardDriftKeepsNotification() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TopChatNotifyDialog dialog = new TopChatNotifyDialog(activity, new ChatMsgEntity(), null);
        dialog.show();
        // Idling the main looper runs any work posted during show before the touches arrive.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View content = dialog.binding.contentLayout;
        long t = SystemClock.uptimeMillis();
        // The gesture goes from y 40 to y 38 at a fixed x of 10, a 2 px move upward with no
        // sideways move, all at one timestamp. The events go straight to onTouch on the content
        // layout, not through view dispatch.
        dialog.onTouch(content, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 40, 0));
        dialog.onTouch(content, MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 38, 0));
        dialog.onTouch(content, MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 38, 0));
        assertTrue(dialog.isShowing());
    }
}
