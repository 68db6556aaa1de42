/*
 * One key and its value as text: one row of the JexlContext debug list.
 */
package com.torsavex.awesome.gzflexbox.debug;

/**
 * 用于显示表达式数据容器内的键值对信息
 */
public class JexlContextDebugInfo {
    public String key;

    public String value;
}
