package com.torsavex.awesome.utils.concurrent;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 原子操作工具类
 */
public final class AtomicUtil {
    /** 以当前时间为初值的序列 */
    private static AtomicLong sequence = new AtomicLong(System.currentTimeMillis());

    /** 私有构造函数，防止实例化 */
    private AtomicUtil(){throw new AssertionError();}
}
