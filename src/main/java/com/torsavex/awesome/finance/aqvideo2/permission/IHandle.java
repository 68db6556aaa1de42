/*
 * Contract for turning activity results and permission results into calls on listeners installed
 * through the two setters.
 */
package com.torsavex.awesome.finance.aqvideo2.permission;

import android.app.Activity;
import android.content.Intent;

public interface IHandle {

    void handleActivityResult(int resultCode, Intent data);

    void handlePermissionResult(Activity activity, String[] permissions, int[] grantResults);

    void setResultListener(Listener.ResultListener resultListener);

    void setPermissionListener(Listener.PermissionResultListener permissionListener);
}
