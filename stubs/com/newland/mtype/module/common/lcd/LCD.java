// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtype.module.common.lcd;

/**
 * The device's display. a(): clears it; a(text, seconds): shows text for that long.
 */
public interface LCD {

    void a();

    void a(String text, int seconds);
}
