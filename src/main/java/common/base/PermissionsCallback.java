/*
 * Adapts the generic Callback to a permission request: the request is the array of permission
 * names and the result maps each name to whether it was granted.
 */
package common.base;

import java.util.Map;

public interface PermissionsCallback extends Callback<String[], Map<String, Boolean>> {

    @Override
    default void onSuccess(String[] request, Map<String, Boolean> result) {
        // Forwarding lets implementers override either pair; overriding onSuccess itself bypasses
        // onPermissionResult.
        onPermissionResult(request, result);
    }

    @Override
    default void onFailure(String[] request, int code, String error) {
        onPermissionFailure(request, code, error);
    }

    /**
     * Implementers override onSuccess/onFailure or these two; both default to doing nothing.
     */
    default void onPermissionResult(String[] permissions, Map<String, Boolean> result) {
    }

    default void onPermissionFailure(String[] permissions, int code, String error) {
    }
}
