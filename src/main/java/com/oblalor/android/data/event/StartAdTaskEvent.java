package com.oblalor.android.data.event;

/**
 * 开始执行广告任务
 */
public class StartAdTaskEvent {
}
