/*
 * Holds two strings, browserBackUrl and backBtnName, and has no logic.
 */
package com.torsavex.cylavik.bls.common.model;

public class BrowserBackModel {
    public String browserBackUrl;
    public String backBtnName;
}
