/*
 * Request parameters for picking media, bound from JSON by fastjson through the JSONField names.
 * Any key the JSON leaves out keeps the field default shown here.
 */
package com.torsavex.awesome.grn.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.hybrid.nativeapi.Request;

import java.util.ArrayList;
import java.util.List;

public class PickParams extends Request {

    @JSONField(name = "bizId")
    public String bizId;

    /**
     * Defaults: count 9, autoUpload and compressed on, maxDuration 60, camera "back", isNeedUrl
     * on, loginType 2.
     */
    @JSONField(name = "count")
    public int count = 9;

    /**
     * Starts as an empty list rather than null.
     */
    @JSONField(name = "sourceType")
    public List<String> sourceType = new ArrayList<String>();

    @JSONField(name = "token")
    public String token;

    @JSONField(name = "autoUpload")
    public boolean autoUpload = true;

    @JSONField(name = "compressed")
    public boolean compressed = true;

    @JSONField(name = "isPrivate")
    public boolean isPrivate;

    @JSONField(name = "maxDuration")
    public int maxDuration = 60;

    @JSONField(name = "camera")
    public String camera = "back";

    @JSONField(name = "showCameraFacing")
    public boolean showCameraFacing;

    @JSONField(name = "useSystemCamera")
    public boolean useSystemCamera;

    @JSONField(name = "isNeedUrl")
    public boolean isNeedUrl = true;

    @JSONField(name = "loginType")
    public int loginType = 2;

    /**
     * Always passes, so no field, including count or sourceType, is checked here.
     */
    @Override
    public boolean verify() {
        return true;
    }
}
