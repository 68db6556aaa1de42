/*
 * Keeps an in-memory record of bundles, keyed by bundle name, and tells the configured preload
 * callback when each bundle may be preloaded. addPackages seeds the record from a package list and
 * dispatches at once the bundles whose package fails both validity checks. markPackageCanPreload
 * later dispatches the remaining bundles of one package. The shared hasNotify flag keeps a bundle
 * from being dispatched twice, since entries are never removed here.
 */
package com.torsavex.awesome.rncache.bundle_preload

import com.torsavex.awesome.rncache.PackageManager
import com.torsavex.awesome.rncache.WVCache
import com.torsavex.awesome.rncache.remote.model.Package
import com.torsavex.awesome.rncache.utils.WvCacheLog
import kotlin.jvm.JvmStatic

/**
 * Preload Manager
 *
 * Bundle预下载 管理类
 *
 * 通过[BundlePreloadManager.markPackageCanPreload]通知可以下载
 *
 */
object BundlePreloadManager {

    /**
     * 等待下载的数据 Bundle Map
     */
    private var preloadBundles: MutableMap<String, PreloadBundle> = mutableMapOf()

    /**
     * Runs only while the record is empty, so once any bundle has been recorded, later calls
     * return without effect.
     */
    @JvmStatic
    fun addPackages(packages: List<Package?>?) {
        if (packages.isNullOrEmpty() || preloadBundles.isNotEmpty()) {
            return
        }

        // Without a configured preload callback, nothing is recorded or dispatched.
        WVCache.getInstance().config?.preloadCallback ?: return

        val waitPreloadBundles = mutableListOf<PreloadBundle>()
        val rnBundleDataMap = PackageManager.getBundleModels()

        WvCacheLog.debug("BundlePreloadManager#addPackages rnBundleDataMap:$rnBundleDataMap")
        if (rnBundleDataMap.isEmpty()) {
            return
        }

        packages.forEach { pkg ->
            if (pkg?.isStatusEnable() == true && !pkg.name.isNullOrBlank()) {
                // hasNotify is true only when both checks fail. Those bundles are dispatched below
                // straight away, while bundles of a package that passes either check are recorded
                // as unnotified and wait for markPackageCanPreload.
                val hasNotify = if (pkg.checkPackageValid() || pkg.checkPatchValid()) {
                    false
                } else {
                    true
                }

                rnBundleDataMap.values.forEach foreachBundle@{ bundle ->
                    WvCacheLog.debug("BundlePreloadManager#addPackages pkg:$pkg, bundle:$bundle, map:$preloadBundles")

                    // Bundles are matched to the package by name. A bundle name already in the
                    // record keeps its first entry, so it is neither overwritten nor dispatched
                    // again.
                    if (pkg.name == bundle.packageName && !preloadBundles.containsKey(bundle.bundleName)) {

                        val startTime = System.currentTimeMillis()
                        val bundleInfo = PreloadBundle(
                            bundle, hasNotify, startTime, PreloadBundle.SCENE_NOTIFY_AT_ONCE
                        )
                        preloadBundles[bundle.bundleName] = bundleInfo

                        if (hasNotify) {
                            waitPreloadBundles.add(bundleInfo)
                        }

                    }
                }

            }
        }

        WvCacheLog.info("BundlePreloadManager#addPackages dispatch bundles:$waitPreloadBundles")
        // All bundles ready at once go out together in one callback.
        if (waitPreloadBundles.isNotEmpty()) {
            WVCache.getInstance().config.preloadCallback?.onBundlesReady(waitPreloadBundles)
        }
    }

    /**
     * 标记 pkg 可以下载，内存中保存缓存标记，之后调用 [IBundlePreloadCallback]
     *
     * @param pkg
     * @param scene [PreloadBundle.SCENE_NOTIFY_AT_ONCE], [PreloadBundle.SCENE_PACKAGE_SUCCESS], [PreloadBundle.SCENE_PATCH_SUCCESS]
     */
    @JvmStatic
    fun markPackageCanPreload(pkg: Package?, scene: String?) {
        if (pkg?.name == null || pkg.name.isNullOrBlank()) {
            WvCacheLog.info("BundlePreloadManager#markPackageCanPreload#isNull pkg:${Package.getPreloadKeyInfo(pkg)}")
            return
        }

        WVCache.getInstance().config.preloadCallback ?: let {
            WvCacheLog.info("BundlePreloadManager#markPackageCanPreload#bundlePreloadCallback-is-null")
            return
        }

        val rnBundleDataMap = PackageManager.getBundleModels()

        rnBundleDataMap.values
            .filter { it.packageName == pkg.name }
            .forEach { bundleInfo ->
                var preloadBundle = preloadBundles[bundleInfo.bundleName]
                // A bundle missing from the record, for example when addPackages returned early,
                // gets a fresh unnotified entry so it can be dispatched now.
                if (preloadBundle == null) {
                    val currentTimeMillis = System.currentTimeMillis()
                    preloadBundle = PreloadBundle(
                        bundleInfo, false, currentTimeMillis, scene ?: PreloadBundle.SCENE_UNKNOWN
                    )
                    preloadBundles[bundleInfo.bundleName] = preloadBundle
                }

                // This skips only the current bundle. For a package with bundle b1 already
                // notified and b2 not, only b2 is dispatched, and a repeat call dispatches
                // nothing.
                if (preloadBundle.hasNotify) {
                    WvCacheLog.info("BundlePreloadManager#markPackageCanPreload#hasNotify bundle:${bundleInfo}, preloadBundle:${preloadBundle}")
                    return@forEach
                }

                // The entry takes the current bundle data and scene, with a null scene becoming
                // SCENE_UNKNOWN, and is sent in its own one-element list rather than batched.
                preloadBundle.scene = scene ?: PreloadBundle.SCENE_UNKNOWN
                preloadBundle.bundleModel = bundleInfo
                preloadBundle.hasNotify = true

                WvCacheLog.info("BundlePreloadManager#markPackageCanPreload dispatch#update bundle:${bundleInfo}, preloadBundle:${preloadBundle}")
                WVCache.getInstance().config.preloadCallback?.onBundlesReady(listOf(preloadBundle))
            }
    }

}
