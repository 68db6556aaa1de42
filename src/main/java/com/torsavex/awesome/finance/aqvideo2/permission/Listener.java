/*
 * Groups two callback types: one for an activity result's success or failure, one for a permission
 * denial or full grant.
 */
package com.torsavex.awesome.finance.aqvideo2.permission;

import android.content.Intent;

public interface Listener {

    interface ResultListener {
        void onSuccess(Intent data);

        void onFail();
    }


    interface PermissionResultListener {
        void onDenied(String permission, boolean shouldShowRequestPermissionRationale);

        void onGranted();
    }
}
