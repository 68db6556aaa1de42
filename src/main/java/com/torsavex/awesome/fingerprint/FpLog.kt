/*
 * Writes info and error lines under one tag when FPManager.isEnabled is true; both build their
 * text through format.
 */
package com.torsavex.awesome.fingerprint

import android.util.Log

/**
 * Fingerprint module log; prints only when the Config enables it. Messages are String.format
 * patterns.
 */
internal object FpLog {
    private const val TAG = "GZ-Fingerprint"

    fun info(message: String, vararg args: Any?) {
        if (FPManager.isEnabled) {
            Log.i(TAG, format(message, args))
        }
    }

    fun error(message: String, vararg args: Any?) {
        if (FPManager.isEnabled) {
            Log.e(TAG, format(message, args))
        }
    }

    private fun format(message: String, args: Array<out Any?>): String {
        // With no arguments the text is logged as given, so a stray '%' cannot throw; a pattern
        // that does not fit its arguments also falls back to the raw text.
        return if (args.isEmpty()) message else try {
            String.format(message, *args)
        } catch (e: Exception) {
            message
        }
    }
}
