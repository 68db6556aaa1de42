/*
 * Service guarantee detail: a list of service descriptions. Each description has text, an icon, a
 * name, a link, optional GIF and new-badge icons, an event id, and tags whose progress is a list
 * of strings.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

public class ServiceGuaranteeDetailModel {

    @JSONField(name = "service_desc")
    public List<ServiceDesc> serviceDescs = Collections.emptyList();

    /**
     * With no annotation, name here and the ServiceDesc fields text, icon, name and url bind by
     * their own field names.
     */
    public String name;

    @JSONField(name = "service_security_page")
    public String serviceSecurityPage;

    public static class ServiceDesc {
        public String text;
        public String icon;
        public String name;
        public String url;

        @JSONField(name = "tags")
        public List<Tag> tags = Collections.emptyList();

        @JSONField(name = "gif_icon")
        public String mGifIcon;

        @JSONField(name = "new_icon")
        public String mNewIcon;

        @JSONField(name = "event_id")
        public String eventId;

        public static class Tag {
            public String title;

            public String desc;

            public List<String> progress = Collections.emptyList();


        }
    }


}
