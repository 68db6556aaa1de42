// Stand-in for the ByteDance TTVideoEngine (VOD player) SDK: subtitle description, kept as JSON.
package com.ss.ttvideoengine;

import org.json.JSONObject;

public class SubDesInfoModel {
    private final JSONObject mJson;

    public SubDesInfoModel(JSONObject json) {
        mJson = json;
    }

    public JSONObject toJson() {
        return mJson;
    }
}
