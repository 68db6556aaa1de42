/*
 * Provides a (Boolean, String?) result callback that ignores every outcome and message.
 */
package com.cylavik.home.helper

/** 无操作的回调函数接口对象 */
private object LoadImageViewNoOp : (Boolean, String?) -> Unit {
    override fun invoke(p1: Boolean, p2: String?) {
    }
}
