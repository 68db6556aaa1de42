/*
 * Holds one mutable integer appointment type, which starts at zero.
 */
package com.oblalor.android.data.event;

public class AppointEvent {

    /**
     * Public, so any holder can change it after construction.
     */
    public int appointType = 0;
}
