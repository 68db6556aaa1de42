/*
 * Callbacks for an activity result, with its data or a cancel, and for a granted or denied
 * permission request.
 */
package tech.cylavik.com.custom_camera.utils.permission;

import android.content.Intent;

public interface Listener {

    interface ResultListener {

        void onResult(Intent data);

        void onCancel();

    }

    interface PermissionResultListener {

        void permissionGranted();

         void permissionDenied(String permission, boolean isNeverShow);

    }

}
