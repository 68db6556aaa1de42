/*
 * Decodes one base parameter row: name, value, label, an integer be_seen flag, an optional popup
 * read from the pop key and an optional extend block with position, colour and event id.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

public class ParameterModel {

    @JSONField(name = "name")
    public String mName;

    @JSONField(name = "value")
    public String mValue;

    /**
     * This model reads its popup from pop, while ParameterItemModel reads popup.
     */
    @JSONField(name = "pop")
    public PopBean mPop;

    // 标签文字，类似“低保”虚拟车源
    @JSONField(name = "label")
    public String mLabel;

    @JSONField(name = "be_seen")
    public int mBeSeen;

    public Extend extend;

    public static class PopBean {

        @JSONField(name = "title")
        public String mTitle;

        @JSONField(name = "desc")
        public String mDesc;

        @JSONField(name = "link")
        public String mLink;

        @JSONField(name = "label")
        public String mLabel;

        /**
         * No JSON annotation and a default of false, so it stays false unless set by name or in
         * code.
         */
        public boolean descUseSpan = false;

        public boolean needClose = false;
    }

    /**
     * Filled from an extend object matched by field name; pos and color keep their JSON names and
     * eventId reads event_id.
     */
    public static class Extend {
        public String pos;
        public String color;
        @JSONField(name = "event_id")
        public String eventId;
    }
}
