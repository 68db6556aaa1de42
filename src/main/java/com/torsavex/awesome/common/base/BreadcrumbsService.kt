/*
 * Process-wide service reached through instance, which is obtained from a Singleton whose create
 * calls the private constructor. Its configuration and memory hooks do nothing. initialize returns
 * the same object, and initializeNeedGrantPolicy hands it to GrantPolicy. Breadcrumb holds one
 * entry's type, level, timestamp, message and extra map. The allowed type names and level numbers
 * are kept as constants.
 */
package com.torsavex.awesome.common.base

import android.content.res.Configuration

class BreadcrumbsService private constructor() : Service {

    private val listeners = mutableListOf<OnBreadcrumbAddedListener>()

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun initialize(): Service {
        return this
    }

    override fun initializeNeedGrantPolicy() {
        GrantPolicy.initialize(this)
    }

    override fun onLowMemory() {
    }

    override fun onTrimMemory(level: Int) {
    }

    interface OnBreadcrumbAddedListener

    internal class Breadcrumb(
        private val mType: String,
        private val mLevel: Int,
        private val mTimestamp: Long,
        private val mMessage: String?,
        private val mExtra: Map<String, String>?) {

        companion object {
            const val BREADCRUMB_TYPE_DEFAULT = "default"
            const val BREADCRUMB_TYPE_NAVIGATION = "navigation"
            const val BREADCRUMB_TYPE_NETWORK = "network"

            const val BREADCRUMB_LEVEL_DEBUG = 3
            const val BREADCRUMB_LEVEL_INFO = 4
            const val BREADCRUMB_LEVEL_ERROR = 6
            const val BREADCRUMB_LEVEL_CRITICAL = 7
        }
    }

    /**
     * The builder starts with the default type and takes the time of its own construction as the
     * timestamp.
     */
    class BreadcrumbBuilder(private var level: Int) {

        private var type: String = Breadcrumb.BREADCRUMB_TYPE_DEFAULT
        private var timestamp: Long = System.currentTimeMillis()
    }

    companion object {

        private val singleton = object : Singleton<BreadcrumbsService>() {
            override fun create(): BreadcrumbsService {
                return BreadcrumbsService()
            }
        }

        val instance: BreadcrumbsService
            get() = singleton.get()
    }
}
