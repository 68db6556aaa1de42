/*
 * Holds whether contact access was authorised, set by the constructor argument.
 */
package com.oblalor.android.data.event.user;

public class UserContactAuthEvent {
    public UserContactAuthEvent(boolean authorized) {
        this.authorized = authorized;
    }

    public boolean authorized;
}
