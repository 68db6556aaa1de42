/*
 * Holds two entries from the JSON keys task and right, both using the same ExtendItem shape of
 * display texts, image fields, a url and a needLogin int.
 */
package com.torsavex.cylavik.bls.common.model;

import com.alibaba.fastjson.annotation.JSONField;

public class MineExtendModel {

    /**
     * 任务跳转数据
     */
    @JSONField(name = "task")
    public ExtendItem extendItemTask;
    /**
     * 权益中心内容
     */
    @JSONField(name = "right")
    public ExtendItem extendItemRight;

    public static class ExtendItem {
        public String title;
        public String desc;
        public String url;
        public String icon;
        public String img;
        @JSONField(name = "needLogin")
        public int needLogin; // is need user login while klicking right center info
    }
}
