package com.torsavex.awesome.utils.encrypt;

/**
 * AES加密工具类
 */
public class AESUtil {

    /**
     * 私有构造函数，防止实例化
     *
     * @throws Error 如果试图实例化此类
     */
    private AESUtil() {
        // Throwing here means even reflective instantiation fails, so the class can only ever be
        // used through static members.
        throw new AssertionError();
    }
}
