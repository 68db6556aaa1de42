/*
 * Event that carries update models; the given list reference is stored as is in a final field.
 */
package com.oblalor.android.haoche_c.ui.event;

import com.oblalor.android.network.model.CheckNewUpdateModel;

import java.util.List;

public class MessageNewEvent {
    public final List<CheckNewUpdateModel> updates;

    public MessageNewEvent(List<CheckNewUpdateModel> updates) {
        this.updates = updates;
    }
}
