/*
 * Structured card: a title, a desc list of rows (title, content, URL, arrow icon) and a tkParams
 * string map, all read from same-named JSON keys.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * cards
 */
public class StructCardModel implements Serializable {

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "desc")
    public List<StructListModel> desc;

    /**
     * HashMap, unlike the Map interface, is Serializable, which matches the class implementing
     * Serializable.
     */
    @JSONField(name = "tkParams")
    public HashMap<String, String> tkParams;

    /**
     * cards items
     */
    public static class StructListModel implements Serializable {

        @JSONField(name = "title")
        public String title;

        @JSONField(name = "content")
        public String content;

        @JSONField(name = "url")
        public String url;

        @JSONField(name = "arrowIcon")
        public String arrowIcon;
    }
}
