/*
 * Carries a service package parsed from JSON and lets it travel through a Parcel, with nested
 * descriptions and tags. Each class writes its fields in one order in writeToParcel and reads them
 * back in the same order in its Parcel constructor, so adding or reordering a field means changing
 * both together. Lists are rebuilt into fresh ArrayLists using the nested class's loader, and each
 * CREATOR is the hook Android uses to rebuild instances.
 */
package com.cylavik.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class ServiceModel implements Parcelable {

    /**
     * This field has no JSON key annotation, so it maps by its own name.
     */
    public List<ServiceDescModel> service_desc;

    public String compensation_amount;

    @JSONField(name = "name")
    public String serviceTitle;

    @JSONField(name = "bg_img")
    public String bgImgUrl;

    public String service_security_page;

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element as a value, so the ServiceDescModel items go through their
        // own writeToParcel.
        dest.writeList(this.service_desc);
        dest.writeString(this.compensation_amount);
        dest.writeString(this.serviceTitle);
        dest.writeString(this.bgImgUrl);
        dest.writeString(this.service_security_page);
    }

    public ServiceModel() {
    }

    protected ServiceModel(Parcel in) {
        // A fresh list is needed because readList appends into an existing one; a list written as
        // null comes back empty, not null.
        this.service_desc = new ArrayList<>();
        in.readList(this.service_desc, ServiceDescModel.class.getClassLoader());
        this.compensation_amount = in.readString();
        this.serviceTitle = in.readString();
        this.bgImgUrl = in.readString();
        this.service_security_page = in.readString();
    }

    public static final Creator<ServiceModel> CREATOR = new Creator<ServiceModel>() {
        @Override
        public ServiceModel createFromParcel(Parcel source) {
            return new ServiceModel(source);
        }

        @Override
        public ServiceModel[] newArray(int size) {
            // Returns an array of nulls that the Parcel fills.
            return new ServiceModel[size];
        }
    };

    public static class ServiceDescModel implements Parcelable {

        public static final int TYPE_INDEMNIFICATION = 0;
        public static final int TYPE_DETECTION = 2;
        public static final int TYPE_RETURN = 3;
        public static final int TYPE_PACKET = 6;
        /**
         * Codes are neither consecutive nor ordered (0, 2, 3, 6, 5); 1 and 4 have no constant.
         */
        public static final int TYPE_PERSONAL = 5;

        public String url;

        public String text;

        /**
         * Defaults to TYPE_INDEMNIFICATION (0) when the JSON has no type.
         */
        public int type = TYPE_INDEMNIFICATION;

        public String event_id;

        public String icon;

        /**
         * Starts empty so that a missing tags key leaves no null list; the Parcel constructor
         * replaces it.
         */
        public List<Tag> tags = new ArrayList<>();

        public ServiceDescModel() {
        }

        protected ServiceDescModel(Parcel in) {
            this.url = in.readString();
            this.text = in.readString();
            this.type = in.readInt();
            this.event_id = in.readString();
            this.icon = in.readString();
            tags = new ArrayList<>();
            in.readList(tags, Tag.class.getClassLoader());
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            dest.writeString(this.text);
            dest.writeInt(this.type);
            dest.writeString(this.event_id);
            dest.writeString(this.icon);
            dest.writeList(this.tags);
        }

        @Override
        public int describeContents() {
            return 0;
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


        public static class Tag implements Parcelable {

            public String title;

            public String desc;

            public String color;

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.title);
                dest.writeString(this.desc);
                dest.writeString(this.color);
            }

            public Tag() {
            }

            /**
             * Reads title, desc and color in the same order that writeToParcel writes them.
             */
            protected Tag(Parcel in) {
                this.title = in.readString();
                this.desc = in.readString();
                this.color = in.readString();
            }

            public static final Parcelable.Creator<Tag> CREATOR = new Parcelable.Creator<Tag>() {
                @Override
                public Tag createFromParcel(Parcel source) {
                    return new Tag(source);
                }

                @Override
                public Tag[] newArray(int size) {
                    return new Tag[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
