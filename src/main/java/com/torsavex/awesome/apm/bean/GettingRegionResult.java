/*
 * Carries a region code and a region name as two public strings.
 */
package com.torsavex.awesome.apm.bean;

/**
 * 定位返回结果
 */
public class GettingRegionResult {

    public String regionCode;
    public String regionName;

}
