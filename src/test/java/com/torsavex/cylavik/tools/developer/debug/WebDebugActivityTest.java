/*
 * Checks the web debug page in two ways: opening a typed URL in the H5 container, and using the
 * saved-pages list with its add dialog. Both tests share the app's preference store through the
 * prefs field. The first test reads the last-opened key after routing. The second seeds the
 * saved-list key as JSON before opening the page and reads it back after adding. The helpers open
 * the page, drive the add dialog through its positive button, and read row titles by laying the
 * list out by hand.
 */
package com.torsavex.cylavik.tools.developer.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.h5.Html5NewContainerActivity;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.tools.developer.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WebDebugActivityTest {

    /**
     * The same store the page reads and writes, so values seeded or checked here are the ones the
     * page sees.
     */
    private final SharePreferenceManager prefs = SharePreferenceManager.getInstance(RuntimeEnvironment.getApplication());

    /** The typed URL opens in the H5 container and is kept as the last opened address. */
    @Test
    public void typedUrlOpensTheH5Page() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application; the H5 page is routed without a context
        WebDebugActivity activity = open();
        ((EditText) activity.findViewById(R.id.web_url)).setText("https://m.example.com/car?id=1");
        activity.findViewById(R.id.open_url).performClick();

        Intent started = null; // ARouter runs its interceptors off the main thread
        // Polls up to 100 times, 50 ms apart (about five seconds), draining the looper on each
        // pass, and stops at the first started intent.
        for (int i = 0; i < 100 && started == null; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        // If the loop runs out, started is still null and this line fails with a
        // NullPointerException instead of an assertion message.
        assertEquals(Html5NewContainerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://m.example.com/car?id=1", started.getStringExtra("url"));
        // The last opened address is kept under the sp_key_live_flv key.
        assertEquals("https://m.example.com/car?id=1", prefs.getString("sp_key_live_flv"));
    }

    /**
     * Saved debug pages are listed newest first; the add dialog ignores an empty URL and puts a
     * new page on top of the list while storing it after the older ones.
     */
    @Test
    public void savedPagesListNewestFirstAndAddNeedsAUrl() {
        // Seeded oldest first, a then b, in the stored array that the page shows reversed.
        prefs.putString3("key_web_debug_list", "[{\"title\":\"a\",\"url\":\"https://a.example/\"}," +
                "{\"title\":\"b\",\"url\":\"https://b.example/\"}]");
        WebDebugActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Shown newest first, so the stored order a, b reads as "b|a".
        assertEquals("b|a", rows(list));

        // A title with an empty URL; the dialog is expected to add nothing.
        add(activity, "empty", "");
        assertEquals("b|a", rows(list));
        add(activity, "c", "https://c.example/");
        assertEquals("c|b|a", rows(list));
        // The store keeps insertion order, oldest first, so c's URL comes after a and b even
        // though c tops the list.
        assertTrue(prefs.getString("key_web_debug_list").matches(".*a\\.example.*b\\.example.*c\\.example.*"));
    }

    private static WebDebugActivity open() {
        return Robolectric.buildActivity(WebDebugActivity.class).setup().get();
    }

    private static void add(WebDebugActivity activity, String title, String url) {
        activity.findViewById(R.id.iv_action).performClick();
        // Picks up the dialog that the action icon's click just showed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_title)).setText(title);
        ((EditText) dialog.findViewById(R.id.et_url)).setText(url);
        // The positive button submits the typed title and URL; idling afterwards lets the list
        // update before it is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        // Rows only exist as children once bound, so the list is laid out by hand before its
        // titles are read.
        list.layout(0, 0, 1080, 5000);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Joins the titles with "|", with no separator before the first, giving for example
            // "c|b|a".
            titles.append(i == 0 ? "" : "|").append(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText());
        }
        return titles.toString();
    }
}
