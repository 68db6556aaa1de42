/*
 * Province and city of a located region; toString prints both quoted, and a null value prints as
 * null.
 */
package com.cylavik.apm.bean;

/**
 * 定位返回结果
 */
public class GettingRegionResult {

    public String province;
    public String city;

    @Override
    public String toString() {
        return "GettingRegionResult{province='" + province + "', city='" + city + "'}";
    }
}
