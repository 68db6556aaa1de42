/*
 * Holds one public integer network type, assigned by its constructor.
 */
package com.cylavik.liveroom;

public class NetworkChangeEvent {

    public NetworkChangeEvent(int type) {
        networkType = type;
    }

    public int networkType;
}
