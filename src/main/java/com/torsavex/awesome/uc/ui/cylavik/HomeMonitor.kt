/*
 * Listens for the close-system-dialogs broadcast and maps its "reason" extra to one KeyFunCallback
 * call: home, recent or longHome. The receiver is active only between register and unregister,
 * which must be called on the same context. A receiving flag drops broadcasts that arrive shortly
 * after an accepted one.
 */
package com.torsavex.awesome.uc.ui.cylavik

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class HomeMonitor(private val mContext: Context, private val mKeyFunCallback: KeyFunCallback) {

    private val filter: IntentFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
    private val receiver = HomeBtnReceiver()
    private var receiving = false

    fun getCallback() = mKeyFunCallback

    fun register() {
        mContext.registerReceiver(receiver, filter)
    }

    fun unregister() {
        mContext.unregisterReceiver(receiver)
    }

    inner class HomeBtnReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Each broadcast posts its own reset, so the flag clears 300 ms after the first
            // broadcast of a burst, not the last.
            if (!receiving) {
                if (intent.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                    receiving = true
                    val reason = intent.getStringExtra("reason")
                    LogHelper.info("reason:$reason")
                    reason?.apply {
                        // Matching uses substrings in this order, so a reason holding several
                        // keywords triggers only the first match. Other reasons call nothing.
                        if (contains("homekey")) {
                            getCallback().home()
                        } else if (contains("recentapps")) {
                            getCallback().recent()
                        } else if (contains("assist")) {
                            getCallback().longHome()
                        }
                    }
                }
            }
            // 短时间内忽略重复的广播
            Utils.runOnMain({
                receiving = false
            }, 300L)
        }
    }

    interface KeyFunCallback {
        fun home()
        fun recent()
        fun longHome()
    }
}
