package com.torsavex.awesome.permission.runtime;

import android.os.Build;

import com.torsavex.awesome.permission.source.Source;

/**
 * Entry of a runtime permission request: from Android 6.0 the permissions are requested through
 * the host, below it they are only checked, since they are granted at install.
 */
public class Runtime implements RuntimeOption {

    private final Source source;

    public Runtime(Source source) {
        this.source = source;
    }

    @Override
    public PermissionRequest permission(String... permissions) {
        BaseRequest request = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? new MRequest(source) : new LRequest(source);
        return request.permission(permissions);
    }
}
