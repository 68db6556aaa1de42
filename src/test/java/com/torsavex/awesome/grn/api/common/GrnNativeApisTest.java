/*
 * Calls CHDNativeApiModule.callNativeAPI with several JS API names and captures the first callback
 * argument as a ReadableMap. Each test gets its module from CHDReactPackage through module().
 * Results are read from the answer's code, where 0 means the call succeeded, and from its nested
 * data map. They are also read from what Robolectric recorded: started intents, shown dialogs and
 * LocalStorage. Tests that show UI or go through callApiChannel first resume their
 * ReactApplicationContext on an activity, so the module has a current page.
 */
package com.torsavex.awesome.grn.api.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.torsavex.awesome.grn.core.channel.CHDNativeApiModule;
import com.torsavex.awesome.grn.core.grnpackage.CHDReactPackage;
import com.torsavex.awesome.grn.widget.GRNNormalActivity;
import com.torsavex.awesome.hybrid.webview.expend.R;
import com.torsavex.awesome.sql.storage.LocalStorage;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/**
 * This registers the JavaMaps shadow for every test in the class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GrnNativeApisTest.JavaMaps.class)
public class GrnNativeApisTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** JS answers are built as Java maps here: the native maps need React Native's native library. */
    @Implements(Arguments.class)
    public static class JavaMaps {
        /**
         * Only createMap is replaced. It returns a JavaOnlyMap, which supports the getInt, getMap
         * and getString calls the assertions make.
         */
        @Implementation
        protected static WritableMap createMap() {
            return new JavaOnlyMap();
        }
    }

    /** JS's createRNView opens the container's RN page on the component and view it names, and answers success. */
    @Test
    public void createRNViewOpensTheContainersPageOnTheNamedView() {
        // A one-element array lets the lambda store the answer. It is read right after
        // callNativeAPI returns, so this test expects the callback to run synchronously.
        ReadableMap[] answer = new ReadableMap[1];
        module().callNativeAPI("createRNView", JavaOnlyMap.of("bundleName", "c2c-rn", "componentName", "Coupon",
                "viewName", "couponView", "paramsStr", "{\"id\":7}"), args -> answer[0] = (ReadableMap) args[0]);
        // The API starts the page through the application, so the application's shadow records the
        // intent.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(GRNNormalActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("c2c-rn", page.getStringExtra("bundleName"));
        assertEquals("Coupon", page.getStringExtra("componentName"));
        assertEquals("couponView", page.getStringExtra("viewName"));
        assertEquals("{\"id\":7}", page.getStringExtra("paramsStr"));
        // Code 0 in the answer marks the call as successful.
        assertEquals(0, answer[0].getInt("code"));
    }

    /**
     * JS's confirm shows the dialog over the RN page: its title, rich content and button texts, the
     * close button when asked for; each button closes it and answers which one was used.
     */
    @Test
    public void confirmShowsTheDialogAndAnswersTheButtonUsed() {
        ReactApplicationContext context = new ReactApplicationContext(app);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // Resuming the host sets the context's current activity, which the confirm dialog needs to
        // show over.
        context.onHostResume(page);
        CHDNativeApiModule module = module(context);
        ReadableMap[] answer = new ReadableMap[1];
        module.callNativeAPI("confirm", JavaOnlyMap.of("title", "Delete?", "content", "plain", "contentRichText", "<b>Sure</b>",
                "confirmText", "Delete", "cancelText", "Keep", "showCloseBtn", true), args -> answer[0] = (ReadableMap) args[0]);
        // getLatestDialog returns the most recently created dialog, which here is the one the
        // confirm call just showed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Delete?", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // Both content and contentRichText are given, and the rich text wins. Its tags are
        // rendered, so the visible text is "Sure", not "<b>Sure</b>".
        assertEquals("Sure", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        assertEquals("Delete", ((TextView) dialog.findViewById(R.id.right_btn)).getText().toString());
        assertEquals("Keep", ((TextView) dialog.findViewById(R.id.left_btn)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.close).getVisibility());
        // The left button carries cancelText, and clicking it is expected to answer cancel true
        // and confirm false.
        dialog.findViewById(R.id.left_btn).performClick();
        assertEquals(false, dialog.isShowing());
        assertEquals(true, answer[0].getMap("data").getBoolean("cancel"));
        assertEquals(false, answer[0].getMap("data").getBoolean("confirm"));

        // The same module is reused, and each call overwrites answer[0] with its own result.
        module.callNativeAPI("confirm", JavaOnlyMap.of("title", "Delete?", "content", "plain", "showCloseBtn", true),
                args -> answer[0] = (ReadableMap) args[0]);
        // The close button is expected to answer close true.
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        assertEquals(true, answer[0].getMap("data").getBoolean("close"));

        // Without rich text the plain content is shown, and showCloseBtn false hides the close
        // button as GONE.
        module.callNativeAPI("confirm", JavaOnlyMap.of("title", "Delete?", "content", "plain", "showCloseBtn", false),
                args -> answer[0] = (ReadableMap) args[0]);
        Dialog plain = ShadowDialog.getLatestDialog();
        assertEquals("plain", ((TextView) plain.findViewById(R.id.message)).getText().toString());
        assertEquals(View.GONE, plain.findViewById(R.id.close).getVisibility());
        plain.findViewById(R.id.right_btn).performClick();
        assertEquals(true, answer[0].getMap("data").getBoolean("confirm"));
    }

    /**
     * JS's reportMonitor sends its record through the monitor upload; no server answers here, so
     * JS hears the upload's failure (-1) inside a successful call.
     */
    @Test
    public void reportMonitorAnswersWithTheUploadsResult() throws Exception {
        // The answer arrives only after the upload attempt ends, so the test waits on a latch.
        CountDownLatch done = new CountDownLatch(1);
        ReadableMap[] answer = new ReadableMap[1];
        // The timestamp is passed as the double 1.7e12, the form in which JS numbers reach Java
        // maps.
        module().callNativeAPI("reportMonitor", JavaOnlyMap.of("record_category", "rn_page", "timestamp", 1.7e12, "page", "coupon"),
                args -> { answer[0] = (ReadableMap) args[0]; done.countDown(); });
        // await's boolean result is ignored; if the 20 s wait runs out, the assertNotNull below
        // fails instead.
        done.await(20, TimeUnit.SECONDS);
        assertNotNull(answer[0]);
        assertEquals(0, answer[0].getInt("code"));
        // The outer code 0 belongs to the bridge call. The nested code -1 and its message come
        // from the failed upload.
        assertEquals(-1, answer[0].getMap("data").getInt("code"));
        assertEquals("上报接口异常", answer[0].getMap("data").getString("msg"));
    }

    /** JS's reportMonitor without a timestamp is sent with the current time and answered like one with it. */
    @Test
    public void reportMonitorWithoutTimestampAnswersWithTheUploadsResult() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        ReadableMap[] answer = new ReadableMap[1];
        module().callNativeAPI("reportMonitor", JavaOnlyMap.of("record_category", "rn_page", "page", "coupon"),
                args -> { answer[0] = (ReadableMap) args[0]; done.countDown(); });
        done.await(20, TimeUnit.SECONDS);
        assertNotNull(answer[0]);
        assertEquals(0, answer[0].getInt("code"));
        assertEquals(-1, answer[0].getMap("data").getInt("code"));
    }

    /** JS's setSharePreferences stores the value it is given under its key. */
    @Test
    public void setSharePreferencesStoresTheValue() {
        ReadableMap[] answer = new ReadableMap[1];
        // The value is a JSON array held as text; it must be stored as that string, not parsed.
        module().callNativeAPI("setSharePreferences", JavaOnlyMap.of("key", "grn-saved", "value", "[\"a\",1]"),
                args -> answer[0] = (ReadableMap) args[0]);
        assertEquals(0, answer[0].getInt("code"));
        // A new LocalStorage on the same application reads what the API wrote, unchanged.
        assertEquals("[\"a\",1]", new LocalStorage(app).getItemValue("grn-saved"));
    }

    /** JS's callApiChannel hands apiParams to the API that apiName names, and that API answers JS. */
    @Test
    public void callApiChannelForwardsToTheNamedApi() {
        ReactApplicationContext context = new ReactApplicationContext(app);
        // callApiChannel forwards to another API, so this context is resumed on an activity first.
        context.onHostResume(Robolectric.buildActivity(Activity.class).setup().get());
        ReadableMap[] answer = new ReadableMap[1];
        module(context).callNativeAPI("callApiChannel", JavaOnlyMap.of("apiName", "getNetworkStatus", "apiParams", new JavaOnlyMap()),
                args -> answer[0] = (ReadableMap) args[0]);
        assertEquals(0, answer[0].getInt("code"));
        // Only the presence of a network type is checked, because its value depends on
        // Robolectric's network state.
        assertNotNull(answer[0].getMap("data").getString("type"));
    }

    /** JS's getNetworkStatus answers even when no page is in front. */
    @Test
    public void getNetworkStatusAnswersWithNoPageInFront() {
        ReadableMap[] answer = new ReadableMap[1];
        // This context is never resumed, so there is no current activity while getNetworkStatus
        // runs.
        module().callNativeAPI("getNetworkStatus", new JavaOnlyMap(), args -> answer[0] = (ReadableMap) args[0]);
        assertEquals(0, answer[0].getInt("code"));
        assertNotNull(answer[0].getMap("data").getString("type"));
    }

    /** JS's makePhoneCall opens the dialer, as a new task, on the number it is given. */
    @Test
    public void makePhoneCallDialsTheNumberGiven() {
        ReadableMap[] answer = new ReadableMap[1];
        // The number is given as a one-element JS array; the dialed URI uses its single entry.
        module().callNativeAPI("makePhoneCall", JavaOnlyMap.of("number", JavaOnlyArray.of("10086")),
                args -> answer[0] = (ReadableMap) args[0]);
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        // Masking tests only the NEW_TASK bit, so other flags may be set as well.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, dial.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals(0, answer[0].getInt("code"));
    }

    private CHDNativeApiModule module() {
        // Each call builds a new ReactApplicationContext, so no host activity is set.
        return module(new ReactApplicationContext(app));
    }

    /**
     * Scans the package's modules and returns the first CHDNativeApiModule; the package is built
     * with null, as the tests need.
     */
    private static CHDNativeApiModule module(ReactApplicationContext context) {
        for (NativeModule module : new CHDReactPackage(null).createNativeModules(context)) {
            if (module instanceof CHDNativeApiModule) {
                return (CHDNativeApiModule) module;
            }
        }
        // Reached only when the package creates no CHDNativeApiModule.
        throw new AssertionError("no API module");
    }
}
