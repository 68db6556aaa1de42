/*
 * This receives FPManager's result, possibly on a worker thread.
 */
package com.torsavex.awesome.fingerprint

/**
 * 调用者需要自己处理线程切换
 */
interface IFingerprintCallback {
    fun onResult(data: String)
}
