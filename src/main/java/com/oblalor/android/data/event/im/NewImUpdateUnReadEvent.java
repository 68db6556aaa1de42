/*
 * Holds an unread message count passed to its only constructor.
 */
package com.oblalor.android.data.event.im;

public class NewImUpdateUnReadEvent {
    public NewImUpdateUnReadEvent(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public int unReadCount;
}
