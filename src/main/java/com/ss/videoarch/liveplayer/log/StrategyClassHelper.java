/*
 * Resolves a logger class once, caches it, and forwards app log events to its reportAPPLog method
 * through reflection. Failures become a printed stack trace or a false result.
 */
package com.ss.videoarch.liveplayer.log;

import java.lang.reflect.Method;

import log.VeLSAppLog;

import org.json.JSONObject;

public class StrategyClassHelper {

    public static final String STRATEGYCENTERLOGGER_CLASS_NAME = "log.VeLSAppLog";

    private static Class<?> sStrategyCenterLoggerClass;

    public static boolean isStrategyLogClassExist() {
        try { return strategyLog() != null; } catch (Exception e) { return false; }
    }

    public static void reportAPPLog(String logTypeStr, JSONObject paramsJson) {
        try {
            // The method is looked up and made accessible on every call, and c is passed as the
            // receiver.
            Class<?> c = strategyLog(); Method m = c.getDeclaredMethod("reportAPPLog", String.class, JSONObject.class); m.setAccessible(true);
            m.invoke(c, logTypeStr, paramsJson);
        } catch (Exception e) { e.printStackTrace(); }
    }

    private static Class<?> strategyLog() throws ClassNotFoundException {
        // The class lock guards the lazy first assignment of the shared cached class.
        synchronized (StrategyClassHelper.class) { if (sStrategyCenterLoggerClass == null) { sStrategyCenterLoggerClass = VeLSAppLog.class; } return sStrategyCenterLoggerClass; }
    }
}
