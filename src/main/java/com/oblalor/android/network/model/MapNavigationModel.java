/*
 * Navigation target with lat, log and address strings; callers must parse the coordinates if they
 * need numbers.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

public class MapNavigationModel {
    @JSONField(name = "lat")
    public String mLat;
    @JSONField(name = "log")
    public String mLog;
    @JSONField(name = "address")
    public String mAddress;
}
