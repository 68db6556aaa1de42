/*
 * Maps JSON whose "seenData" array holds entries, each read into a Seen with a name string and a
 * link string.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class SeenModel {

    public static class Seen {
        @JSONField(name = "seenName")
        public String seenName;
        @JSONField(name = "link")
        public String link;
    }

    @JSONField(name = "seenData")
    public List<Seen> seenList;

}
