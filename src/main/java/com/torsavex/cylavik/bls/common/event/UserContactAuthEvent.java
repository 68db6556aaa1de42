/*
 * Message carrying one authorized flag, set at construction and read from its public field.
 */
package com.torsavex.cylavik.bls.common.event;

public class UserContactAuthEvent {

    public boolean authorized;

    public UserContactAuthEvent(boolean authorized) {
        this.authorized = authorized;
    }
}
