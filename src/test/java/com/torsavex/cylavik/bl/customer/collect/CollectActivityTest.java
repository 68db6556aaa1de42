/*
 * Opens the favourites page through its ARouter path and checks how it behaves offline. The shadow
 * ConnectivityManager has its active network set to null to go offline, then gets the saved
 * network back before retry. Navigation only records the start intent on the shadow application;
 * Robolectric then builds the activity from that intent. The paused main looper's clock is
 * advanced by hand to step across the page's 12-second limit.
 */
package com.torsavex.cylavik.bl.customer.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    /**
     * The favourites page loads the collection web page; offline it shows the error view at once; retry,
     * once online, shows the page again, and the error view returns when it is not ready within 12 s.
     */
    @Test
    public void offlineErrorThenRetryAndTheTwelveSecondTimeout() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager net = app.getSystemService(ConnectivityManager.class);
        // Kept so the same network can be put back before retry.
        NetworkInfo online = net.getActiveNetworkInfo();
        // A null active network is how the shadow reports being offline.
        shadowOf(net).setActiveNetworkInfo(null);
        ARouter.getInstance().build("/collect/favorites").navigation(app);
        FragmentActivity activity = Robolectric.buildActivity(CollectActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Runs the work the page posted during setup, such as loading the URL and showing the
        // error view.
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = activity.findViewById(R.id.webview);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("/collection?hideTitlebar=1"));
        View error = activity.findViewById(R.id.error_layout);
        assertEquals(View.VISIBLE, error.getVisibility());

        // Back online before the tap, so the retry takes the online path.
        shadowOf(net).setActiveNetworkInfo(online);
        error.findViewById(R.id.refresh_button).performClick();
        // At 11 seconds after the retry, the page is still inside its 12-second limit, so the
        // error view stays gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(View.GONE, error.getVisibility());
        // One more second reaches 12 seconds; the page never reported ready, so the error view is
        // shown again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, error.getVisibility());
    }
}
