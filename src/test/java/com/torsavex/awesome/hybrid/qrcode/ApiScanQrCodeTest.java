/*
 * Drives a camera-only QR scan request through the hybrid bridge on a real container page. The
 * camera permission starts out denied, so execute must first request it. Only the grant result,
 * fed back to the page by hand, starts the scanner. The scanner is then built from the captured
 * intent and backed out of, and the response callback must receive the cancel code and message.
 * Order matters because the shadow application's started-activity queue is read one entry at a
 * time.
 */
package com.torsavex.awesome.hybrid.qrcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.cylavik.h5.Html5NewContainerActivity;
import com.torsavex.awesome.hybrid.webview.expend.WebViewWrapper;
import com.torsavex.awesome.qrcode.scanner.ScanQrCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ApiScanQrCodeTest {

    /** A camera-only scan asks for the camera, opens the scanner once granted; backing out answers "cancel". */
    @Test
    public void cameraIsAskedForBeforeTheScannerOpens() {
        Application app = RuntimeEnvironment.getApplication();
        // Denying first forces execute down the permission-request path instead of opening the
        // scanner directly.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        Html5NewContainerActivity page = Robolectric.buildActivity(Html5NewContainerActivity.class,
                new Intent(app, Html5NewContainerActivity.class).putExtra("url", "https://m.carsite.example/scan")).setup().get();
        ApiScanQrCode api = new ApiScanQrCode(); // as the page's bridge registers it
        // The bridge needs the page's web view wrapper, taken from the page's own layout.
        api.webView = (WebViewWrapper) page.findViewById(com.cylavik.h5.R.id.webview);
        // A one-element array lets the lambda write the answer; it stays null until the callback
        // fires.
        String[] answer = new String[1];
        api.setResponseCallback(response -> answer[0] = response.code + " " + response.msg);
        api.checkParams("{\"onlyFromCamera\":true}");

        api.execute(page);
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        // The grant result below must echo this request code.
        assertEquals(10000, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        // Robolectric records the permission dialog as a started activity with this action;
        // consuming it here leaves only later starts for the next poll.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedActivity()); // no scanner yet

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric does not deliver permission results itself, so the same code and permissions
        // are passed back by hand with a granted result.
        page.onRequestPermissionsResult(10000, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent scan = shadowOf(app).getNextStartedActivity();
        assertEquals(ScanQrCodeActivity.class.getName(), scan.getComponent().getClassName());
        Robolectric.buildActivity(ScanQrCodeActivity.class, scan).setup().get().onBackPressed();
        // The callback joins code and message with a space, giving "-1000 cancel" for a backed-out
        // scanner.
        assertEquals("-1000 cancel", answer[0]);
    }
}
