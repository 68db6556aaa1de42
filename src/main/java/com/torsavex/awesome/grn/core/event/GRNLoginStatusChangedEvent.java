/*
 * Plain event object holding a single integer login status value.
 */
package com.torsavex.awesome.grn.core.event;

public class GRNLoginStatusChangedEvent {
    public int loginStatus;

    public GRNLoginStatusChangedEvent(int loginStatus) {
        this.loginStatus = loginStatus;
    }
}
