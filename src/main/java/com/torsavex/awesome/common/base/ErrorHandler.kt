/*
 * Receives failures as an integer code plus an optional throwable; the default code is zero.
 */
package com.torsavex.awesome.common.base

interface ErrorHandler {
    fun onError(errorCode: Int, t: Throwable?)
    object Status {
        const val ERROR_CODE_DEFAULT = 0
    }
}
