/*
 * Debug switches kept in the JexlContext; isMonitorFunctionToast gates recording.
 */
package com.torsavex.awesome.gzflexbox.debug;

public class DebugInfo {
    // 显示组件边框
    public boolean isShowComponentBounds;

    // 监控表达式函数
    public boolean isMonitorFunctionToast;
}
