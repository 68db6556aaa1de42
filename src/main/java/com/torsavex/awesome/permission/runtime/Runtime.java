package com.torsavex.awesome.permission.runtime;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.torsavex.awesome.permission.source.Source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Entry of a runtime permission request: from Android 6.0 the permissions are requested through
 * the host, below it they are only checked, since they are granted at install.
 */
public class Runtime implements RuntimeOption {

    private final Source source;

    public Runtime(Source source) {
        this.source = source;
    }

    /**
     * The permissions the app's manifest requests; empty when the package info can't be read.
     */
    public static List<String> getRequestedPermissions(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                return new ArrayList<>(Arrays.asList(info.requestedPermissions));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public PermissionRequest permission(String... permissions) {
        BaseRequest request = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? new MRequest(source) : new LRequest(source);
        return request.permission(permissions);
    }

    @Override
    public ModelPermissionRequest permission(PermissionModel... models) {
        String[] names = new String[models == null ? 0 : models.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = models[i] == null ? null : models[i].name;
        }
        return new ModelPermissionRequest(source, permission(names), models);
    }
}
