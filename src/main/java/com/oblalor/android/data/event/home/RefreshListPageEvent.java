package com.oblalor.android.data.event.home;

/**
 * 刷新列表页
 */
public class RefreshListPageEvent {
}
