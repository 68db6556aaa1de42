/*
 * Field-less event; receivers can tell it apart only by its type.
 */
package com.oblalor.android.data.event;

public class RecentBrowseEvent {

    public RecentBrowseEvent() {
    }
}
