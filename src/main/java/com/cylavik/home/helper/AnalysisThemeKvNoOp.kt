/*
 * Provides a function object with the (Boolean, Drawable?, String?) result shape that ignores
 * every call.
 */
package com.cylavik.home.helper

import android.graphics.drawable.Drawable

/** 无操作的解析函数对象 */
private object AnalysisThemeKvNoOp : (Boolean, Drawable?, String?) -> Unit {
    override fun invoke(p1: Boolean, p2: Drawable?, p3: String?) {
    }
}
