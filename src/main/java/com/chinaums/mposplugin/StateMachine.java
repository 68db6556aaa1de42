package com.chinaums.mposplugin;

/**
 * Holds the plugin's current StateEvent; state changes are announced through dispatcher and
 * applied with transition.
 */
public class StateMachine {

    public final EventDispatcher dispatcher = new EventDispatcher();

    private volatile StateEvent current;

    public void start(StateEvent initial) {
        current = initial;
    }

    public StateEvent getCurrentEvent() {
        return current;
    }

    public void transition(StateEvent next) {
        current = next;
    }
}
