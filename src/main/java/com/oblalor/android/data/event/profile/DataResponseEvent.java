package com.oblalor.android.data.event.profile;

/**
 * 收藏城市切换后，刷新收藏Tab
 */
public class DataResponseEvent {
}
