/*
 * Event with no fields; its type is the whole message.
 */
package com.oblalor.android.data.event.sell;

public class RefreshSellNewSiteEvent {

    public RefreshSellNewSiteEvent() {
    }
}
