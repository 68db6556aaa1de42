/*
 * Priority levels for pool tasks. Their ordinals order the queue and also serve as the value
 * passed to Process.setThreadPriority.
 */
package com.oblalor.android.data.task;

/**
 * 线程优先级的自定义类
 */
public enum ThreadPriority {
    PRIORITY_LOW,//0
    PRIORITY_MEDIUM,//1
    PRIORITY_HIGH,//2
    PRIORITY_IMMEDIATE//3
}
