/*
 * Event carrying one boolean mode flag, set by its constructor.
 */
package com.oblalor.android.data.event;

public class UserModeChangeEvent {

    public boolean userMode;

    public UserModeChangeEvent(boolean userMode) {
        this.userMode = userMode;
    }
}
