package com.oblalor.android.data.event.profile;

/**
 * SlidingMenu tab切换
 */
public class TabChangeEvent {
}
