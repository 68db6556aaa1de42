package com.torsavex.awesome.utils.io;

/**
 * 序列化工具类
 */
public final class SerializeUtil {

    /**
     * 私有构造函数，防止实例化
     *
     * @throws Error 如果试图实例化此类
     */
    private SerializeUtil() {
        throw new AssertionError();
    }
}
