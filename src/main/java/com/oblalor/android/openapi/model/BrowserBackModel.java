/*
 * Holds the back URL and back-button label that OpenWebViewCommand stores in BrowserBackHelper for
 * browser-launched pages.
 */
package com.oblalor.android.openapi.model;

public class BrowserBackModel {
    public String backUrl;//返回路由
    public String backBtnName;
}
