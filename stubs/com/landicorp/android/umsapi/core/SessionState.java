// Stand-in for the Landi payment terminal (UMS API) SDK: state of a terminal session.
package com.landicorp.android.umsapi.core;

public class SessionState {
    public volatile boolean connected;
    public volatile boolean busy;
}
