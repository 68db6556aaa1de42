package com.torsavex.awesome.common.base.function

import java.io.Serializable

/**
 * 返回一个 [T] 类型的结果
 */
fun interface Supplier<T> : Serializable {

    /**
     * 获取结果
     */
    fun get(): T
}
