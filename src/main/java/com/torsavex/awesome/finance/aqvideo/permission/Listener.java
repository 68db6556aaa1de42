/*
 * Groups the two callback types: one for an activity result or its cancellation, and one for all
 * permissions granted or a denied permission.
 */
package com.torsavex.awesome.finance.aqvideo.permission;

import android.content.Intent;

public interface Listener {
    /**
     * 意图回调
     */
    public interface ResultListener {
        void onResult(Intent data);

        void onCancel();
    }


    /**
     * 权限回调
     */
    public interface PermissionResultListener {

        void onGranted();

        void onDenied(String permission, boolean deniedWithNeverAsk);
    }



}
