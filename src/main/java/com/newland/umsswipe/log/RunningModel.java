package com.newland.umsswipe.log;

/**
 * Run mode of the Newland reader driver: debugMode turns its debug log on.
 */
public class RunningModel {

    public static boolean debugMode = false;
}
