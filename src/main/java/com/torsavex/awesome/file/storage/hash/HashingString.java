/*
 * Byte string built from raw bytes or a Java string, hashed with MD5 and rendered as lowercase
 * hex. Each operation returns a new instance, so calls chain, e.g. ofString(s).md5().toHex()
 * yields a 32-character digest string.
 */
package com.torsavex.awesome.file.storage.hash;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 哈希 字符串工具类 可支持 进行哈希变现 不可变类
 */
public final class HashingString extends AbsString {
    // ============================================================================================
    // 静态属性
    // ============================================================================================

    /**
     * 本类的 TAG 标志位
     */
    private static final String TAG = HashingString.class.getSimpleName();

    /**
     * HEX可用 字符串
     */
    private static final char[] HEX_DIGITS = {
            '0', '1', '2', '3',
            '4', '5', '6', '7',
            '8', '9', 'a', 'b',
            'c', 'd', 'e', 'f'
    };

    // ============================================================================================
    // 构造函数
    // ============================================================================================
    HashingString(final byte[] data) {
        super(data);
    }

    // ============================================================================================
    // public
    // ============================================================================================
    /**
     * 将给定的 byte 数组转换为 string 对象
     *
     * @param data byte 数组
     *
     * @return string 对象
     */
    public static HashingString ofBytes(byte... data) {
        // Null is rejected here; an empty varargs call such as ofBytes() yields a zero-length
        // string.
        if (data == null) {
            throw new IllegalArgumentException("data == null");
        } else {
            return new HashingString(data);
        }
    }

    /**
     * 将给定的字符串转化为哈希对象
     *
     * @param string 给定的字符串
     *
     * @return data 哈希对象
     */
    public static HashingString ofString(String string) {
        if (string == null) {
            throw new IllegalArgumentException("data == null");
        } else {
            // getBytes uses the platform default charset, so the same text can give different
            // bytes, and a different hash, where that charset differs.
            return new HashingString(string.getBytes());
        }
    }

    /**
     * 为当前数据进行md5哈希运算
     *
     * @return 当前数据的md5哈希
     */
    public HashingString md5() {
        return digest("MD5");
    }

    /**
     * 哈希算法
     *
     * @param algorithm 算法类型
     *
     * @return 当前数据经过 哈希算法 算完后的值
     */
    private HashingString digest(String algorithm) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            return ofBytes(messageDigest.digest(this.data));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();

            // If the algorithm is unavailable the unhashed data comes back unchanged, so callers
            // get the input, not a digest.
            return this;
        }
    }

    /**
     * 将当前数据转化为 Hex 字符串
     *
     * @return hex 字符串
     */
    public String toHex() {
        char[] result = new char[this.data.length * 2];

        int i = 0;

        for (byte b : this.data) {
            // >> binds tighter than &, so this is (b >> 4) & 15; the mask drops sign bits, e.g.
            // byte 0xAB (-85) gives -6 & 15 = 10, 'a', and the next line gives -85 & 15 = 11, 'b'.
            result[i++] = HEX_DIGITS[b >> 4 & 15];
            result[i++] = HEX_DIGITS[b & 15];
        }

        return new String(result);
    }
}
