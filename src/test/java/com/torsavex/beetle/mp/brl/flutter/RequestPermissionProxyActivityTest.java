/*
 * Feeds a permission method call to the Flutter permission plugin and builds the proxy page from
 * the intent it started. It then advances the main looper clock and reads the answer given to the
 * MethodChannel result.
 */
package com.torsavex.beetle.mp.brl.flutter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.torsavex.beetle.mp.brl.flutter.plugin.GZPermissionPlugin;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestPermissionProxyActivityTest {

    /**
     * A Flutter page's "/permission/request" opens the proxy page and asks from it once it is in
     * front, 500 ms later; a request naming no permission is answered "-2" (denied).
     */
    @Test
    public void theProxyAsksAndAnEmptyRequestIsDenied() {
        FragmentActivity flutterPage = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StringBuilder answer = new StringBuilder();
        // The args value is empty, so the call names no permission.
        GZPermissionPlugin.Companion.handlePermissionCall(new MethodCall("CHDROUTER_CALL", Collections.singletonMap("args", "")),
                new MethodChannel.Result() {
                    // Both success and error append, so the answer reads either the result or the
                    // error code.
                    public void success(Object result) { answer.append(result); }
                    public void error(String code, String message, Object details) { answer.append(code); }
                    public void notImplemented() { }
                }, 0);
        // setup takes the page through create, start and resume, which brings it to the front.
        Robolectric.buildActivity(RequestPermissionProxyActivity.class, shadowOf(flutterPage).getNextStartedActivity()).setup();
        // idleFor moves Robolectric's paused main-looper clock 500 ms ahead, which runs the
        // delayed request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("-2", answer.toString());
    }
}
