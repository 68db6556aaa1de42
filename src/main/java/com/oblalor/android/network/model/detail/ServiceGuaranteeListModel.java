/*
 * Short list of service guarantee labels, plus a popup of name and text pairs, a page link and a
 * count string.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

public class ServiceGuaranteeListModel {
    /**
     * Plain label strings; empty when the "list" key is absent.
     */
    public List<String> list = Collections.emptyList();

    @JSONField(name = "popup")
    public PopUp popUp;
    public String name;

    @JSONField(name = "service_security_page")
    public String serviceSecurityPage;

    /**
     * The JSON key "countStr" is stored in desc.
     */
    @JSONField(name = "countStr")
    public String desc;

    public static class PopUp {
        public String name;
        @JSONField(name = "list")
        public List<PopItem> popItems = Collections.emptyList();

        public static class PopItem {
            public String name;
            public String text;
        }
    }

}
