/*
 * Runs a subclass's dispatch for each broadcast and decides what happens to any throwable it
 * raises. In debug mode, the throwable is rethrown. It is also rethrown when neither the
 * grant-policy flag nor handled is set. Otherwise it is reported and passed to onError, which
 * forwards it to the receiving context if that context is an ErrorHandler.
 */
package com.torsavex.awesome.common.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class BaseBroadcastReceiver : BroadcastReceiver(), ErrorHandler {

    private var context: Context? = null
    private var handled = false

    override fun onReceive(context: Context, intent: Intent) {
        try {
            this.context = context
            dispatch(context, intent)
        } catch (t: Throwable) {
            if (debugMode) {
                throw t
            } else {
                if (Common.getInstance().isNeedGrantPolicy || handled) {
                    Report.report("base.broadcast", t)
                    onError(0, t)
                } else {
                    throw t
                }
            }
        }
    }

    protected abstract fun dispatch(context: Context?, intent: Intent?)

    override fun onError(errorCode: Int, t: Throwable?) {
        val c = context
        if (c is ErrorHandler) {
            // The original error code is replaced with 0 when forwarding.
            c.onError(0, t)
        }
    }

    companion object {

        private val debugMode = Common.getInstance().isDebug
    }
}
