/*
 * Decodes a preload response holding an expiry value and a map of cars with untyped values, plus
 * an image URL map not bound to a JSON key.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;
import com.oblalor.android.data.cache.model.AbsDetailBaseModel;

import java.util.Collections;
import java.util.Map;

public class PreLoadCarDetailsModel extends AbsDetailBaseModel {

    public int code;

    //过期时间
    @JSONField(name = "expirationTime")
    public int mExpirationTime;

    /**
     * Values are left as generic Objects, so callers must cast or convert each one; the immutable
     * empty default means callers replace the map rather than put into it.
     */
    @JSONField(name = "cars")
    public Map<String, Object> mCars = Collections.EMPTY_MAP;

    /**
     * Also an immutable empty default; assign a new map before adding entries.
     */
    public Map<String, String> mImgUrlMap = Collections.EMPTY_MAP;
}
