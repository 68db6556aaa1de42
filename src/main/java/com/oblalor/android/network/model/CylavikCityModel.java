/*
 * One city entry with id, name and domain from JSON; the transient letter field is left out of
 * serialization.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CylavikCityModel {
    @JSONField(name = "id")
    public int mId; // 城市ID

    @JSONField(name = "name")
    public String mName; // 城市名称

    @JSONField(name = "domain")
    public String mDomain; // 城市域名

    public transient String mLetter; // 城市首字母
}
