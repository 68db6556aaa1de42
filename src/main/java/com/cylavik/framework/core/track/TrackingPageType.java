package com.cylavik.framework.core.track;

/**
 *  页面页面统计类型接口
 *
 */
public interface TrackingPageType {

    /**
     *  获取页面统计类型
     */
    PageType getTrackingPageType();

}
