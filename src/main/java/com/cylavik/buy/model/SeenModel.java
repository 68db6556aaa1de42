/*
 * A list of entries, each pairing a display name with a link, read from the JSON key seenData.
 */
package com.cylavik.buy.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 看见列表数据的model
 */
public class SeenModel {
    @JSONField(name = "seenData")
    public List<Seen> seenList;

    public static class Seen {
        @JSONField(name = "seenName")
        public String seenName;

        @JSONField(name = "link")
        public String link;
    }
}
