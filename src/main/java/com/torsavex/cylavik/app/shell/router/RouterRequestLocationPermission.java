/*
 * Handles /appshell/requestLocationPermission: ILBSService turns the requested accuracy into a
 * permission list, and IPermissionService requests those permissions from the host activity.
 * ILBSService.initLocation then runs once at least one permission is granted.
 */
package com.torsavex.cylavik.app.shell.router;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ILBSService;
import com.torsavex.beetle.mp.bsal.api.IPermissionService;
import com.torsavex.cylavik.bls.api.OpenAPIService;

import java.util.List;
import java.util.Map;

/**
 * 权限 - 请求定位权限
 */
@Route(path = "/appshell/requestLocationPermission")
public class RouterRequestLocationPermission extends OpenAPIService.GzApiService {

    @Override
    public void handleRoute(final String scheme, final String host, final Map<String, String> params) {
        if (contextRef2 == null) {
            return;
        }
        Context context = contextRef2.get();
        if (context == null) {
            return;
        }

        try {
            // accuracy may be absent; it goes to getLocationParams unchanged, and that call
            // returns the permission array to request.
            String accuracy = params.get("accuracy");
            String[] permissions = Common.getInstance().getService(ILBSService.class).getLocationParams(accuracy);
            // The host context is cast to FragmentActivity; if that cast or any call here throws,
            // the catch below ends the route silently.
            Common.getInstance().getService(IPermissionService.class).requestPermissions((FragmentActivity) context, permissions, new IPermissionService.RequestPermissionListener() {
                @Override
                public void onRequestResult(@NonNull String[] permissions, List<String> allowList,
                                            List<String> forbidList) {

                    // One granted permission is enough to start location, and the context is read
                    // again from contextRef2 when the callback runs.
                    if (!EmptyUtil.isEmptyList(allowList)) {
                        Common.getService(ILBSService.class).initLocation(contextRef2.get());
                    }
                }

                // Denials are ignored, so nothing is retried or shown to the user.
                @Override
                public void onPermissionDenied(@NonNull String[] permissionList, List<String> forbiddenList) {
                }
            }, null);
        } catch (Exception e) {
        }
    }

}
