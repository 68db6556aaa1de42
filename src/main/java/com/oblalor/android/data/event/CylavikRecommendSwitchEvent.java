/*
 * Wraps one int status; the no-argument constructor leaves it at 0, the not-switched state.
 */
package com.oblalor.android.data.event;

public class CylavikRecommendSwitchEvent {
    /**
     * 0:未切换到g 1:从g切换回来
     */
    public int status;

    public CylavikRecommendSwitchEvent(int status) {
        this.status = status;
    }

    public CylavikRecommendSwitchEvent() {
    }
}
