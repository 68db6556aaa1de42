package com.torsavex.awesome.rncache.bundle_preload

import com.torsavex.awesome.rncache.remote.model.ProjectJsonModel

/**
 * 等待预加载的Bundle模型
 *
 * @property bundleModel Bundle数据
 * @property hasNotify 是否已经通知Bundle激活
 * @property startTS 创建时间戳
 * @property scene 场景：RN-Offline 运行的实际场景，详见Companion定义
 */
data class PreloadBundle(
    var bundleModel: ProjectJsonModel.BundleDataModel,
    var hasNotify: Boolean = false,
    val startTS: Long = 0,
    var scene: String? = ""
) {

    /**
     * Scene strings are set as passed in; a null scene becomes SCENE_UNKNOWN in
     * BundlePreloadManager, so the field holds null only when the constructor is called directly.
     */
    companion object {
        /** 未知 */
        const val SCENE_UNKNOWN = "unknown"
        /** 加载添加的时候，直接通知当前可以加载 */
        const val SCENE_NOTIFY_AT_ONCE = "notifyAtOnce"
        /** package update()完成时候，通知加载 */
        const val SCENE_PACKAGE_SUCCESS = "packageSuccess"
        /** patch update()完成时候，通知加载 */
        const val SCENE_PATCH_SUCCESS = "patchSuccess"
        /** 当前包无需下载，更新完成时直接通知加载 */
        const val SCENE_NO_NEED_DOWNLOAD = "noNeedDownload"
    }

    /**
     * startTS is left out, so two logged entries that differ only by creation time print alike.
     */
    override fun toString(): String {
        return "bundle:$bundleModel, scene:$scene, hasNotify:$hasNotify"
    }
}
