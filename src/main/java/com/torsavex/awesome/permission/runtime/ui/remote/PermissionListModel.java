/*
 * Fastjson target for the permission list page: a page title read from the page_title key and an
 * ordered list of segments. Each segment carries a template number, a template name and an untyped
 * data payload. Because data is typed as Object, fastjson leaves it as a generic JSON value. The
 * nested header, permission, switch and common classes are shapes that payload can be converted
 * into, each wrapping the matching row models.
 */
package com.torsavex.awesome.permission.runtime.ui.remote;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.permission.runtime.ui.list.model.PermissionCommonItem;
import com.torsavex.awesome.permission.runtime.ui.list.model.PermissionGroupItem;
import com.torsavex.awesome.permission.runtime.ui.list.model.PermissionHeaderItem;
import com.torsavex.awesome.permission.runtime.ui.list.model.PermissionSwitchItem;

import java.io.Serializable;
import java.util.List;

public class PermissionListModel implements Serializable {

    @JSONField(name = "page_title")
    public String pageTitle;

    public List<Segment> segments;

    public static class Segment implements Serializable {
        public int template;
        public String templateName;
        public Object data;

    }

    public static class HeaderSegment implements Serializable {
        public PermissionHeaderItem header;
    }

    public static class PermissionSegment implements Serializable {
        public List<PermissionGroupItem> list;
    }

    public static class SwitchSegment implements Serializable {
        public List<PermissionSwitchItem> list;
    }

    public static class CommonSegment implements Serializable {
        public PermissionCommonItem common;
    }

}
