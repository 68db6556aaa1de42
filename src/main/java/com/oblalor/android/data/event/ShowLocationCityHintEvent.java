/*
 * Holds whether the located-city hint should be visible, set at construction.
 */
package com.oblalor.android.data.event;

/**
 * 显示定位城市提示
 */
public class ShowLocationCityHintEvent {

    public boolean visible;

    public ShowLocationCityHintEvent(boolean visible) {
        this.visible = visible;
    }
}
