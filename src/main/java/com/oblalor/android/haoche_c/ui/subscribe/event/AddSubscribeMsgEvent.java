/*
 * An event whose constructor takes one of two origin values, BUYCARACTIVITY or
 * ADDSUBSCRIBACTIVITY.
 */
package com.oblalor.android.haoche_c.ui.subscribe.event;

public class AddSubscribeMsgEvent {

    public enum fromWhere {
        BUYCARACTIVITY,
        ADDSUBSCRIBACTIVITY,
    }

    public AddSubscribeMsgEvent(fromWhere from) {}
}
