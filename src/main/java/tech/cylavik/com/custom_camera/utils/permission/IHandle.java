/*
 * Callbacks an activity forwards so that activity results and permission results reach the
 * listeners set on the handler.
 */
package tech.cylavik.com.custom_camera.utils.permission;

import android.app.Activity;
import android.content.Intent;

public interface IHandle {

    void setResultListener(Listener.ResultListener listener);

    void setPermissionResultListener(
            Listener.PermissionResultListener listener);

    void onActivityResultHandle(
            int request, Intent data);

    void onRequestPermissionsResultHandle(Activity activity,
            String[] permissions, int[] grantResults);

}
