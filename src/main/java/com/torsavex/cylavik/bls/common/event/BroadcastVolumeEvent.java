/*
 * Event object that wraps a JSONObject payload for a broadcast, passed in through the constructor.
 */
package com.torsavex.cylavik.bls.common.event;

import org.json.JSONObject;

/**
 * @description 广播
 */
public class BroadcastVolumeEvent {


    public BroadcastVolumeEvent(JSONObject infoJson) {
        mInfoJson = infoJson;
    }

    public JSONObject mInfoJson;
}
