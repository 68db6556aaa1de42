package com.torsavex.awesome.fingerprint.model

import android.content.Context

/**
 * Settings handed to FPManager.init: the app context, the install channel, whether FpLog prints,
 * and where the duid status reports go.
 */
class Config private constructor(builder: Builder) {
    val context: Context = builder.context
    val channel: String? = builder.channel
    val isEnableLog: Boolean = builder.enableLog
    val resultCallback: ResultCallback? = builder.resultCallback

    /**
     * Receives one status report (duid, status code, timings) after each duid request.
     */
    fun interface ResultCallback {
        fun onResult(result: Map<String, Any>)
    }

    class Builder(context: Context) {
        internal val context: Context = context.applicationContext ?: context
        internal var channel: String? = null
        internal var enableLog = false
        internal var resultCallback: ResultCallback? = null

        fun setChannel(channel: String?): Builder = apply { this.channel = channel }

        fun setEnableLog(enableLog: Boolean): Builder = apply { this.enableLog = enableLog }

        fun setResultCallback(callback: ResultCallback?): Builder = apply { this.resultCallback = callback }

        fun build(): Config = Config(this)
    }
}
