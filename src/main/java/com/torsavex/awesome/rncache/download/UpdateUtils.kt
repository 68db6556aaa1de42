/*
 * Forwards package download results to the offline callback in the current cache configuration. If
 * the instance, configuration or callback is null, the call does nothing.
 */
package com.torsavex.awesome.rncache.download

import com.torsavex.awesome.rncache.WVCache
import com.torsavex.awesome.rncache.remote.model.Package

class UpdateUtils {
    companion object {
        fun notifyError(
            code: Int,
            msg: String,
            pkg: Package
        ) {
            WVCache.getInstance()?.config?.offlineCallback?.onError(code, msg, pkg)
        }

        fun notifySuccess(pkg: Package) {
            WVCache.getInstance()?.config?.offlineCallback?.onPackageSuccess(pkg)
        }
    }
}
