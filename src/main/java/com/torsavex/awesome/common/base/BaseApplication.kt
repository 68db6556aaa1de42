/*
 * Base application that is also an error handler; its onError ignores every report.
 */
package com.torsavex.awesome.common.base

import android.app.Application

abstract class BaseApplication : Application(), ErrorHandler {

    override fun onError(code: Int, t: Throwable?) {
    }
}
