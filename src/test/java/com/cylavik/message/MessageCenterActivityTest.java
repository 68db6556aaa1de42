/*
 * Starts the app's main screen, accepts the agreement if its dialog appears and waits for the home
 * fragment. It then follows the message link and checks the message centre's first page in its
 * guest state. Robolectric records started activities instead of showing them, so each page is
 * built from its recorded intent. The idle helper moves the main looper's clock forward so delayed
 * work runs.
 */
package com.cylavik.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.cylavik.framework.core.views.SuperTitleBar;
import com.cylavik.optimus.adapter.ARouterUtils;
import com.torsavex.cylavik.app.home.MainActivity;
import com.torsavex.cylavik.app.home.OptimizedMainFragment;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    /**
     * After the agreement, "/message/list" (the detail page's message entry) opens the message centre,
     * its list page bound with the included title bar and error view: back arrow and the title shown
     * (the binding writes the title into its action view); a guest has no IM account, so no request is
     * made: loading view shown.
     */
    @Test
    public void messageLinkOpensTheListPageLoadingForAGuest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // Zero runs only the tasks already due, without moving the clock.
        idle(0);
        View agree = main.findViewById(com.oblalor.android.haoche_c.R.id.btn_confirm);
        // The confirm button exists only when the agreement dialog is shown; without it the test
        // goes straight to waiting.
        if (agree != null) {
            agree.performClick();
        }
        // Waits up to 20 s of real time until the container holds the home fragment. Each pass
        // sleeps 50 ms so other threads get time, then runs 100 ms of looper time.
        for (long end = System.nanoTime() + 20_000_000_000L; System.nanoTime() < end
                && !(main.getSupportFragmentManager().findFragmentById(com.oblalor.android.haoche_c.R.id.main_container)
                        instanceof OptimizedMainFragment); ) {
            Thread.sleep(50);
            idle(100);
        }
        // Without this, the check below could read a start made during app launch instead of the
        // message page's.
        while (shadowOf(app).getNextStartedActivity() != null) { } // drop starts made while opening

        ARouterUtils.navigateTo("/message/list");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), started.getComponent().getClassName());
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class, started).setup().get();
        // Two seconds of looper time lets the page's posted and delayed work run before its views
        // are read.
        idle(2000);

        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(page instanceof MessageCenterFragment);
        View title = page.getView().findViewById(R.id.title_layout);
        assertEquals(View.VISIBLE, ((SuperTitleBar) title).getBackBtn().getVisibility());
        TextView action = title.findViewById(R.id.action_view);
        assertEquals(View.VISIBLE, action.getVisibility());
        assertEquals(activity.getString(R.string.message_center_title), action.getText().toString());
        View error = page.getView().findViewById(R.id.error_layout);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.loading_layout).getVisibility());
        assertEquals(View.GONE, page.getView().findViewById(R.id.content_layout).getVisibility());
    }

    /**
     * Advances the paused main looper's clock by ms and runs whatever falls due; it does not sleep
     * in real time.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
