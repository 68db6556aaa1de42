/*
 * Report summary: a title and time, a description block with a button and icon items, a list of
 * content rows with status text, and a footer link.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class VehicleConditionDetectionV {
    public String title;            //标题
    public String time;             //时间
    @JSONField(name = "desc")
    public ReportDesModel reportDesModel;

    @JSONField(name = "content")
    public List<ReportContentModel> reportContentModels;

    @JSONField(name = "foot")
    public ReportFootModel reportFootModel;
    public static class ReportDesModel {
        public String title;
        public String subtitle;
        /**
         * The description button reuses ReportFootModel, so it has the same text and link pair as
         * the footer.
         */
        @JSONField(name = "button")
        public ReportFootModel button;
        @JSONField(name = "list")
        public List<ReportDesInfo> desInfos;
    }
    public static class ReportFootModel {
        public String text;
        public String link;
    }
    public static class ReportDesInfo {
        public String icon;
        public String name;
    }
    public static class ReportContentModel {
        public String icon;
        public String name;
        public String statusDesc;
    }
}
