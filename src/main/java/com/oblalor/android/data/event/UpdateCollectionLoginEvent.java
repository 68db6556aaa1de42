/*
 * Event carrying a list of string ids passed to its constructor.
 */
package com.oblalor.android.data.event;

import java.util.List;

public class UpdateCollectionLoginEvent {

    public List<String> ids;

    public UpdateCollectionLoginEvent(List<String> ids) {
        this.ids = ids;
    }
}
