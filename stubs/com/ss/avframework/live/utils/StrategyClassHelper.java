/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.utils.StrategyClassHelper (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live.utils;

public class StrategyClassHelper {
    public static boolean isStrategyLogClassExist() { return com.ss.videoarch.liveplayer.log.StrategyClassHelper.isStrategyLogClassExist(); }
    public static void reportAPPLog(java.lang.String logTypeStr, org.json.JSONObject paramsJson) { com.ss.videoarch.liveplayer.log.StrategyClassHelper.reportAPPLog(logTypeStr, paramsJson); }
}
