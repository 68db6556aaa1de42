/*
 * Event object holding a single mutable int count, set by whoever posts it.
 */
package com.oblalor.android.haoche_c.ui.more.event;

public class CollectSelectedCountEvent {
    public int count;
}
