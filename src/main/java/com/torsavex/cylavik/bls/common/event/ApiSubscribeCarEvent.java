/*
 * Event object that carries the clue id of an H5 subscription request to its receivers.
 */
package com.torsavex.cylavik.bls.common.event;

/**
 * H5 请求订阅
 */
public class ApiSubscribeCarEvent {
    public String clueId;

    public ApiSubscribeCarEvent(String clueId) {
        this.clueId = clueId;
    }
}
