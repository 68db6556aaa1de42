package com.torsavex.awesome.common.base

/**
 * 数据包装类
 */
interface Wrapper<T>
