/*
 * Describes a compensation summary: a banner title and image read from the name and bg_img keys, a
 * total amount, a link, and a list of per-service descriptions. Each description holds an icon,
 * url, text, a type code, an event id and coloured Tag entries. All three classes are Parcelable,
 * and each writes its fields in a fixed order that its Parcel constructor must follow when reading
 * them back.
 */
package com.oblalor.android.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆详情页，赔付统计 model
 *
 */

public class ServiceModel implements Parcelable {

    public ServiceModel() {
    }

    /**
     * 详情说明
     */
    public List<ServiceDescModel> service_desc;

    /**
     * 赔付汇总
     */
    public String compensation_amount;

    /**
     * banner title
     */
    @JSONField(name = "name")
    public String serviceTitle;

    /**
     * banner URL
     */
    @JSONField(name = "bg_img")
    public String bgImgUrl;

    /**
     * 服务说明 URL
     */
    public String service_security_page;

    /**
     * Order here is the list, then four strings; the Parcel constructor below reads them back in
     * the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.service_desc);
        dest.writeString(this.compensation_amount);
        dest.writeString(this.serviceTitle);
        dest.writeString(this.bgImgUrl);
        dest.writeString(this.service_security_page);
    }

    protected ServiceModel(Parcel in) {
        // readList adds into the list it is given, so a new list is created first; the nested
        // class loader lets readList rebuild each ServiceDescModel entry.
        this.service_desc = new ArrayList<ServiceDescModel>();
        in.readList(this.service_desc, ServiceDescModel.class.getClassLoader());
        this.compensation_amount = in.readString();
        this.serviceTitle = in.readString();
        this.bgImgUrl = in.readString();
        this.service_security_page = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServiceModel> CREATOR = new Creator<ServiceModel>() {
        @Override
        public ServiceModel createFromParcel(Parcel source) {
            return new ServiceModel(source);
        }

        @Override
        public ServiceModel[] newArray(int size) {
            return new ServiceModel[size];
        }
    };

    /**
     * Inside ServiceModel this nested class shadows the top-level ServiceDescModel of the same
     * package, so service_desc holds these, not the hand-parsed model with is_show.
     */
    public static class ServiceDescModel implements Parcelable {
        /**
         * 服务图标url
         */
        public String icon;
        /**
         * 服务协议展现url
         */
        public String url;
        /**
         * 服务名称
         */
        public String text;

        public List<Tag> tags = new ArrayList<>();

        /**
         *  保障的项目类型，枚举
         *  */
        public int type = TYPE_INDEMNIFICATION;

        /**
         * Codes for type; the field's default of 0 equals TYPE_INDEMNIFICATION, so an entry whose
         * JSON omits type counts as that kind.
         */
        public static final int TYPE_INDEMNIFICATION = 0;

        public static final int TYPE_DETECTION = 2;

        public static final int TYPE_RETURN = 3;

        public static final int TYPE_PERSONAL = 5;

        public static final int TYPE_PACKET = 6;

        /**
         * 底部协议文案头部 标志id
         */
        public String event_id;

        /**
         * A label with title, description and colour text, parcelled as three strings in that
         * order.
         */
        public static class Tag implements Parcelable{
            public String title; //标题

            public String desc; //描述

            public String color; //颜色 #xxxxx

            public Tag(){}

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.title);
                dest.writeString(this.desc);
                dest.writeString(this.color);
            }

            protected Tag(Parcel in) {
                this.title = in.readString();
                this.desc = in.readString();
                this.color = in.readString();
            }

            /**
             * readList finds this CREATOR to rebuild each Tag.
             */
            public static final Creator<Tag> CREATOR = new Creator<Tag>() {
                @Override
                public Tag createFromParcel(Parcel source) {
                    return new Tag(source);
                }

                @Override
                public Tag[] newArray(int size) {
                    return new Tag[size];
                }
            };
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Write order url, text, type, event_id, icon, tags differs from declaration order; the
         * Parcel constructor must read in exactly this sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            dest.writeString(this.text);
            dest.writeInt(this.type);
            dest.writeString(this.event_id);
            dest.writeString(this.icon);
            dest.writeList(this.tags);
        }

        public ServiceDescModel() {
        }

        protected ServiceDescModel(Parcel in) {
            this.url = in.readString();
            this.text = in.readString();
            this.type = in.readInt();
            this.event_id = in.readString();
            this.icon = in.readString();
            // The fresh list replaces the initializer's list before readList fills it with Tag
            // objects built through Tag's class loader.
            this.tags = new ArrayList<Tag>();
            in.readList(this.tags, Tag.class.getClassLoader());
        }

        public static final Creator<ServiceDescModel> CREATOR = new Creator<ServiceDescModel>() {
            @Override
            public ServiceDescModel createFromParcel(Parcel source) {
                return new ServiceDescModel(source);
            }

            @Override
            public ServiceDescModel[] newArray(int size) {
                return new ServiceDescModel[size];
            }
        };
    }
}
