package com.chinaums.xgdswipe.printapi;

import android.webkit.WebView;

/**
 * Printing and image loading entry points used from a WebView page.
 */
public interface PrinterAPI {

    /**
     * @param wview 当前WebView
     */
    void print(WebView wview);

    /**
     * @param url 图片URL
     *
     */
    void loadBitmap(String url, OnBitmapListener listener);
}
