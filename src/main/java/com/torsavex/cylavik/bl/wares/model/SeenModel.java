/*
 * Maps JSON with fastjson: seenList reads the "seenData" array, each entry holding a name and a
 * link.
 */
package com.torsavex.cylavik.bl.wares.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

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
