/*
 * Single-field response holding a url string, bound by its field name.
 */
package com.oblalor.android.network.model;

public class ModelDetailUrl {
    public String url;   // 车型详情
}
