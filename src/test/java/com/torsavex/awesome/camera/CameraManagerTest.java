package com.torsavex.awesome.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.torsavex.awesome.camera.view.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CameraManagerTest {

    /**
     * CameraManager.openCamera (the OCR service's call) asks for camera and storage: a denial only toasts
     * "…权限被拒绝…"; once granted the camera page opens with the caller's title.
     */
    @Test
    public void cameraPageOpensOnlyOnceGranted() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CameraManager.getInstance().openCamera(caller, 1, true, "拍身份证");
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        android.app.Fragment asker = caller.getFragmentManager().findFragmentByTag("ActivityResultPermissionUtilsResult");
        asker.onRequestPermissionsResult(101, asked, new int[] {-1, 0, 0});
        assertEquals("android.permission.CAMERA权限被拒绝，请授予方可正常使用", ShadowToast.getTextOfLatestToast());
        asker.onRequestPermissionsResult(101, asked, new int[] {0, 0, 0});
        Intent opened = shadowOf(caller).getNextStartedActivity();
        while (!CameraActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(caller).getNextStartedActivity();
        }
        assertEquals("拍身份证", opened.getStringExtra("title"));
    }

    /** A picker set up without the album still asks for camera and storage before the camera page opens. */
    @Test
    public void hiddenAlbumStillAsksForPermissions() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CameraManager.getInstance().init(caller, new GZPhotoConfig.Builder().setShowAlbum(false).build());
        CameraManager.getInstance().openCamera(caller, 1, true, "拍身份证");
        assertNotNull(caller.getFragmentManager().findFragmentByTag("ActivityResultPermissionUtilsResult"));
    }
}
