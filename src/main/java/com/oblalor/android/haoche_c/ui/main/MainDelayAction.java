/*
 * Holds a runnable with a start time and a priority; instances are ordered by priority alone.
 */
package com.oblalor.android.haoche_c.ui.main;

public class MainDelayAction implements Comparable {

    //起始时间
    public long runAtMillis;

    //优先级
    public int priority;

    public Runnable action;

    public MainDelayAction(long runAtMillis, int priority, Runnable action) {
        this.runAtMillis = runAtMillis;
        this.priority = priority;
        this.action = action;
    }

    @Override
    public int compareTo(Object another) {
        if (another == null) {
            return 1;
        }
        // Higher priority sorts first, and equal priorities return -1, never 0; e.g. this at 5
        // against another at 3 gives -1.
        return ((MainDelayAction) another).priority <= priority ? -1 : 1;
    }
}
