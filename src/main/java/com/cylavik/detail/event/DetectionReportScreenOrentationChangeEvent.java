/*
 * Carries one immutable landscape flag, fixed when the event is constructed, for subscribers to
 * read.
 */
package com.cylavik.detail.event;

/**
 * 车源详情检测报告界面屏幕方向改变事件
 *
 */
public class DetectionReportScreenOrentationChangeEvent {

    public final boolean landscape;

    public DetectionReportScreenOrentationChangeEvent(boolean isLandScape) {
        landscape = isLandScape;
    }

}
