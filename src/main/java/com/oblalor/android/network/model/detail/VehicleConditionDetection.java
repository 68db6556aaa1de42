/*
 * Vehicle condition inspection section. It holds titles, a status string, a banner description
 * with a button and icon list, recheck text, flaw and report data, a link, evaluator and
 * certificate details, a hotline and video inspection info. Annotated fields read from their named
 * keys; the rest bind by their own field names.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class VehicleConditionDetection {

    /**
     * Two titles are kept, from "titleB" and "title".
     */
    @JSONField(name = "titleB")
    public String titleB;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "vehicle_condition_desc")
    public String vehicleConditionDesc;

    @JSONField(name = "check_status")
    public String checkStatus;

    /**
     * The "desc" key holds an object, not text: a ReportBannerDesc with a title, a subtitle, a
     * text-and-link button and named icons.
     */
    @JSONField(name = "desc")
    public ReportBannerDesc desc;
    @JSONField(name = "recheck_detail")
    public String recheckDetail;

    public FlawModel flaw;

    public String subtitle;
    public ReportModel report;       //车况检测报告
    public String url;//车况检测地址
    public Evaluator evaluator;
    public Certification certification;//查看地址
    public String consult;    //咨询热线


    @JSONField(name = "video_info")
    public VideoInfo videoInfo;//视频验车信息


    /**
     * Evaluator keeps an icon separate from the avatar image, plus a name and a description.
     */
    public static class Evaluator {
        public String icon;     //评估师icon
        public String name;
        public String avatar;
        public String desc;

    }

    public static class Certification {
        public String image;//证书地址
        /**
         * The certificate carries an event id from "event_id" next to its image and url.
         */
        @JSONField(name = "event_id")
        public String eventId;
        public String url;
    }

    public static class VideoInfo {
        /**
         * 视频验车跳转链接(原生页、H5、im短视频聊天)
         */
        @JSONField(name = "video_url")
        public String videoUrl;


        /**
         * 视频验车跳转的封面
         */
        @JSONField(name = "cover_url")
        public String coverUrl;

        /**
         * 视频验车拨打电话跳转链接
         */
        @JSONField(name = "call_url")
        public String callVideoUrl;


        /**
         * "avatar_url" and "avatar_title" give an avatar image and its caption, held beside the
         * call link.
         */
        @JSONField(name = "avatar_url")
        public String avatarUrl;


        @JSONField(name = "avatar_title")
        public String avatarTitle;

        /**
         * 视频验车跳转类型
         */
        @JSONField(name = "type")
        public int videoType ;
    }

    /**
     * Groups the banner's title, subtitle, button and icon list.
     */
    public static class ReportBannerDesc {
        @JSONField(name = "title")
        public String title;

        @JSONField(name = "subtitle")
        public String subtitle;

        @JSONField(name = "button")
        public DescButton button;

        @JSONField(name = "list")
        public List<DescItem> list;
    }

    public static class DescButton {
        @JSONField(name = "text")
        public String text;

        @JSONField(name = "link")
        public String link;
    }

    public static class DescItem {
        @JSONField(name = "name")
        public String name;

        @JSONField(name = "icon")
        public String icon;
    }

}
