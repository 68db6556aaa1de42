/*
 * Holds the bizToken from the backend token response, which MegLiveManager.requestBizToken reads.
 */
package com.torsavex.beetle.mp.cbl.face.model;

import com.alibaba.fastjson.annotation.JSONField;

import org.json.JSONObject;

/**
 * {@link com.torsavex.beetle.mp.cbl.face.meglive.MegLiveManager#requestBizToken(String, String, String, String, com.torsavex.beetle.mp.bsal.api.IMegLiveService.MegLiveCallback, java.util.List)}
 */
public class MegLiveTokenModel {

    @JSONField(name = "bizToken")
    public String bizToken;

    public void parseFromJsonObject(JSONObject o) {
        // optString gives an empty string for a missing key, so the caller's isEmpty check catches
        // both a missing and a blank token.
        this.bizToken = o.optString("bizToken");
    }
}
