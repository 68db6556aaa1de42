package com.oblalor.android.data.event.profile;

/**
 * 收藏删除效果
 */
public class CellDeleteEvent {
}
