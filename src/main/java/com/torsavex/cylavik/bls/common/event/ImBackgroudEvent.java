/*
 * Message carrying a single background flag, given at construction and read from the public field.
 */
package com.torsavex.cylavik.bls.common.event;

public class ImBackgroudEvent {
    public boolean background;

    public ImBackgroudEvent(boolean background) {
        this.background = background;
    }
}
