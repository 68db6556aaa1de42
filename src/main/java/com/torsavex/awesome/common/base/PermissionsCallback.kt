/*
 * Callback typed to permission name arrays and permission-to-Boolean maps, plus a
 * missing-permissions hook.
 */
package com.torsavex.awesome.common.base

interface PermissionsCallback : Callback<Array<String>, Map<String, Boolean>> {
    object Status {
        const val ERROR_CODE_DEFAULT = 0
    }

    fun onLackPermissions(requestPermissions: Array<String>, lackPermissions: Map<String, Boolean>)
}
