/*
 * Pairs an action string with a JSONObject payload in public fields; the constructor takes the
 * action first.
 */
package com.torsavex.awesome.grn.event;

import org.json.JSONObject;

public class GRnBroadcastAllContainerEvent {
    public JSONObject jsonInfo;
    public String action;

    public GRnBroadcastAllContainerEvent(String action, JSONObject jsonInfo) {
        this.jsonInfo = jsonInfo;
        this.action = action;
    }
}
