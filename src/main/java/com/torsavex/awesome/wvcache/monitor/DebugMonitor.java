/*
 * Has no members; the private constructor stops instances from being created outside the class.
 */
package com.torsavex.awesome.wvcache.monitor;

public class DebugMonitor {

    private DebugMonitor() {

    }
}
