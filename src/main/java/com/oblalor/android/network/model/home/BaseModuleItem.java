/*
 * Base class for home-page modules: holds the name, icon, color, link, ge tag and a More entry
 * (name plus url) bound from JSON. ArticleModule and CommonModule extend its Parcel form by
 * calling writeToParcel and the Parcel constructor through super first and then appending their
 * own fields, so the base order fixes the start of their streams.
 */
package com.oblalor.android.network.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 模块的基类
 */

public class BaseModuleItem implements Parcelable {
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "icon")
    public String icon;
    @JSONField(name = "color")
    public String color;
    /**
     * Starts as an empty More, so callers reading more.name or more.url have an object when the
     * key is absent from the JSON.
     */
    @JSONField(name = "more")
    public More more = new More();
    @JSONField(name = "link")
    public String link;
    @JSONField(name = "ge")
    public String ge;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.color);
        dest.writeParcelable(this.more, flags);
    }

    public BaseModuleItem() {
    }

    protected BaseModuleItem(Parcel in) {
        this.name = in.readString();
        this.icon = in.readString();
        this.color = in.readString();
        // More's class loader is passed so that readParcelable can resolve the nested type; if
        // null was written, this yields null and replaces the default More.
        this.more = in.readParcelable(More.class.getClassLoader());
    }

    public static final Creator<BaseModuleItem> CREATOR = new Creator<BaseModuleItem>() {
        @Override
        public BaseModuleItem createFromParcel(Parcel source) {
            return new BaseModuleItem(source);
        }

        @Override
        public BaseModuleItem[] newArray(int size) {
            return new BaseModuleItem[size];
        }
    };

    public static class More implements Parcelable {
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "url")
        public String url;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.url);
        }

        public More() {
        }

        protected More(Parcel in) {
            this.name = in.readString();
            this.url = in.readString();
        }

        public static final Creator<More> CREATOR = new Creator<More>() {
            @Override
            public More createFromParcel(Parcel source) {
                return new More(source);
            }

            @Override
            public More[] newArray(int size) {
                return new More[size];
            }
        };
    }
}
