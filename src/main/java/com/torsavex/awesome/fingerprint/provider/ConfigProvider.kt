package com.torsavex.awesome.fingerprint.provider

import android.content.Context

/**
 * Reads back the fingerprint that WriteConfigTask stored (FPManager writes it to the
 * "fingerprint_config" preferences under key "38sa89a8sda9").
 */
object ConfigProvider {
    private const val FILE_NAME = "fingerprint_config"
    private const val KEY = "38sa89a8sda9"

    /**
     * The stored fingerprint, or null when none was stored or the preferences cannot be read.
     */
    @JvmStatic
    fun readFingerprint(context: Context): String? {
        return try {
            context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(KEY, null)
        } catch (e: Exception) {
            null
        }
    }
}
