/*
 * Event object that carries the JSONObject for a network security authorization.
 */
package com.torsavex.cylavik.bls.common.event;

import org.json.JSONObject;

/**
 * 网络安全授权事件
 */
public class NetSecurityAuthorizeEvent {

    public JSONObject json;

    public NetSecurityAuthorizeEvent(JSONObject jsonObject) {
        this.json = jsonObject;
    }
}
