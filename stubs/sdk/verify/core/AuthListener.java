// Stand-in for the one-key login and verify SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package sdk.verify.core;

/**
 * Hooks for the auth page events: initCallback registers one handler per event kind.
 */
public interface AuthListener {
    void initCallback(Registrar registrar);

    /** Takes the event handlers, each kind once (a later one of a kind replaces the earlier). */
    interface Registrar {
        void register(Event event);
    }

    /** Marker of an event handler. */
    interface Event {
    }

    interface Event1 extends Event {
        void handle();
    }

    interface Event2 extends Event {
        void handle();
    }

    interface Event3 extends Event {
        void handle();
    }

    interface Event4 extends Event {
        void handle();
    }

    interface Event5 extends Event {
        void handle();
    }

    interface Event6 extends Event {
        void handle();
    }

    interface Event7 extends Event {
        void handle();
    }

    interface Event8 extends Event {
        void handle();
    }

    /** The event with a flag (the proxy reports it as 9 or 10). */
    interface Event9 extends Event {
        void handle(boolean b);
    }

    interface Event11 extends Event {
        void handle();
    }

    interface Event12 extends Event {
        void handle();
    }
}
