/*
 * Event object that carries an int result for the recommendation switch.
 */
package com.torsavex.cylavik.bls.common.event;

/**
 * 猜你喜欢曝光isContain
 */
public class CylavikRecommendSwitchEvent {
    public int result;

    public CylavikRecommendSwitchEvent(int result) {
        this.result = result;
    }
}
