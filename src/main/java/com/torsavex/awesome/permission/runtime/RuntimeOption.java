package com.torsavex.awesome.permission.runtime;

/**
 * Entry point that begins a request from one or more permission names.
 */
public interface RuntimeOption {

    PermissionRequest permission(String... permissions);

    /**
     * Requests the permissions the models name; results come back as models.
     */
    ModelPermissionRequest permission(PermissionModel... models);
}
