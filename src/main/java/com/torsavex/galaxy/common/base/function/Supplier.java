package com.torsavex.galaxy.common.base.function;

import java.io.Serializable;

/**
 * 返回一个 T 类型的结果
 */
public interface Supplier<T> extends Serializable {

    /**
     * 获取结果
     */
    T get();
}
