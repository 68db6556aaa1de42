/*
 * Event with a public int status code and a success flag, which start at 0 and false.
 */
package com.oblalor.android.haoche_c.ui.more.event;

public class MyCollectRequestStatusEvent {
    public int requestStatus;
    public boolean success;
}
