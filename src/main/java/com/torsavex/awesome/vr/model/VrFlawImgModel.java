/*
 * Holds a description and an image URL for one flaw picture, read and written by fastjson under
 * the keys desc and img.
 */
package com.torsavex.awesome.vr.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

public class VrFlawImgModel {

    @JSONField(name = "desc")
    public String desc;

    @JSONField(name = "img")
    public String imgUrl;

    public VrFlawImgModel() {

    }

    public VrFlawImgModel(String desc, String imgUrl) {
        this.desc = desc;
        this.imgUrl = imgUrl;
    }

    @Override
    public String toString() {
        // Yields the JSON form, so logged output shows the same keys used for parsing.
        return JSON.toJSONString(this);
    }

    public static VrFlawImgModel fromAttribute(String desc, String imgUrl) {
        return new VrFlawImgModel(desc, imgUrl);
    }

    public static VrFlawImgModel fromJson(String json) {
        // Null or empty text gives null; anything else is parsed by fastjson into a new instance.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, VrFlawImgModel.class);
    }
}
