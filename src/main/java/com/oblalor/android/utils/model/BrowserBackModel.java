/*
 * Plain holder pairing a page title with its url; nothing here checks or fills either field.
 */
package com.oblalor.android.utils.model;

public class BrowserBackModel {
    public String title;

    public String url;
}
