/*
 * get() runs the subclass's create() once, synchronized on first use, then returns that cached
 * value.
 */
package com.torsavex.awesome.common.base

abstract class Singleton<T> {
    private val mInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        create()
    }

    protected abstract fun create(): T

    fun get(): T {
        return mInstance
    }
}
