/*
 * Holds one show flag for the city guide, set by its constructor.
 */
package com.oblalor.android.data.event;

public class SelectCityGuideEvent {

    public boolean show;

    public SelectCityGuideEvent(boolean show) {
        this.show = show;
    }
}
