/*
 * Parameters for a media pick request, filled by fastjson from the JSON keys named on each field.
 * A key absent from the JSON leaves the field initializer in place, for example count 9, camera
 * "back" and loginType 2. verify accepts every instance.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.media.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.hybrid.nativeapi.Request;

import java.util.ArrayList;
import java.util.List;

public class PickParams extends Request {
    @JSONField(name = "count")
    public int count = 9;   // default 9
    /**
     * Starts as an empty list, not null, so code reading it can iterate without a null check when
     * the key is absent.
     */
    @JSONField(name = "sourceType")
    public List<String> sourceType = new ArrayList<>();
    @JSONField(name = "autoUpload")
    public boolean autoUpload = true;   // default true
    @JSONField(name = "compressed")
    public boolean compressed = true;   // default true
    @JSONField(name = "maxDuration")
    public int maxDuration = 60;   // default 60
    @JSONField(name = "camera")
    public String camera = "back";    // default rear
    @JSONField(name = "isNeedUrl")
    public boolean isNeedUrl = true; // default true

    /**
     * token, isPrivate and bizId have no initializer, so they default to null, false and null when
     * absent.
     */
    @JSONField(name = "token")
    public String token;
    @JSONField(name = "isPrivate")
    public boolean isPrivate;
    @JSONField(name = "bizId")
    public String bizId;

    @JSONField(name = "useSystemCamera")
    public boolean useSystemCamera;

    /**
     * Defaults to 2 when the JSON omits the key.
     */
    @JSONField(name = "loginType")
    public int loginType = 2;

    @JSONField(name = "showCameraFacing")
    public boolean showCameraFacing;


    @Override
    public boolean verify() {
        return true;
    }
}
