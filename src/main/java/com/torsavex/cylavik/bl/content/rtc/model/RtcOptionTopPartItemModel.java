/*
 * Content shown above a button when it expands: a title, nested RtcOptionItemModel entries and a
 * tracking string. handleTrackingInfo parses that string into a plain Map and copies each entry,
 * using String.valueOf on the key and toString on the value. As a result, nested objects become
 * their JSON text and null values stay null.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按钮展开时顶部内容
 *
 */

public class RtcOptionTopPartItemModel implements Serializable {

    //tittle
    @JSONField(name = "topPartTitle")
    public String topPartTitle;

    //上部内容列表
    @JSONField(name = "topPartList")
    public List<RtcOptionItemModel> topPartList;

    //sa上报信息
    @JSONField(name = "trackingInfo")
    public String trackingInfo;

    /**
     * Values of the untyped Map.class parse are converted to strings, e.g.
     * {"a":1} gives "1". Failures return an empty map.
     */
    public Map<String, String> handleTrackingInfo(String input) {
        Map<String, String> ret = new HashMap<>();
        if (TextUtils.isEmpty(input)) return ret;
        try {
            Map<?, ?> parsed = JSON.parseObject(input, Map.class);
            for (Map.Entry<?, ?> entry : parsed.entrySet()) {
                Object value = entry.getValue();
                ret.put(String.valueOf(entry.getKey()), value == null ? null : value.toString());
            }
        } catch (Exception e) {

        }
        return ret;
    }
}
