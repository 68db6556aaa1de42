package com.oblalor.android.haoche_c.ui.sellcar_process.event;

/**
 * 降价事件
 */

public class ReducePriceEvent {
}
