/*
 * Receives results of the offline package flow: success for each package, an error with code,
 * message and package, the full package information as a JSON string, and the full bundle data
 * map.
 */
package com.torsavex.awesome.rncache

import com.torsavex.awesome.rncache.remote.model.Package
import com.torsavex.awesome.rncache.remote.model.ProjectJsonModel
import java.util.concurrent.ConcurrentHashMap

interface IRnOfflineCallback {

    /**
     * 单个包下载成功回调
     * **/
    fun onPackageSuccess(pkgs: Package)

    /**
     * 整个流程下载失败回调
     * */
    fun onError(code:Int, message:String, pkgs: Package)

    /**
     * 全量包信息回调
     * **/
    fun onJsonLoaded(jsonStr: String)

    /**
     * 全量Bundle回调
     * **/
    fun onBundleDataLoaded(map: ConcurrentHashMap<String?, ProjectJsonModel.BundleDataModel?>?)
}
