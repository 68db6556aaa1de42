/*
 * Event object that carries an integer code, which defaults to 1.
 */
package com.oblalor.android.haoche_c.meglive;

public class MegLiveEvent {
    public int code = 1;

    public MegLiveEvent(int code) {
        this.code = code;
    }
}
