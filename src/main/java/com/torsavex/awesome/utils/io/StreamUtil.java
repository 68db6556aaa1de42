package com.torsavex.awesome.utils.io;

/**
 * IO流操作工具类
 */
public final class StreamUtil {

    /**
     * 私有构造函数，防止实例化
     *
     * @throws Error 如果试图实例化此类
     */
    private StreamUtil() {
        throw new AssertionError();
    }
}
