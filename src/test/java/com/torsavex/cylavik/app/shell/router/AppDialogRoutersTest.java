package com.torsavex.cylavik.app.shell.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.beetle.mp.bsal.api.ICopyPasswordService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.UserService;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppDialogRoutersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    {
        app.registerActivityLifecycleCallbacks(Common.getInstance()); // Common follows the first test's Application
    }
    private final FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final List<Object> replies = new ArrayList<>();

    /** "/app/alert" shows its title and message with the default "确定" button; without a msg nothing shows. */
    @Test
    public void alertShowsTheMessage() {
        assertNull(call("/app/alert?title=t"));
        assertEquals(Arrays.asList("t", "m", "确定"), texts(call("/app/alert?title=t&msg=m"), null));
    }

    /** "/app/confirm" shows msg, confirmText and "取消"; confirming opens confirmUrl (here a dial link). */
    @Test
    public void confirmOpensTheConfirmUrl() throws Exception {
        Dialog dialog = call("/app/confirm?msg=m&confirmText=ok&confirmUrl=cylavik%3A%2F%2Fopenapi%2FcallPhone%3Ftype%3D1%26phone_number%3D4001");
        assertEquals(Arrays.asList("m", "ok", "取消"), texts(dialog, "ok"));
        assertEquals("tel:4001", next().getDataString());
    }

    /** With the clipboard off, "/app/sharePassword" and "/app/copyPassword" ask to turn it on; "开启" does. */
    @Test
    public void passwordRoutersAskForTheClipboard() {
        ICopyPasswordService clipboard = Common.getService(ICopyPasswordService.class);
        clipboard.setClipboardEnabled(false);
        List<String> ask = Arrays.asList("粘贴功能权限未开启，是否开启读取复制口令？", "开启", "取消");
        assertEquals(ask, texts(call("/app/sharePassword?scene=live"), null));
        assertEquals(ask, texts(call("/app/copyPassword?scene=live"), "开启"));
        assertTrue(clipboard.hasClipboardPermission());
    }

    /** "/app/copyGuid" copies user id, guid and did and answers true; with the clipboard off it does neither. */
    @Test
    public void copyGuidFillsTheClipboard() {
        Common.getService(ICopyPasswordService.class).setClipboardEnabled(false);
        call("/app/copyGuid");
        assertEquals(Arrays.asList(), replies);
        assertFalse(app.getSystemService(ClipboardManager.class).hasPrimaryClip());
        Common.getService(ICopyPasswordService.class).setClipboardEnabled(true);
        call("/app/copyGuid");
        assertEquals(Arrays.asList(true), replies);
        assertEquals("NewUserId：\nguid：" + DeviceInfoManager.getInstance().getDeviceId() + "\ndid：" + Common.getService(UserService.class).getDid(),
                app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** "/appshell/invitePushPopup" invites to turn notifications on, titled by its scene, only while they are off. */
    @Test
    public void invitePopupShowsOnlyWhileNotificationsAreOff() {
        assertNull(call("/appshell/invitePushPopup?page=1&scene=s"));
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        assertEquals("s", texts(call("/appshell/invitePushPopup?page=1&scene=s"), null).get(0));
    }

    /** "/appshell/requestLocationPermission" with accuracy=full asks for fine and coarse location. */
    @Test
    public void locationPermissionIsRequested() throws Exception {
        call("/appshell/requestLocationPermission?accuracy=full");
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                Arrays.asList(next().getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
    }

    /** "/app/openPageByAbConfig" opens the caller's defaultUrl (here a dial link) for a scene with no AB page. */
    @Test
    public void abConfigFallsBackToTheDefaultUrl() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("defaultUrl", "cylavik://openapi/callPhone?type=1&phone_number=4001");
        Common.getService(OpenAPIService.class).openPageForResult(page, "cylavik://router/app/openPageByAbConfig?scene=none", "", extras, "", "", replies::add);
        assertEquals("tel:4001", next().getDataString());
    }

    /** "/app/openShareDialog" shows the share sheet for its base64 shareData (none without it), labelled with its targets; the sheet's close takes it away. */
    @Test
    public void shareDataOpensTheShareSheet() {
        ViewGroup content = page.findViewById(android.R.id.content);
        call("/app/openShareDialog?title=t");
        assertEquals(0, content.getChildCount());
        String data = "{\"title\":\"t\",\"desc\":\"d\",\"link\":\"https://x.example/l\",\"dialogType\":1002}";
        call("/app/openShareDialog?shareData=" + Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.NO_PADDING));
        View close = content.findViewById(com.torsavex.beetle.mp.bsl.socialize.R.id.share_close);
        assertTrue(close.isShown() && content.findViewById(com.torsavex.beetle.mp.bsl.socialize.R.id.ll_share_link).isShown());
        List<String> shown = new ArrayList<>();
        collect(content, shown, null);
        assertEquals(Arrays.asList("×", "微信好友", "微信朋友圈", "复制链接", "取消"), shown);
        close.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, content.getChildCount());
    }

    /** Calls "cylavik://router<path>" from the page as its web bridge does; returns the dialog it shows, if any. */
    private Dialog call(String path) {
        ShadowDialog.reset();
        Common.getService(OpenAPIService.class).openPageForResult(page, "cylavik://router" + path, "", new Bundle(), "", "", replies::add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ShadowDialog.getLatestDialog();
    }

    /** The next page started (the permission request comes from another thread). */
    private Intent next() throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        return started;
    }

    /** The dialog's shown texts, in order; clicks the one equal to click. */
    private static List<String> texts(Dialog dialog, String click) {
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts, click);
        return texts;
    }

    private static void collect(View view, List<String> texts, String click) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
            if (texts.get(texts.size() - 1).equals(click)) view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts, click);
    }
}
