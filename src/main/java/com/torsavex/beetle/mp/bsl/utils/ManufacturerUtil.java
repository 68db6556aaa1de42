/*
 * Holds no members; the private constructor throws, so no instance can be created.
 */
package com.torsavex.beetle.mp.bsl.utils;

/**
 * 手机厂商通用工具类
 *
 */
public class ManufacturerUtil {

    private ManufacturerUtil(){
        throw new AssertionError("Cannot create instance of utility class");
    }

}
