package com.chinaums.mposplugin;

/**
 * A state of the plugin's state machine (16 UNBIND, 17 PREPARE, 18 WORKING), and the change
 * from one state to another that the machine's dispatcher hands to its listeners.
 */
public class StateEvent {

    private final int state;

    public StateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /**
     * A move between two states, with an optional payload.
     */
    public static class StateChange {
        public final int from;
        public final int to;
        public final Object payload;

        public StateChange(int from, int to, Object payload) {
            this.from = from;
            this.to = to;
            this.payload = payload;
        }
    }
}
