/*
 * A marker class with no fields and an explicit empty constructor.
 */
package com.oblalor.android.data.event;

public class RefreshMessageCenterEvent {

    public RefreshMessageCenterEvent() {
    }
}
