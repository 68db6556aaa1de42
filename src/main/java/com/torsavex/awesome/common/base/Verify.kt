package com.torsavex.awesome.common.base

/**
 *
 * 校验
 *
 */
interface Verify {
    /**
     * 数据是否合法
     */
    fun verify(): Boolean
}
