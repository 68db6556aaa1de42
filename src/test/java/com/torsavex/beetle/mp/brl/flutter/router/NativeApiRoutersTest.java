/*
 * Drives native API routes through two entry points: the Flutter jsbridge method channel via
 * JsBridgeRootUtil, and the router service's openWithCallback, which is how Flutter's router
 * channel calls them. Both paths write into the shared reply array. The flutter result object puts
 * a success payload in slot 0 and an error code in slot 1, and call's callback puts the router
 * reply in slot 0. Dialogs and started activities are inspected through Robolectric shadows only
 * after the main looper is idled. Each overlay test starts without the permission, as its first
 * prompt shows.
 */
package com.torsavex.beetle.mp.brl.flutter.router;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.brl.flutter.util.JsBridgeRootUtil;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class NativeApiRoutersTest {
    /**
     * Source of the expected version name and screen width, so the device-info test follows
     * whatever the test manifest and display define.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * setup() takes the activity through resume, so it can host the permission dialog and its
     * shadow records the settings activity it starts.
     */
    private final Activity page = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Slot 0 holds the last success or router reply and slot 1 the last error code; a later call
     * overwrites, but never clears, the other slot.
     */
    private final Object[] reply = new Object[2];

    /** Flutter's getDeviceInfo answers this device (Android, app version, screen width, online env); an unmapped name gets 404. */
    @Test
    public void flutterDeviceInfoAnswersThisDevice() throws Exception {
        // The handler name travels in the argument map; the answer comes back as a JSON string
        // whose "data" object carries the device fields.
        JsBridgeRootUtil.Companion.handleMethodCall(new MethodCall("jsbridge", Collections.singletonMap("handlerName", "getDeviceInfo")), flutter);
        JSONObject data = JSON.parseObject((String) reply[0]).getJSONObject("data");
        assertEquals("Android", data.getString("system"));
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName, data.getString("appVersion"));
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, (int) data.getInteger("screenWidth"));
        assertEquals("online", data.getString("env"));
        // An unmapped handler goes to error rather than success, so its code lands in reply[1],
        // while reply[0] still holds the device-info answer.
        JsBridgeRootUtil.Companion.handleMethodCall(new MethodCall("jsbridge", Collections.singletonMap("handlerName", "nope")), flutter);
        assertEquals("404", reply[1]);
    }

    /** Without the overlay permission checkFloatPermission asks for it and 取消 answers status 0; with it, status 1. */
    @Test
    public void floatPermissionIsAskedForWhenMissing() {
        call("cylavik://router/nativeApi/checkFloatPermission");
        // The prompt is the latest dialog; searching its decor view by text finds the message and
        // button whatever their layout.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, "请打开悬浮窗权限", View.FIND_VIEWS_WITH_TEXT);
        // Both texts append to the same list, so index 0 is the message and index 1 the cancel
        // button, provided each text matches exactly one view.
        root.findViewsWithText(found, "取消", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.get(0).isShown());
        found.get(1).performClick();
        assertEquals("{\"status\":\"0\"}", reply[0]);
        // With the permission granted, the second call answers status 1 straight away, with no
        // dialog in between.
        ShadowSettings.setCanDrawOverlays(true);
        call("cylavik://router/nativeApi/checkFloatPermission");
        assertEquals("{\"status\":\"1\"}", reply[0]);
    }

    /** Without the overlay permission, 确认 in the prompt opens the overlay settings and answers status 0. */
    @Test
    public void floatPermissionConfirmOpensTheSettings() {
        call("cylavik://router/nativeApi/checkFloatPermission");
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "确认", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // The confirm button starts the overlay-settings activity from page, which the activity
        // shadow records as its next started intent.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(page).getNextStartedActivity().getAction());
        assertEquals("{\"status\":\"0\"}", reply[0]);
    }

    /** "/openLiveCar/ifIdle" answers that no live window shows and no wait runs: rtcWindowShow "0", no clue or store. */
    @Test
    public void noLiveWindowIsReportedIdle() {
        call("cylavik://router/openLiveCar/ifIdle");
        // JSONObject equality compares entries, so the reply must be a map with exactly these four
        // keys: node as the number 0, the other three as strings.
        assertEquals(JSON.parseObject("{\"rtcWindowShow\":\"0\",\"clueId\":\"\",\"storeId\":\"\",\"node\":0}"), reply[0]);
    }

    private final MethodChannel.Result flutter = new MethodChannel.Result() {
        public void success(Object result) { reply[0] = result; }
        public void error(String code, String msg, Object details) { reply[1] = code; }
        public void notImplemented() { }
    };

    /** Calls a router link with a reply callback, as Flutter's router channel does. */
    private void call(String link) {
        // An empty string and a null bundle are passed besides the link; idling the main looper
        // runs anything the route posts before the assertions read reply.
        Common.getService(IRouterService.class).openWithCallback(page, link, "", null, result -> reply[0] = result);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
