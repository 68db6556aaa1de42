/*
 * Base for logcat readers, holding the flag that enables stop-line handling in subclasses.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.log.reader;

public abstract class AbsLogcatReader implements LogcatReader {

    protected boolean filterEnabled;

    public AbsLogcatReader(boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
    }
}
