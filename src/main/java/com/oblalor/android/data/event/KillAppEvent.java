package com.oblalor.android.data.event;

/**
 * 关闭所有activity，完成退出App
 */
public class KillAppEvent {
}
