/*
 * Passes each event synchronously to the registered listeners in HashMap iteration order;
 * listeners are keyed by toString(), so one whose string equals an earlier one replaces it.
 */
package com.chinaums.mposplugin;

import java.util.HashMap;

public class EventDispatcher {

    private HashMap<String, Listener2> listeners = new HashMap<String, Listener2>();

    public interface Listener2 {
        void onEvent(Object event);
    }

    public void register(Listener2 listener) {
        listeners.put(listener.toString(), listener);
    }


    public void dispatch(Object event) {
        for (Listener2 listener : listeners.values()) {
            listener.onEvent(event);
        }
    }


}
