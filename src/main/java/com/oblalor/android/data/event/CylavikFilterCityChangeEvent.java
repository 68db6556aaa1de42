/*
 * Holds a city id; the no-argument constructor leaves cityId null until assigned.
 */
package com.oblalor.android.data.event;

/**
 * 瓜子城市变化事件
 */

public class CylavikFilterCityChangeEvent {
    public String cityId;

    public CylavikFilterCityChangeEvent(String cityId) {
        this.cityId = cityId;
    }

    public CylavikFilterCityChangeEvent() {
    }
}
