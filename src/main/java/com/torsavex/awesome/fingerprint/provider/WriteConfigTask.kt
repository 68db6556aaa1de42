package com.torsavex.awesome.fingerprint.provider

import android.content.Context
import android.os.AsyncTask

/**
 * Stores a fingerprint in the preferences file [fileName] under [key] off the calling thread;
 * [onWritten] runs once the value is on disk.
 */
@Suppress("DEPRECATION")
class WriteConfigTask(
    context: Context,
    private val fileName: String,
    private val key: String,
    private val onWritten: () -> Unit
) : AsyncTask<String?, Void, Boolean>() {
    private val context: Context = context.applicationContext ?: context

    override fun doInBackground(vararg params: String?): Boolean {
        val value = params.firstOrNull()
        if (value.isNullOrBlank()) {
            return false
        }
        return try {
            context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).commit()
        } catch (e: Exception) {
            false
        }
    }

    override fun onPostExecute(result: Boolean) {
        if (result) {
            onWritten()
        }
    }
}
