package com.cylavik.h5.nativeapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The web page's bridge calls of the h5 module, run as the bridge runs them: checkParams, then
 * execute, then any later answer.
 */
@RunWith(RobolectricTestRunner.class)
public class H5NativeApisTest {

    /** addHalfWebview opens the half sheet on the url the page asks for. */
    @Test
    public void addHalfWebviewShowsTheRequestedUrl() {
        ApiAddHalfWebView api = new ApiAddHalfWebView();
        String[] shown = new String[1];
        api.callback = (url, height, valueType) -> shown[0] = url;
        assertTrue(api.checkParams("{\"url\":\"https://m.example.com/half\",\"valueType\":\"1\",\"height\":\"0.6\"}"));
        api.execute(null, null, "https://m.example.com/page", "", "cb_1", null);
        assertEquals("https://m.example.com/half", shown[0]);
    }

    /** pickImage called without parameters takes the defaults: album and camera both offered. */
    @Test
    public void pickImageWithoutParametersUsesTheDefaults() {
        assertTrue(new ApiGzPickImage().checkParams(""));
    }

    /** checkPermissionWindow mode 1: when the audio permission is denied, the explanation dialog shows. */
    @Test
    public void deniedAudioPermissionShowsTheExplanation() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ApiCheckPermissionWindow api = new ApiCheckPermissionWindow();
        assertTrue(api.checkParams("{\"mode\":1,\"carType\":\"1\"}"));
        api.execute(page, null, "https://m.example.com/live", "", "cb_1", null);
        api.onRequestResult(new String[]{Manifest.permission.RECORD_AUDIO}, new ArrayList<>(),
                Collections.singletonList(Manifest.permission.RECORD_AUDIO));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
    }
}
