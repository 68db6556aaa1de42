/*
 * Holds only an event name, in a public mutable field, with no behavior.
 */
package com.torsavex.awesome.gzflexbox.render.litho.event;

public class BackupEvent {
    public String eventName;
}
