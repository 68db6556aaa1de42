/*
 * Receiver of flattened string maps of upload monitoring fields.
 */
package com.torsavex.awesome.file.upload2.callback

interface UploadMonitorCallback {
    fun onMonitor(monitor: Map<String, String>)
}
