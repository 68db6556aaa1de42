package com.oblalor.android.data.event;

/**
 * 获取GlobleConfig成功时通知
 */
public class GlobleConfigEvent {
}
