/*
 * Event handler that builds its event table from the manager's eventMap, creating the map on first
 * use and reusing it afterwards.
 */
package com.torsavex.beetle.mp.bsl.im;

import com.cylavik.im.model.event.EventHandler;

import java.util.HashMap;
import java.util.Map;

class ImManagerServiceImpl$3 extends EventHandler {
    ImManagerServiceImpl manager;

    @Override
    protected Map<Integer, EventHandler.RunnableEvent> registerEvents() {
        // manager must be assigned before this runs. Repeat calls put the same key again,
        // replacing the handler rather than adding another.
        if (ImManagerServiceImpl.getEventMap(this.manager) == null) {
            ImManagerServiceImpl.setEventMap(this.manager, new HashMap());
        }
        ImManagerServiceImpl.attachEventsTo(this.manager, ImManagerServiceImpl.getEventMap(this.manager));
        return ImManagerServiceImpl.getEventMap(this.manager);
    }
}
