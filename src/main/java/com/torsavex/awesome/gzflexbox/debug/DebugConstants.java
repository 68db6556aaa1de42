/*
 * Keys that store the debug settings and the function debug cache in a JexlContext.
 */
package com.torsavex.awesome.gzflexbox.debug;

public interface DebugConstants {
    String DEBUG_INFO = "debugInfo";
    /**
     * 用于保存表达式函数调试信息
     */
    String FUNCTION_CACHE = "functionCache";
}
