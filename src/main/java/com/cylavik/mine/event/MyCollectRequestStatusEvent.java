package com.cylavik.mine.event;

/**
 * Result of one collection list request: status 0 has data, 1 failed, 2 no collection at all;
 * isEmpty tells whether the list shows nothing.
 */
public class MyCollectRequestStatusEvent {
    public int status;
    public boolean isEmpty;
}
