// Stand-in for the Booster instrument library: the finalizer watchdog is left running here.
package com.didiglobal.booster.instrument;

public class FinalizerWatchdogDaemonKiller {
    public static void kill() { }
}
