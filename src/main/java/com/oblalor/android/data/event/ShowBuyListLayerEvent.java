package com.oblalor.android.data.event;

/**
 * 让买车发高亮蒙层
 */
public class ShowBuyListLayerEvent {
}
