/*
 * In StandardChecker, check needs every listed permission, checkGroup at least one member of the
 * group.
 */
package com.torsavex.awesome.permission.checker;

import android.content.Context;

import com.torsavex.awesome.permission.runtime.Permission;

public interface PermissionChecker {
    boolean check(Context context, String... permissions);

    boolean checkGroup(Context context, Permission.PermissionGroup permissionGroup);
}
