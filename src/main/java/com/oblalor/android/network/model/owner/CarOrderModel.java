/*
 * Models one car order card, parsed from JSON and passable through a Parcel: status, time, title,
 * image, description, a list of action buttons and a list of title/description rows. The nested
 * button and row types are Parcelable themselves; writeList writes them and readList reads them
 * back, and reading needs each class's ClassLoader. The Parcel constructor must read fields in the
 * same order writeToParcel writes them, or values shift into the wrong fields.
 */
package com.oblalor.android.network.model.owner;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CarOrderModel implements Parcelable {
    @JSONField(name = "status")
    public String status;
    @JSONField(name = "time")
    public String time;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "imageUrl")
    public String imageUrl;
    @JSONField(name = "desc")
    public String carTitle;
    /**
     * Both lists default to the shared immutable raw Collections.EMPTY_LIST. Code must replace
     * them, not add to them, whenever JSON did not set them. The Parcel constructor swaps in new
     * ArrayLists.
     */
    @JSONField(name = "buttons")
    public List<OptionButtonModel> optionList = Collections.EMPTY_LIST;
    @JSONField(name = "heads")
    public List<DescModel> descList = Collections.EMPTY_LIST;
    @JSONField(name = "url")
    public String link;
    @JSONField(name = "clueId")
    public String clueId;
    @JSONField(name = "ge")
    public String eventId;// 埋点id

    public int type;//客户端类型

    public String phone400Text;//400客服电话

    //下面是按钮数据结构
    public static class OptionButtonModel implements Parcelable {
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "backgroundColor") // 背景颜色
        public String bgColor;
        @JSONField(name = "color")
        public String textColor;
        @JSONField(name = "url")
        public String link;
        @JSONField(name = "ge")
        public String eventId;// 埋点id
        // 车源卡片按钮图片
        @JSONField(name = "hotImageUrl")
        public String hotImageUrl;

        /**
         * Writes six strings in the order the Parcel constructor reads them: title, bgColor,
         * textColor, link, eventId, hotImageUrl.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(bgColor);
            dest.writeString(textColor);
            dest.writeString(link);
            dest.writeString(eventId);
            dest.writeString(hotImageUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Unmarshalling the outer model's optionList looks up this creator to rebuild each button
         * through the protected constructor.
         */
        public static final Creator<OptionButtonModel> CREATOR = new Creator<OptionButtonModel>() {
            @Override
            public OptionButtonModel createFromParcel(Parcel source) {
                return new OptionButtonModel(source);
            }

            @Override
            public OptionButtonModel[] newArray(int size) {
                return new OptionButtonModel[size];
            }
        };

        public OptionButtonModel() {
        }

        /**
         * Must mirror the field order of writeToParcel.
         */
        protected OptionButtonModel(Parcel in) {
            title = in.readString();
            bgColor = in.readString();
            textColor = in.readString();
            link = in.readString();
            eventId = in.readString();
            hotImageUrl = in.readString();
        }
    }

    //列表数据结构
    public static class DescModel implements Parcelable {
        @JSONField(name = "title")
        public String title;
        /**
         * Here the JSON key desc fills subTitle, while in the outer class the same key fills
         * carTitle.
         */
        @JSONField(name = "desc")
        public String subTitle;

        /**
         * Writes title, then subTitle, the order the Parcel constructor reads them back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(subTitle);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DescModel> CREATOR = new Creator<DescModel>() {
            @Override
            public DescModel createFromParcel(Parcel source) {
                return new DescModel(source);
            }

            @Override
            public DescModel[] newArray(int size) {
                return new DescModel[size];
            }
        };

        public DescModel() {
        }

        protected DescModel(Parcel in) {
            title = in.readString();
            subTitle = in.readString();
        }
    }

    /**
     * Leaves both lists as EMPTY_LIST and all strings null.
     */
    public CarOrderModel() {}

    /**
     * Reads in writeToParcel order. New ArrayLists are created first because readList appends into
     * the list it is given, and the EMPTY_LIST defaults reject additions.
     */
    protected CarOrderModel(Parcel in) {
        status = in.readString();
        time = in.readString();
        title = in.readString();
        imageUrl = in.readString();
        carTitle = in.readString();
        optionList = new ArrayList<>();
        // The ClassLoader lets the Parcel find OptionButtonModel's CREATOR when it rebuilds each
        // item.
        in.readList(optionList, OptionButtonModel.class.getClassLoader());
        descList = new ArrayList<>();
        in.readList(descList, DescModel.class.getClassLoader());
        clueId = in.readString();
        link = in.readString();
        phone400Text = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(time);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeString(carTitle);
        // writeList writes each element with writeValue; for a Parcelable element that records the
        // class name and then calls the element's writeToParcel.
        dest.writeList(optionList);
        dest.writeList(descList);
        dest.writeString(clueId);
        dest.writeString(link);
        dest.writeString(phone400Text);
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor, which reads back the fields
     * written by writeToParcel.
     */
    public static final Creator<CarOrderModel> CREATOR = new Creator<CarOrderModel>() {
        @Override
        public CarOrderModel createFromParcel(Parcel source) {
            return new CarOrderModel(source);
        }

        @Override
        public CarOrderModel[] newArray(int size) {
            return new CarOrderModel[size];
        }
    };
}
