/*
 * Holds a url string; the explicit super() call only runs Object's constructor.
 */
package com.oblalor.android.data.event.vr;

/**
 * 打开ｖｒ内饰或者外观
 */
public class OpenVrInteriorEvent {
    public OpenVrInteriorEvent(String url) {
        super();
        this.url = url;
    }

    public String url;
}
