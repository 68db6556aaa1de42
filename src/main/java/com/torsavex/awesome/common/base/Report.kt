/*
 * Holds one process-wide Reporter and forwards message and map reports to it. initialize must run
 * first, because those overloads dereference the reporter with !! and throw NullPointerException
 * while it is null. Installing Empty discards every report.
 */
package com.torsavex.awesome.common.base

import kotlin.jvm.JvmStatic

object Report {
    private var reporter: Reporter? = null

    @JvmStatic
    fun initialize(reporter: Reporter) {
        Report.reporter = reporter
    }

    @JvmStatic
    fun report(key: String?, t: Throwable?) {
    }

    @JvmStatic
    fun report(key: String?, subKey: String?, message: String?) {
        reporter!!.reportMessage(key, subKey, message)
    }

    @JvmStatic
    fun report(key: String?, map: Map<String, String>?) {
        reporter!!.reportMap(key, map)
    }

    interface Reporter {
        fun reportMessage(key: String?, subKey: String?, message: String?)
        fun reportMap(key: String?, map: Map<String, String>?)
    }

    class Empty : Reporter {
        override fun reportMessage(key: String?, subKey: String?, message: String?) {}
        override fun reportMap(key: String?, map: Map<String, String>?) {}
    }
}
