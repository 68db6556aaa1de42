/*
 * Event object that names, by view id, the confirm view to close.
 */
package com.torsavex.cylavik.bls.common.event;

/**
 * @description CloseConfirmView.java
 */
public class CloseConfirmViewEvent {

    public CloseConfirmViewEvent(String viewId) {
        this.viewId = viewId;
    }

    public String viewId;
}
