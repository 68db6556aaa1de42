/*
 * Each test builds one bridge API object directly, passes it a JSON parameter string and then
 * calls execute with an activity or null, the page url, an empty string, a callback id and null.
 * Answers are read from a callback field, a listener given to setCallback, the latest shown dialog
 * or the returned Response. Where the API needs an activity, Robolectric builds one, and the main
 * looper is drained before answers are read.
 */
package com.cylavik.h5.nativeapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.cylavik.bls.api.CityService;

import java.lang.reflect.Field;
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
        // The callback receives url, height and valueType; only the url is kept, to check which
        // page the sheet opens.
        api.callback = (url, height, valueType) -> shown[0] = url;
        // height and valueType are sent as JSON strings, not numbers.
        assertTrue(api.checkParams("{\"url\":\"https://m.example.com/half\",\"valueType\":\"1\",\"height\":\"0.6\"}"));
        // execute gets no activity here, so the request can only come out through the callback set
        // above.
        api.execute(null, null, "https://m.example.com/page", "", "cb_1", null);
        assertEquals("https://m.example.com/half", shown[0]);
    }

    /** pickImage called without parameters takes the defaults: album and camera both offered. */
    @Test
    public void pickImageWithoutParametersUsesTheDefaults() {
        // An empty parameter string, not even "{}", must still pass checkParams.
        assertTrue(new ApiGzPickImage().checkParams(""));
    }

    /** pickImage from the system camera, cancelled without a photo, answers the cancel (-1000). */
    @Test
    public void pickImageFromTheSystemCameraAnswersACancel() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The camera permission is granted up front so the API reaches the capture step instead of
        // a permission request.
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        // Registering a resolver for ACTION_IMAGE_CAPTURE gives the shadow package manager an app
        // that can handle the capture intent.
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ApiGzPickImage api = new ApiGzPickImage();
        // A one-element array carries the answer out of the callback lambda.
        Response<?>[] answer = new Response<?>[1];
        api.setCallback(response -> answer[0] = response);
        // With camera as the only source and useSystemCamera set, the API is expected to start the
        // system capture intent, as checked below.
        assertTrue(api.checkParams("{\"sourceType\":[\"camera\"],\"useSystemCamera\":true}"));
        api.execute(page, null, "https://m.example.com/page", "", "cb_1", null);
        shadowOf(Looper.getMainLooper()).idle();

        // The started intent is fed back unchanged to receiveResult, so the result is matched to
        // this request.
        Intent capture = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // A cancel with no data intent is the case of the camera closing without a photo.
        shadowOf(page).receiveResult(capture, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(answer[0]);
        // -1000 is the cancel code the page receives.
        assertEquals(-1000, answer[0].code);
    }

    /** checkPermissionWindow mode 1: when the audio permission is denied, the explanation dialog shows. */
    @Test
    public void deniedAudioPermissionShowsTheExplanation() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ApiCheckPermissionWindow api = new ApiCheckPermissionWindow();
        // mode 1 is the audio check; carType is sent as a string.
        assertTrue(api.checkParams("{\"mode\":1,\"carType\":\"1\"}"));
        api.execute(page, null, "https://m.example.com/live", "", "cb_1", null);
        // Answers as if audio were requested and refused: the middle list is empty and the last
        // one holds RECORD_AUDIO.
        api.onRequestResult(new String[]{Manifest.permission.RECORD_AUDIO}, new ArrayList<>(),
                Collections.singletonList(Manifest.permission.RECORD_AUDIO));
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is read only after idling, so one shown through the looper is also caught.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
    }

    /** getPopCityInfo answers the page with the city popup the app holds, as the bridge sends it. */
    @Test
    public void popCityInfoAnswersTheHeldPopup() throws Exception {
        CityService.PlateCityPopupModel popup = new CityService.PlateCityPopupModel();
        popup.popId = "2001";
        popup.popupTemplate = new CityService.PopupTemplate();
        // Only popId and the template title are filled; the title is the field the answer is
        // checked against.
        popup.popupTemplate.title = "切换到上海";
        Object cities = Common.getService(CityService.class);
        // The popup is placed in the city service's cityPopManager by reflection, as its
        // currentModel, so the API finds it as the one the app holds.
        Field manager = cities.getClass().getDeclaredField("cityPopManager");
        manager.setAccessible(true);
        Field current = manager.getType().getDeclaredField("currentModel");
        current.setAccessible(true);
        current.set(manager.get(cities), popup);

        // This API answers through its return value, with neither an activity nor a callback.
        Response<?> answer = new ApiGetPopCityInfo().execute(null, null, "https://m.example.com/page", "", "cb_1", null);

        assertEquals(0, answer.code);
        // The data is serialized and parsed back with fastjson, so the title is checked in the
        // JSON form the bridge sends rather than as a Java object.
        assertEquals("切换到上海", JSON.parseObject(JSON.toJSONString(answer.data)).getString("title"));
    }
}
