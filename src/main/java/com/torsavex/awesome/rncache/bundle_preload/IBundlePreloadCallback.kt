/*
 * Receives bundles that the preload manager has marked ready for preloading.
 */
package com.torsavex.awesome.rncache.bundle_preload

interface IBundlePreloadCallback {

    /**
     * 已经激活可以进行预下载的包
     */
    fun onBundlesReady(pkgList: List<PreloadBundle>)
}
