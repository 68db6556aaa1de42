/*
 * Provides a legality check function object that returns true on every call.
 */
package com.cylavik.home.helper

/** 总是返回true的检测函数对象 */
private object LoadImageViewAlwaysTrue : () -> Boolean {
    override fun invoke(): Boolean = true
}
