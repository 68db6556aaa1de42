package com.torsavex.awesome.growing.partner.listener;

/**
 * <p>| PermissionListener | </p>
 *
 * 权限请求回调
 */
public interface PermissionListener {

    /**
     * Called when the requested permission is granted.
     */
    void onPermissionGranted();

    /**
     * Called when the request is refused.
     */
    void onPermissionDenied();
}
