package com.torsavex.awesome.grn.listener

/**
 * GRN 包加载回调监听
 */
interface BundleLoadFinishListener {

    /**
     * @param type 当前的加载类型。
     * @param result 结果
     * @param msg 附加信息
     * @param bundleName 业务包名称
     */
    fun onBundleLoadFinish(type: Int, result: Int, msg: String, bundleName: String)
}
