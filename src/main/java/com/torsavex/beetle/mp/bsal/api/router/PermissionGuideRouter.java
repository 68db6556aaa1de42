/*
 * Route paths for the permission guide, one for the fragment and one for the activity;
 * construction always throws.
 */
package com.torsavex.beetle.mp.bsal.api.router;

public class PermissionGuideRouter implements IRouter {
    public static final String PATH_FRAGMENT_PERMISSION = "/mp_cbl/permissionGuide";
    public static final String PATH_ACTIVITY_PERMISSION = "/mp_cbl/permissionActivity";
    private PermissionGuideRouter() {
        throw new UnsupportedOperationException("No instance");
    }
}
