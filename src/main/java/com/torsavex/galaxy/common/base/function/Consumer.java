package com.torsavex.galaxy.common.base.function;

import java.io.Serializable;

/**
 * 将一个输入变量的结果给下一个方法
 */
public interface Consumer<T> extends Serializable {

    /**
     * 执行
     */
    void accept(T t);
}
