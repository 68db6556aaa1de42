/*
 * Declares the handle that receives activity and permission results, and the setters that attach
 * the listeners it reports to. HandleImpl implements it.
 */
package com.torsavex.awesome.finance.aqvideo.permission;

import android.app.Activity;
import android.content.Intent;

public interface IHandle {

    /**
     * 意图回调
     */
    void onActivityResult(int resultCode, Intent data);

    /**
     * 权限回调
     */
    void onRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults);

    void setResultListener(Listener.ResultListener resultListener);

    void setPermissionListener(Listener.PermissionResultListener resultListener);
}
