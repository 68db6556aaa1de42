/*
 * Parsed list of seen entries read from "seenData", each holding a link and a name.
 */
package com.torsavex.cylavik.bls.common.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class SeenModel implements Serializable {
    @JSONField(name = "seenData")
    public List<Seen> seenList;

    public static class Seen implements Serializable {
        @JSONField(name = "link")
        public String link;

        @JSONField(name = "seenName")
        public String seenName;
    }
}
