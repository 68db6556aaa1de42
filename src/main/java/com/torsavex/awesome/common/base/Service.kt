package com.torsavex.awesome.common.base

import android.content.ComponentCallbacks2

/**
 * description 类似于四大组件的概念，put your general logics in here
 */
interface Service : ComponentCallbacks2 {

    /**
     * initialize service
     */
    fun initialize(): Service

    /**
     * to initialize the service that need to grant permission
     */
    fun initializeNeedGrantPolicy() {
    }
}
