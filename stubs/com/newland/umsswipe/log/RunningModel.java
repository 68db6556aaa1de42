// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.umsswipe.log;

/**
 * Run mode of the Newland reader driver: debugMode turns its debug log on.
 */
public class RunningModel {

    public static boolean debugMode = false;
}
